/*
 * Resolves the app's display language and turns it into a Locale and a localized Context.
 * getLanguageCode takes the stored user choice, or else derives a code from the system locale, and
 * forces anything outside supportedLanguages to "en". getLocale calls it and maps the app code
 * back to a Java language code, mostly paired with the system country. Every code in languageBeans
 * appears in supportedLanguages, so a stored choice of one of them passes that check.
 */
package com.health.bloodsugar.utils

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import com.health.bloodsugar.cache.CacheControl
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.LocaleUtils
import java.util.Locale

object LanguageUtils {

    /**
     * One selectable language: the app's own code, as stored and compared in this object, and the
     * string resource id of its display name.
     */
    data class LanBean(
        val lan: String,
        val name: Int
    )

    /**
     * Whitelist checked by exact, case-sensitive indexOf in getLanguageCode. Codes are the app's
     * own, not ISO ones (e.g. "jp", "kr", "arb"), and any code missing from it resolves to "en".
     */
    internal val supportedLanguages =
        arrayListOf("en", "jp", "pt_br", "kr", "zh_CN", "es", "es_la", "fil", "tl", "vi", "vn", "fr", "de", "in","it","tr"
            ,"arb","id","ms","tr","th","ru")

    val languageBeans = arrayListOf(
        LanBean("en", R.string.App_Language_en1),
        LanBean("pt_br", R.string.App_Language_pt1),
        LanBean("es_la", R.string.App_Language_es1),
        LanBean("zh_CN", R.string.App_Language_cn1),
        LanBean("jp", R.string.App_Language_jp1),
        LanBean("kr", R.string.App_Language_kr1),
        LanBean("fr", R.string.App_Language_fr1),
        LanBean("de", R.string.App_Language_de1),
        LanBean("it", R.string.App_Language_it1),
        LanBean("tr", R.string.App_Language_tr1),
        LanBean("arb", R.string.App_Language_ar1),
        LanBean("id", R.string.App_Language_in1),
        LanBean("vn", R.string.App_Language_vi1),
        LanBean("tl", R.string.App_Language_fil1),
        LanBean("th", R.string.App_Language_th1),
        LanBean("ru", R.string.App_Language_ru1),
        LanBean("ms", R.string.App_Language_ms1),
    )

    /**
     * Returns the app code: a non-empty CacheControl.selectedLanguage wins over the system locale,
     * and either result must be in supportedLanguages. Example: with no stored choice, a ko_KR
     * system locale gives "kr", while nl_NL gives "nl", which is not listed, so the result is
     * "en".
     */
    fun getLanguageCode(): String {
        var lan = CacheControl.selectedLanguage
        if (TextUtils.isEmpty(lan)) {
            // A null system locale makes the derived code "", which fails the whitelist below and
            // becomes "en".
            lan = LocaleUtils.getSystemLocale()?.let {
                var language = it.language
                val country = LocaleUtils.getSystemLocale().country
                // Locale.toString appends the script as "_#Hans" or "_#Hant", so a zh-Hans-CN
                // device reads "zh_CN_#Hans" and returns "zh_CN" before the country checks run.
                if ("zh" == language) {
                    if (it.toString().endsWith("_#Hant")) {
                        lan = language + "_TW"
                        return@let lan
                    }
                    if (it.toString().endsWith("_#Hans")) {
                        lan = language + "_CN"
                        return@let lan
                    }
                }

                // 检查是否为俄语国家代码
                val isRussianCountry = when (country) {
                    "BY", // 白俄罗斯
                    "KZ", // 哈萨克斯坦
                    "KG", // 吉尔吉斯斯坦
                    "TJ", // 塔吉克斯坦
                    "TM", // 土库曼斯坦
                    "AM", // 亚美尼亚
                    "AZ", // 阿塞拜疆
                    "GE", // 格鲁吉亚
                    "UA" // 乌克兰
                        -> true

                    else -> false
                }
                // 或者检查用户是否偏好俄语（通过语言代码）
                val isRussianLanguage = "ru".equals(language, ignoreCase = true)

                // Russian wins over every mapping below: any language in one of the listed
                // countries, e.g. en_UA, yields "ru". Otherwise ISO codes become app codes
                // whatever the country, e.g. es_ES gives "es_la" and pt_PT gives "pt_br".
                // Unmatched languages pass through unchanged and are then judged by the whitelist.
                if (isRussianCountry || isRussianLanguage) {
                    // 如果是俄语环境，直接返回俄语
                    "ru"
                } else if ("zh" == language && "CN" == country) {
                    "zh_CN"
                } else if ("zh" == language && "TW" == country) {
                    "zh_TW"
                } else if ("ko" == language) {
                    "kr"
                } else if ("in" == language) {
                    "id"
                } else if ("ja" == language) {
                    "jp"
                } else if ("ar" == language) {
                    "arb"
                } else if ("vi" == language) {
                    "vn"
                } else if ("ua" == language) {
                    "uk"
                } else if ("pt" == language) {
                    "pt_br"
                } else if ("es" == language) {
                    "es_la"
                } else if ("fil" == language) {
                    "tl"
                } else
                    language

            } ?: ""
        }
        if (supportedLanguages.indexOf(lan) == -1) {
            lan = "en"
        }
        return lan
    }

    //获取当前的Laocale对象
    fun getLocale(): Locale {
        // Except for zh and ru, every branch keeps the system country, e.g. "kr" on an en_US
        // device gives ko_US. The final else covers "en" and any code without its own branch.
        val lan: String = getLanguageCode()
        return if ("zh_TW" == lan) {
            Locale("zh", "TW")
        } else if ("zh_CN" == lan) {
            Locale("zh", "CN")
        } else if ("jp" == lan) {
            Locale("ja", LocaleUtils.getSystemLocale().country)
        } else if ("es" == lan || "es_la" == lan) {
            Locale("es", LocaleUtils.getSystemLocale().country)
        } else if ("pt_br" == lan) {
            Locale("pt", LocaleUtils.getSystemLocale().country)
        } else if ("kr" == lan) {
            Locale("ko", LocaleUtils.getSystemLocale().country)
        } else if ("de" == lan) {
            Locale("de", LocaleUtils.getSystemLocale().country)
        } else if ("fr" == lan) {
            Locale("fr", LocaleUtils.getSystemLocale().country)
        }
        else if ("it" == lan) {
            Locale("it", LocaleUtils.getSystemLocale().country)
        }

        else if ("in" == lan) {
            Locale("in", LocaleUtils.getSystemLocale().country)
        }else if ("id" == lan) {
            // Indonesian is built as "in", the legacy code Java's Locale uses for that language,
            // so "id" maps there too.
            Locale("in", LocaleUtils.getSystemLocale().country)
        }
        else if ("th" == lan) {
            Locale("th", LocaleUtils.getSystemLocale().country)
        }
        else if ("tr" == lan) {
            Locale("tr", LocaleUtils.getSystemLocale().country)
        }
        else if ("arb" == lan) {
            Locale("ar", LocaleUtils.getSystemLocale().country)
        }
        else if ("ru" == lan) {
            Locale("ru", "RU")
        }
        else if ("tl" == lan) {
            Locale("fil", LocaleUtils.getSystemLocale().country)
        } else if ("vn" == lan) {
            Locale("vi", LocaleUtils.getSystemLocale().country)
        }  else if ("ms" == lan) {
            Locale("ms", LocaleUtils.getSystemLocale().country)
        } else {
            Locale("en", LocaleUtils.getSystemLocale().country)
        }
    }
    //获取所有支持的语言列表
    fun getSupportedLanguages(): ArrayList<String> {
        val whetherInner = "bsOut".contains("In")
        if (whetherInner) {
            val list: ArrayList<String> = ArrayList<String>(supportedLanguages)
            list.add("zh_CN")
            return list

        }
        return supportedLanguages


    }

    //获取指定语言的Context对象
    fun createLocalizedContext(context: Context, newLocale: Locale): Context {
        // Only the returned Context resolves resources in newLocale, so callers must use it rather
        // than the context they passed in.
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(newLocale)

        val localeList = LocaleList(newLocale)
        // LocaleList.setDefault also changes the process-wide default locale list, so
        // Locale-dependent formatting elsewhere follows newLocale after this call.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        return context.createConfigurationContext(configuration)
    }

}
