package com.health.bloodsugar.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.health.bloodsugar.CTX

internal class InflateWithParentLambda : Function1<Class<*>, ViewBinding> {
    override fun invoke(clazz: Class<*>): ViewBinding {
        // Calls the static inflate(LayoutInflater, ViewGroup, Boolean) with an inflater of the
        // application context, a null parent and attachToParent false.
        return clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(CTX.appContext), null, false) as ViewBinding
    }
}
