package com.health.bloodsugar.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.health.bloodsugar.CTX

internal class InflateLambda : Function1<Class<*>, ViewBinding> {
    override fun invoke(clazz: Class<*>): ViewBinding {
        // Calls the static inflate(LayoutInflater) with an inflater of the application context.
        return clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(CTX.appContext)) as ViewBinding
    }
}
