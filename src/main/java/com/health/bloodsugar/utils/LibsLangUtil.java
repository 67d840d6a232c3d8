/*
 * Holds only an empty nested LanguageConstant interface with no members.
 */
package com.health.bloodsugar.utils;

public class LibsLangUtil {
    public interface LanguageConstant {
    }
}
