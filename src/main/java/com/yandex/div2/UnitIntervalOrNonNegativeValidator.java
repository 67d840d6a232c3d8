/*
 * Validates a boxed number for a parser, with the rule picked by a selector stored at
 * construction. isValid switches on the selector and applies one of two checks. Branches 0, 1, 10,
 * 14, 15, 22, 25 and 26 cast to Double and accept only the closed interval 0.0 to 1.0. Every other
 * branch, the default included, casts to Long and accepts zero or more. No branch in this class
 * rejects zero for a Long.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class UnitIntervalOrNonNegativeValidator implements ValueValidator {
    /**
     * Selects which of the two checks and which input type apply. Values 0 to 28 have explicit
     * cases, and all others use the default non-negative Long rule.
     */
    public final int variant;

    /**
     * The selector is not range-checked; a value like 100 simply behaves like the default.
     */
    public UnitIntervalOrNonNegativeValidator(int i) {
        this.variant = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // The two locals are declared up front for all cases, and each branch assigns only the one
        // its type needs.
        double d;
        long longValue;
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 check a Double in 0.0 to 1.0 inclusive: 0.5 passes, and 1.01
                // fails.
                d = ((Double) obj).doubleValue();
                DivShadowTemplate.Companion companion = DivShadowTemplate.Companion;
                // The negated form makes NaN fail: both comparisons with NaN are false, so the
                // condition is true and false is returned.
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 1:
                d = ((Double) obj).doubleValue();
                DivShadowTemplate.Companion companion2 = DivShadowTemplate.Companion;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 2:
                // Cases 2 to 9 accept a Long of 0 or more: 0 passes, and -1 fails.
                longValue = ((Long) obj).longValue();
                DivShadowTemplate.Companion companion3 = DivShadowTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 3:
                longValue = ((Long) obj).longValue();
                DivShadowTemplate.Companion companion12 = DivShadowTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 4:
                longValue = ((Long) obj).longValue();
                DivSlideTransition.Companion companion4 = DivSlideTransition.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 5:
                longValue = ((Long) obj).longValue();
                DivSlideTransition.Companion companion13 = DivSlideTransition.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 6:
                longValue = ((Long) obj).longValue();
                Expression<Long> expression = DivSlideTransitionTemplate.f;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 7:
                longValue = ((Long) obj).longValue();
                Expression<Long> expression2 = DivSlideTransitionTemplate.f;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 8:
                longValue = ((Long) obj).longValue();
                Expression<Long> expression3 = DivSlideTransitionTemplate.f;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 9:
                longValue = ((Long) obj).longValue();
                Expression<Long> expression4 = DivSlideTransitionTemplate.f;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 10:
                // Case 10 switches back to the Double unit-interval check, so passing 1L here
                // throws rather than passing.
                d = ((Double) obj).doubleValue();
                DivSlider.Companion companion5 = DivSlider.Companion;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 11:
                // Cases 11 to 13 use the non-negative Long rule.
                longValue = ((Long) obj).longValue();
                DivSlider.Companion companion6 = DivSlider.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 12:
                longValue = ((Long) obj).longValue();
                DivSlider.Companion companion14 = DivSlider.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 13:
                longValue = ((Long) obj).longValue();
                DivSlider.TextStyle.Companion companion7 = DivSlider.TextStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 14:
                // Cases 14 and 15 use the inclusive Double range again: 0.0 and 1.0 both pass.
                d = ((Double) obj).doubleValue();
                Expression<Double> expression5 = DivSliderTemplate.O;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 15:
                d = ((Double) obj).doubleValue();
                Expression<Double> expression6 = DivSliderTemplate.O;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 16:
                // Cases 16 to 21 accept a Long of zero or more.
                longValue = ((Long) obj).longValue();
                Expression<Double> expression7 = DivSliderTemplate.O;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 17:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression8 = DivSliderTemplate.O;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 18:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression9 = DivSliderTemplate.O;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 19:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression10 = DivSliderTemplate.O;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 20:
                longValue = ((Long) obj).longValue();
                DivSliderTemplate.TextStyleTemplate.Companion companion8 = DivSliderTemplate.TextStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 21:
                longValue = ((Long) obj).longValue();
                DivSliderTemplate.TextStyleTemplate.Companion companion15 = DivSliderTemplate.TextStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 22:
                // Case 22 is a Double branch; -0.0 passes because -0.0 >= 0.0 is true.
                d = ((Double) obj).doubleValue();
                DivState.Companion companion9 = DivState.Companion;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 23:
                // Cases 23 and 24 reject only negative Longs.
                longValue = ((Long) obj).longValue();
                DivState.Companion companion10 = DivState.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 24:
                longValue = ((Long) obj).longValue();
                DivState.Companion companion11 = DivState.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 25:
                // Cases 25 and 26 are the last Double branches, with the same limits and NaN
                // rejection as case 0.
                d = ((Double) obj).doubleValue();
                Expression<Double> expression11 = DivStateTemplate.F;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 26:
                d = ((Double) obj).doubleValue();
                Expression<Double> expression12 = DivStateTemplate.F;
                if (!(d >= 0.0d) || !(d <= 1.0d)) {
                    return false;
                }
                return true;
            case 27:
                // Cases 27 and 28 use the non-negative Long rule.
                longValue = ((Long) obj).longValue();
                Expression<Double> expression13 = DivStateTemplate.F;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 28:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression14 = DivStateTemplate.F;
                if (longValue < 0) {
                    return false;
                }
                return true;
            default:
                // Any selector outside 0 to 28 falls here and accepts any Long from 0 to
                // Long.MAX_VALUE.
                longValue = ((Long) obj).longValue();
                Expression<Double> expression15 = DivStateTemplate.F;
                if (longValue < 0) {
                    return false;
                }
                return true;
        }
    }
}
