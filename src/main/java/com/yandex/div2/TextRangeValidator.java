/*
 * Validates one boxed number for a parser, with the rule chosen by a selector set in the
 * constructor and matched in a switch inside isValid. Most branches require a Long of zero or
 * more. Branch 12 alone requires a Long above zero. Branches 4, 20 and 25 require a Double in the
 * closed range 0.0 to 1.0. No state changes after construction, and the input's runtime type must
 * match what the selected branch casts to.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class TextRangeValidator implements ValueValidator {
    /**
     * Selects the branch. Values 0 to 28 have dedicated cases, and anything else, for example -1
     * or 30, takes the default branch.
     */
    public final int variant;

    /**
     * Stores the selector as given; no value is refused here, and a bad selector only shows up as
     * the default rule.
     */
    public TextRangeValidator(int i) {
        this.variant = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        long longValue;
        // Each case returns before the next one, so branches never share logic through
        // fall-through.
        switch (this.variant) {
            case 0:
                // Cases 0 to 3 use the non-negative rule: 0 passes and -1 fails.
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 1:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion2 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 2:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion3 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 3:
                longValue = ((Long) obj).longValue();
                DivTabsTemplate.TabTitleStyleTemplate.Companion companion4 = DivTabsTemplate.TabTitleStyleTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 4:
                // Branch 4 casts to Double, so a Long input such as 0L throws rather than being
                // range-checked.
                double doubleValue = ((Double) obj).doubleValue();
                DivText.Companion companion5 = DivText.Companion;
                // Closed-interval check written as negations so NaN is rejected: with d = NaN both
                // comparisons are false and the method returns false. For example, 0.25 passes,
                // 1.0 passes, and 1.5 fails.
                if (!(doubleValue >= 0.0d) || !(doubleValue <= 1.0d)) {
                    return false;
                }
                return true;
            case 5:
                // Cases 5 to 11 apply the non-negative Long rule, so 0 is accepted.
                longValue = ((Long) obj).longValue();
                DivText.Companion companion6 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 6:
                longValue = ((Long) obj).longValue();
                DivText.Companion companion7 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 7:
                longValue = ((Long) obj).longValue();
                DivText.Companion companion8 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 8:
                longValue = ((Long) obj).longValue();
                DivText.Companion companion9 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 9:
                longValue = ((Long) obj).longValue();
                DivText.Companion companion10 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 10:
                longValue = ((Long) obj).longValue();
                DivText.Companion companion11 = DivText.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 11:
                longValue = ((Long) obj).longValue();
                DivText.Image.Companion companion12 = DivText.Image.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 12:
                longValue = ((Long) obj).longValue();
                DivText.Range.Companion companion13 = DivText.Range.Companion;
                // Only case 12 in this class uses <= 0, which means 0 is rejected while 1 is
                // accepted; the neighbouring cases 11 and 13 accept 0.
                if (longValue <= 0) {
                    return false;
                }
                return true;
            case 13:
                longValue = ((Long) obj).longValue();
                DivText.Range.Companion companion14 = DivText.Range.Companion;
                // Cases 13 to 19 go back to accepting zero and any larger Long up to
                // Long.MAX_VALUE.
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 14:
                longValue = ((Long) obj).longValue();
                DivText.Range.Companion companion15 = DivText.Range.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 15:
                longValue = ((Long) obj).longValue();
                DivText.Range.Companion companion16 = DivText.Range.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 16:
                longValue = ((Long) obj).longValue();
                DivText.Range.Companion companion17 = DivText.Range.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 17:
                longValue = ((Long) obj).longValue();
                DivTextRangeBorder.Companion companion18 = DivTextRangeBorder.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 18:
                longValue = ((Long) obj).longValue();
                DivTextRangeBorderTemplate.Companion companion19 = DivTextRangeBorderTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 19:
                longValue = ((Long) obj).longValue();
                DivTextRangeBorderTemplate.Companion companion20 = DivTextRangeBorderTemplate.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 20:
                // Case 20 is another Double branch with the same inclusive 0.0 to 1.0 limits as
                // case 4.
                double doubleValue2 = ((Double) obj).doubleValue();
                DivAnimation divAnimation = DivTextTemplate.b0;
                // As in case 4, NaN fails because the negated >= comparison is true for it.
                if (!(doubleValue2 >= 0.0d) || !(doubleValue2 <= 1.0d)) {
                    return false;
                }
                return true;
            case 21:
                // Cases 21 to 24 reject only negative Longs.
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation2 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 22:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation3 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 23:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation4 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 24:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation5 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 25:
                double doubleValue3 = ((Double) obj).doubleValue();
                DivAnimation divAnimation6 = DivTextTemplate.b0;
                // Case 25 is the third and last unit-interval Double check in this class: 0.0 and
                // 1.0 pass, and -0.1 fails.
                if (!(doubleValue3 >= 0.0d) || !(doubleValue3 <= 1.0d)) {
                    return false;
                }
                return true;
            case 26:
                // Cases 26 to 28 use the non-negative Long rule.
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation7 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 27:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation8 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            case 28:
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation9 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
            default:
                // The default branch covers every selector other than 0 to 28 and accepts any Long
                // of zero or more.
                longValue = ((Long) obj).longValue();
                DivAnimation divAnimation10 = DivTextTemplate.b0;
                if (longValue < 0) {
                    return false;
                }
                return true;
        }
    }
}
