/*
 * Supplies a base for bottom-sheet dialogs: subclasses build their view in createContentView and
 * fill it in initContent, which the sealed onCreateView and onViewCreated call in that order. The
 * theme is picked in onCreate from useKeyboardStyle, and onStart can force the sheet open when
 * expandOnStart is set. The show, showNow and dismiss paths fall back to state-loss commits and
 * log failures instead of throwing, while showIfNotAdded and dismissIfActive add checks against
 * double adds and dead hosts.
 */
package com.health.bloodsugar.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.AddSleepTagBottomDialog
import com.healthapplines.healthsense.bloodsugarhub.R

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    @JvmField
    var expandOnStart: Boolean = false

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun initContent(savedInstanceState: Bundle?)

    /**
     * True only for AddSleepTagBottomDialog unless overridden; onCreate uses it to choose between
     * the two dialog themes.
     */
    open fun useKeyboardStyle(): Boolean {
        return this is AddSleepTagBottomDialog
    }

    fun showInManager(fragmentManager: FragmentManager?) {
        // A null manager shows nothing; the tag is the runtime class's simple name, e.g.
        // AddSleepTagBottomDialog.
        fragmentManager?.let { show(it, this::class.simpleName) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            if (useKeyboardStyle()) R.style.KbCommonBottomDialogStyle else R.style.CommonBottomDialogStyle
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run { setSystemBarsHidden(false, false) }
        return createContentView(inflater, container)
    }

    /**
     * By onStart the content view sits inside the sheet container, so its parent is the view
     * carrying the BottomSheetBehavior that gets expanded.
     */
    override fun onStart() {
        super.onStart()
        // 开启时展开
        if (expandOnStart) {
            (view?.parent as? View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent(savedInstanceState)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // If the normal show throws, e.g. after state is saved, the dialog is added again with a
        // state-loss commit; a second failure is only logged and the call returns normally.
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            return super.show(transaction, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                return transaction.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Reached only when both commits threw; 0 is returned in place of a back-stack id.
        return 0
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                // The fallback commits asynchronously, so unlike showNow the dialog may not be
                // added yet when this returns.
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        // Dismissal always uses the state-loss variant and does nothing when the dialog is not
        // attached to a manager.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * 安全的取消对话框显示的方法
     */
    fun dismissIfActive() {
        // Does nothing unless the host activity is alive and this fragment is added, not detached
        // and not being removed.
        activity?.takeIf { !it.isDestroyed && !it.isFinishing }
            ?.takeIf { this.isAdded && !this.isDetached && !this.isRemoving }
            ?.also { super.dismissAllowingStateLoss() }
    }

    /**
     * 安全显示弹窗
     */
    fun showIfNotAdded(fm: FragmentManager?): Boolean {
        return try {
            fm?.let {
                if (!it.isDestroyed) {
                    // Flushing pending transactions first lets an earlier queued show count in
                    // isAdded, so repeated calls add the dialog once.
                    it.executePendingTransactions()
                    if (!isAdded) {
                        show(it, this::class.simpleName)
                        return true
                    }
                }
            }
            // False covers a null or destroyed manager, an already added dialog and any thrown
            // exception; true only means show was called, and show itself swallows failures.
            return false
        } catch (ex: Exception) {
            return false
        }
    }

}
