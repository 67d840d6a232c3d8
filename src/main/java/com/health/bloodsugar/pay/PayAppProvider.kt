/*
 * Answers the billing SDK's AppProvider queries with app values: a language code from the app's
 * first configured locale, the advertising id, the cached identity id, and a second language code
 * from LanguageUtils.
 */
package com.health.bloodsugar.pay

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.pritevik.googlepay.listener.AppProvider
import com.health.bloodsugar.utils.LangUtil
import com.health.bloodsugar.utils.LanguageUtils
import com.report.gaid.UniqueIdUtil
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

class PayAppProvider : AppProvider {

    override fun getServiceLanguage(): String {
        val languageCode = LangUtil.toLanguageCode(Utils.getApp().getResources().configuration.locales.get(0))
        return languageCode
    }


    override fun getAdvertisingId(context: Context): String {

        // A null id comes back as an empty string, because the declared return type is non-null.
        return UniqueIdUtil.getAdvertisingId2() ?: ""

    }

    override fun getIdentityId(context: Context): String {
        return Identities.INSTANCE.getCachedId() ?: ""
    }

    override fun getLanguageCode(): String? {
        return LanguageUtils.getLanguageCode()
    }



}
