/*
 * Lazily inflates a ViewBinding into the owning ViewGroup on the first property read and caches
 * it. It finds inflate by reflection, trying the two-argument inflate(LayoutInflater, ViewGroup)
 * first. On NoSuchMethodException it falls back to the three-argument form, which attaches the
 * view to the parent.
 */
package com.health.bloodsugar.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val view: ViewGroup
) : ReadOnlyProperty<ViewGroup, T> {

    private var binding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        return binding ?: run {
            val viewBinding = try {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, LayoutInflater.from(thisRef.context), thisRef) as T
            }catch (e: NoSuchMethodException) {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(thisRef.context), thisRef, true) as T
            }
            // Caching makes later reads return the same binding instead of inflating and attaching
            // another copy.
            binding = viewBinding
            viewBinding
        }
    }
}
