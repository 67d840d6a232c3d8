package com.health.bloodsugar.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

internal class InflateLambda : Function1<Class<*>, ViewBinding> {
    override fun invoke(clazz: Class<*>): ViewBinding {
        // Calls the static inflate(LayoutInflater) with a null inflater argument.
        return clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, null) as ViewBinding
    }
}
