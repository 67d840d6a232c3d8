/*
 * Wraps a list-consuming lambda as a function object, forwarding each list to it unchanged.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.network.entity.resp.NoiseMixed

class NoiseMixedListCallback(val action: (List<NoiseMixed>) -> Unit) : (List<NoiseMixed>) -> Unit {
    override fun invoke(list: List<NoiseMixed>) {
        action.invoke(list)
    }
}
