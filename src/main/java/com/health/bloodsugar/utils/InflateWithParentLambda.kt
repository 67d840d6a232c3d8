package com.health.bloodsugar.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class InflateWithParentLambda : Function1<Class<*>, ViewBinding> {
    override fun invoke(clazz: Class<*>): ViewBinding {
        // Calls the static inflate(LayoutInflater, ViewGroup, Boolean) with a null inflater and
        // parent and attachToParent false.
        return clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, null, null, false) as ViewBinding
    }
}
