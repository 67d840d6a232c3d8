/*
 * Checks one boxed number against a range rule chosen by the selector passed to the constructor,
 * for use as a parser ValueValidator. Many branches accept a Long of zero or more. Branches 6, 7,
 * 17, 20, 21, 28 and the default accept only a Long above zero. Branch 25 accepts a Double from
 * 0.0 to 1.0 inclusive. Unlike the default of the other validators here, an unknown selector leads
 * to the strictly positive rule, so zero is rejected.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class TimerTooltipVideoValidator implements ValueValidator {
    /**
     * Chooses the branch in isValid. The values 0 to 28 have their own case, and any other int
     * uses the default, which rejects zero.
     */
    public final int variant;

    /**
     * Keeps the selector unchanged; for example, new TimerTooltipVideoValidator(-3) behaves like
     * selector 29 and rejects 0.
     */
    public TimerTooltipVideoValidator(int i) {
        this.variant = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        long longValue;
        // Each case returns its own result directly, so changing one case cannot affect another.
        switch (this.variant) {
            case 0:
                // Cases 0 to 5 accept 0 and larger and reject -1.
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 1:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation2 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 2:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation3 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 3:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation4 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 4:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.ImageTemplate.Companion companion = DivTextTemplate.ImageTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 5:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.ImageTemplate.Companion companion2 = DivTextTemplate.ImageTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 6:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion3 = DivTextTemplate.RangeTemplate.Companion;
                // Cases 6 and 7 require a Long greater than zero: 0 fails and 1 passes.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 7:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion4 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 8:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion5 = DivTextTemplate.RangeTemplate.Companion;
                // Cases 8 to 16 use the non-negative rule again, so 0 is valid.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 9:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion6 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 10:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion7 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 11:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion8 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 12:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion9 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 13:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion10 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 14:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion11 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 15:
                longValue = ((Long) obj).longValue();
                DivTextTemplate.RangeTemplate.Companion companion12 = DivTextTemplate.RangeTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 16:
                longValue = ((Long) obj).longValue();
                DivTimer.Companion companion13 = DivTimer.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 17:
                longValue = ((Long) obj).longValue();
                DivTimer.Companion companion14 = DivTimer.Companion;
                // Case 17 is strictly positive, unlike case 16 just above it: 0 is rejected.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 18:
                longValue = ((Long) obj).longValue();
                DivTimerTemplate.Companion companion15 = DivTimerTemplate.Companion;
                // Cases 18 and 19 accept 0.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 19:
                longValue = ((Long) obj).longValue();
                DivTimerTemplate.Companion companion16 = DivTimerTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 20:
                longValue = ((Long) obj).longValue();
                DivTimerTemplate.Companion companion17 = DivTimerTemplate.Companion;
                // Cases 20 and 21 reject 0 and negatives, and accept 1 up to Long.MAX_VALUE.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 21:
                longValue = ((Long) obj).longValue();
                DivTimerTemplate.Companion companion18 = DivTimerTemplate.Companion;
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 22:
                longValue = ((Long) obj).longValue();
                DivTooltip.Companion companion19 = DivTooltip.Companion;
                // Cases 22 to 24 accept any Long of zero or more.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 23:
                longValue = ((Long) obj).longValue();
                DivTooltipTemplate.Companion companion20 = DivTooltipTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 24:
                longValue = ((Long) obj).longValue();
                DivTooltipTemplate.Companion companion21 = DivTooltipTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 25:
                // Case 25 is the only Double branch in this class, so only a Double input is
                // accepted here and a Long throws.
                double doubleValue = ((Double) obj).doubleValue();
                DivVideo.Companion companion22 = DivVideo.Companion;
                // The inclusive range is 0.0 to 1.0. NaN fails because !(NaN >= 0.0) is true, and
                // -0.0 passes because it compares equal to 0.0.
                if (!(doubleValue >= 0.0d) || !(doubleValue <= 1.0d)) {
                    return false;
                }
                return true;
            case 26:
                // Cases 26 and 27 use the non-negative Long rule.
                longValue = ((Long) obj).longValue();
                DivVideo.Companion companion23 = DivVideo.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 27:
                longValue = ((Long) obj).longValue();
                DivVideo.Companion companion24 = DivVideo.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 28:
                longValue = ((Long) obj).longValue();
                DivVideoSource.Resolution.Companion companion25 = DivVideoSource.Resolution.Companion;
                // Case 28 rejects 0 and accepts 1 and above.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            default:
                longValue = ((Long) obj).longValue();
                DivVideoSource.Resolution.Companion companion26 = DivVideoSource.Resolution.Companion;
                // The default is strictly positive, so any selector outside 0 to 28 rejects 0.
                // Moving a selector from a numbered case into the default can therefore change
                // whether zero passes.
                if (longValue <= 0) {
                    return false;
                }
                return true;
        }
    }
}
