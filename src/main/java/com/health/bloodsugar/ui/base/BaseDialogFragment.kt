/*
 * Routes the fragment's view creation to two abstract hooks: onCreateView(inflater, container)
 * builds the view, then initView runs once it exists. Both framework overrides are final, so
 * subclasses always go through these hooks. show and dismiss are wrapped so that a saved state
 * does not raise an exception.
 */
package com.health.bloodsugar.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Centre dialog base: subclasses build their view in onCreateView(inflater, container) and fill it
 * in initView. Showing and dismissing fall back to state-loss commits instead of throwing.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun initView(savedInstanceState: Bundle?)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // super.show commits normally and throws once state is saved. The fallback adds the
            // fragment with a state-loss commit, and a second failure is only printed.
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        // Dismissing a dialog that is not added is skipped. The state-loss variant avoids the
        // exception thrown after onSaveInstanceState.
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    /** Shows the dialog unless it is already added; true when show was called. */
    fun showIfNotAdded(fm: FragmentManager?): Boolean {
        return try {
            if (fm == null || fm.isDestroyed) return false
            // Running pending transactions first makes isAdded reflect a show that is still
            // queued, so two quick calls show the dialog only once. Any exception returns false.
            fm.executePendingTransactions()
            if (isAdded) return false
            show(fm, this::class.simpleName)
            true
        } catch (ex: Exception) {
            false
        }
    }
}
