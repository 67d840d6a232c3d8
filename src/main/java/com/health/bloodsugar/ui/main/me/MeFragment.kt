/*
 * Profile fragment titled with the App_Release_All_Function string; its lazy load does nothing.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.ext.getString2
import com.healthapplines.healthsense.bloodsugarhub.R

class MeFragment : MeBaseFragment() {

    override fun getTitle(): String = getString2(R.string.App_Release_All_Function)

    override fun onLazyLoad() {
    }

}
