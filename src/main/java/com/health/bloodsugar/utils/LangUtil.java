/*
 * Converts a Locale into the app's own language code string. toLanguageCode first maps Chinese
 * scripts, Hant to zh_TW and Hans to zh_CN, then passes the locale's language with the app
 * context's country to mapLanguageCountry, which applies a fixed table of renames and region
 * overrides. A null locale gives an empty string.
 */
package com.health.bloodsugar.utils;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * <p>功能描述：语言代码转换</p>
 */
public class LangUtil {

    public static String toLanguageCode(Locale locale) {
        if (locale != null) {
            String language = locale.getLanguage();
            // The country comes from LanguageUtils.getAppContextLanguage(), not from the locale argument.
            String country = com.blankj.utilcode.util.LanguageUtils.getAppContextLanguage().getCountry();
            if ("zh".equals(language)) {
                // Locale.toString appends the script as _#Script, so zh_TW_#Hant ends with _#Hant.
                if (locale.toString().endsWith("_#Hant")) {
                    return language + "_TW";
                } else if (locale.toString().endsWith("_#Hans")) {
                    return language + "_CN";
                }
            }
            // getLanguage never returns null and the last branch returns the language itself, so
            // code is never null here.
            String code = mapLanguageCountry(language, country);
            if (code != null) {
                return code;
            }
        }
        return "";
    }

    @Nullable
    public static String mapLanguageCountry(String language, String country) {
        // These countries map to ru whatever the language, before any other rule; language en with
        // country KZ gives ru.
        if ("AM".equals(country)
                || "GE".equals(country)
                || "UA".equals(country)
                || "TJ".equals(country)
                || "KZ".equals(country)
                || "BY".equals(country)
                || "AZ".equals(country)
                || "TM".equals(country)
                || "KG".equals(country)
                || "ru".equalsIgnoreCase(language)) {
            return "ru";
        }
        // Chinese with any other country falls to the last branch and returns plain zh.
        if ("zh".equals(language) && "CN".equals(country)) {
            return "zh_CN";
        } else if ("zh".equals(language) && "TW".equals(country)) {
            return "zh_TW";
        } else if ("ko".equals(language)) {
            return "kr";
        } else if ("in".equals(language)) {
            return "id";
        } else if ("ja".equals(language)) {
            return "jp";
        } else if ("ar".equals(language)) {
            return "arb";
        } else if ("vi".equals(language)) {
            return "vn";
        } else if ("ua".equals(language)) {
            return "uk";
        } else if ("pt".equals(language)) {
            return "pt_br";
        } else if ("es".equals(language)) {
            return "es_la";
        } else {
            // Any language not listed is returned unchanged.
            return "fil".equals(language) ? "tl" : language;
        }
    }

    public interface LanguageConstant {
    }

}
