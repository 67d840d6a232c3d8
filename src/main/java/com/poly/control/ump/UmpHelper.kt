/*
 * Holds a mutable global enabled flag, true by default, and a two-outcome callback.
 */
package com.poly.control.ump

object UmpHelper {

    var enabled = true

    interface UmpEndListener{

        fun onSuccess()

        fun onFailure()

    }

}
