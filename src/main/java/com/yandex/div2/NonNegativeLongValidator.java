/*
 * Accepts or rejects one boxed number for a parser, using a range rule picked by the integer fixed
 * at construction. isValid switches on that selector and applies one of three checks. Most
 * branches unbox a Long and accept zero or more. Branches 1, 2 and 3 accept only values above
 * zero. Branches 7, 16 and 17 unbox a Double and accept the closed interval 0.0 to 1.0. The only
 * state is the final selector, so repeated calls with the same input give the same answer, and the
 * caller must pass the boxed type its branch casts to.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class NonNegativeLongValidator implements ValueValidator {
    /**
     * Picks the branch in isValid. The values 0 to 28 each have their own case, and every other
     * value, negatives included, runs the default branch.
     */
    public final int variant;

    /**
     * The selector is stored without a range check, so new NonNegativeLongValidator(99) acts
     * exactly like selector 29 through the default branch.
     */
    public NonNegativeLongValidator(int i) {
        this.variant = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        long longValue;
        // Cases are independent and return directly, so there is no fall-through between them.
        // Reordering or renumbering cases changes which rule an existing selector value gets.
        switch (this.variant) {
            case 0:
                // Non-negative rule: 0 and 7 pass, and -1 fails. Because the value is compared
                // directly with no arithmetic, Long.MIN_VALUE is rejected and Long.MAX_VALUE
                // accepted without overflow.
                longValue = ((Long) obj).longValue();
                Expression<Double> expression = DivStateTemplate.F;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 1:
                longValue = ((Long) obj).longValue();
                DivStretchIndicatorItemPlacement.Companion companion = DivStretchIndicatorItemPlacement.Companion;
                // Strictly positive rule, unlike case 0: the comparison is <= 0, so 0 is rejected
                // here while 1 passes.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 2:
                longValue = ((Long) obj).longValue();
                DivFixedSize divFixedSize = DivStretchIndicatorItemPlacementTemplate.c;
                // Same strictly positive rule as case 1, so 0 and -5 fail and 3 passes.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 3:
                longValue = ((Long) obj).longValue();
                DivFixedSize divFixedSize2 = DivStretchIndicatorItemPlacementTemplate.c;
                // Case 3 repeats the rule of cases 1 and 2; it is the last branch in this class
                // that rejects zero.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 4:
                longValue = ((Long) obj).longValue();
                DivStroke.Companion companion2 = DivStroke.Companion;
                // Cases 4 to 6 return to the non-negative rule, so zero is accepted again.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 5:
                longValue = ((Long) obj).longValue();
                DivStrokeTemplate.Companion companion3 = DivStrokeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 6:
                longValue = ((Long) obj).longValue();
                DivStrokeTemplate.Companion companion4 = DivStrokeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 7:
                // Unit interval rule on a Double; handing this branch a Long such as 1L throws
                // instead of being compared.
                double doubleValue = ((Double) obj).doubleValue();
                DivTabs.Companion companion5 = DivTabs.Companion;
                // The test is written as negated comparisons so that NaN fails: NaN >= 0.0 is
                // false, the negation is true, and the method returns false. Both ends are
                // inclusive, so 0.0 and 1.0 pass, 1.0000001 and -0.5 fail, and -0.0 passes because
                // -0.0 >= 0.0 holds.
                if (!(doubleValue >= 0.0d) || !(doubleValue <= 1.0d)) {
                    return false;
                }
                return true;
            case 8:
                longValue = ((Long) obj).longValue();
                DivTabs.Companion companion6 = DivTabs.Companion;
                // Cases 8 to 15 all use the plain non-negative check on a Long.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 9:
                longValue = ((Long) obj).longValue();
                DivTabs.Companion companion7 = DivTabs.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 10:
                longValue = ((Long) obj).longValue();
                DivTabs.Companion companion8 = DivTabs.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 11:
                longValue = ((Long) obj).longValue();
                DivTabs.TabTitleStyle.Companion companion9 = DivTabs.TabTitleStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 12:
                longValue = ((Long) obj).longValue();
                DivTabs.TabTitleStyle.Companion companion10 = DivTabs.TabTitleStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 13:
                longValue = ((Long) obj).longValue();
                DivTabs.TabTitleStyle.Companion companion11 = DivTabs.TabTitleStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 14:
                longValue = ((Long) obj).longValue();
                DivTabs.TabTitleStyle.Companion companion12 = DivTabs.TabTitleStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 15:
                longValue = ((Long) obj).longValue();
                DivTabs.TabTitleStyle.Companion companion13 = DivTabs.TabTitleStyle.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 16:
                double doubleValue2 = ((Double) obj).doubleValue();
                Expression<Double> expression2 = DivTabsTemplate.L;
                // Cases 16 and 17 use the same closed 0.0 to 1.0 check as case 7, with NaN
                // rejected in the same way.
                if (!(doubleValue2 >= 0.0d) || !(doubleValue2 <= 1.0d)) {
                    return false;
                }
                return true;
            case 17:
                double doubleValue3 = ((Double) obj).doubleValue();
                Expression<Double> expression3 = DivTabsTemplate.L;
                if (!(doubleValue3 >= 0.0d) || !(doubleValue3 <= 1.0d)) {
                    return false;
                }
                return true;
            case 18:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression4 = DivTabsTemplate.L;
                // Cases 18 to 28 return to the non-negative Long check.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 19:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression5 = DivTabsTemplate.L;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 20:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression6 = DivTabsTemplate.L;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 21:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression7 = DivTabsTemplate.L;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 22:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression8 = DivTabsTemplate.L;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 23:
                longValue = ((Long) obj).longValue();
                Expression<Double> expression9 = DivTabsTemplate.L;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 24:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion14 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 25:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion15 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 26:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion16 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 27:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion17 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 28:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion18 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            default:
                // Every selector outside 0 to 28 lands here and gets the non-negative rule, so an
                // out-of-range selector never raises an error by itself.
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion19 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
        }
    }
}
