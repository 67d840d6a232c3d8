/*
 * Ad format constants with a lower-case string form.
 */
package poly.ad.core;

import java.util.Locale;

/** The ad formats; All stands for every format at once. */
public enum ADType {
    NATIVE, BANNER, REWARD, INTER, OPEN, All;

    /** Lower-case name, e.g. "native". */
    public String getValue() {
        // Locale.ROOT keeps INTER as "inter" even under a Turkish default locale, where the dotted
        // i would change.
        return name().toLowerCase(Locale.ROOT);
    }
}
