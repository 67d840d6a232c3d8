/*
 * UMP end listener whose success and failure callbacks both throw NullPointerException.
 */
package com.poly.control

import com.poly.control.ump.UmpHelper

class DebugUmpListener : UmpHelper.UmpEndListener {
    override fun onSuccess() {
        throw NullPointerException()
    }

    override fun onFailure() {
        throw NullPointerException()
    }

}
