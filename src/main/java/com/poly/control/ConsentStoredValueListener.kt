/*
 * One class serves three callback interfaces, and each callback reads owner and argument as a
 * different pair of types. An instance therefore works only for the callback that matches what it
 * was built with, because any other callback throws ClassCastException at its casts.
 */
package com.poly.control

import com.google.android.ump.ConsentInformation
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.data.StoredValue
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView

class ConsentStoredValueListener: ConsentInformation.OnConsentInfoUpdateSuccessListener, StoredValueProvider,
    TabTitlesLayoutView.OnScrollChangedListener {

    val owner: Any?

    val argument: Any?

    constructor(owner: Any?, argument: Any?) { this.owner = owner ; this.argument = argument ; }

    /**
     * Needs owner to be a DivTabsBinder and argument to be a Div2View.
     */
    override fun a() {
        val binder = owner as DivTabsBinder
        argument as Div2View
        // Tab title scrolls go to the binder's logger, whose default implementation does nothing
        binder.f
        Div2Logger.a
    }

    /**
     * Returns null when the lookup finds no stored value under the given name.
     */
    override fun get(storedValueName: String): Any? {
        val provider = owner as ExpressionsRuntimeProvider
        val errorCollector = argument as ErrorCollector
        val value: StoredValue? = provider.f.a(errorCollector, storedValueName)
        return value?.b()
    }

    /**
     * Sends true to the function in argument only when the privacy options status is REQUIRED, and
     * false for every other status.
     */
    override fun onConsentInfoUpdateSuccess() { val result = (owner as ConsentInformation).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED ; (argument as Function1<Boolean, Unit>).invoke(result) ; }

    
}
