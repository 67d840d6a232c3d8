/*
 * Gives pages a common setup: onAttach stores the host activity, onCreateView defers to
 * createView, and onViewCreated builds the view model by reflection and then runs the subclass
 * hooks in a fixed order. A main-thread handler posts a delayed registration for network-state
 * updates on the first qualifying resume after each view creation, and onDestroy drops any
 * callbacks still queued. The needsVisibleCheck flag is shared by onResume, onViewCreated and the
 * network observer, so updates reach onNetStateChanged only after a resume has cleared it.
 */
package com.health.bloodsugar.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.network.manager.NetState
import com.health.bloodsugar.network.manager.NetworkStateManager
import com.health.bloodsugar.ui.main.home.HomeFragment
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers

/**
 * Fragment基类
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    /**
     * Assigned in onViewCreated except on the home page, which must set it itself before viewModel
     * is read.
     */
    lateinit var mViewModel: VM

    /** The name under which pages read [mViewModel]. */
    open val viewModel: VM
        get() = mViewModel
    lateinit var mActivity: AppCompatActivity

    /** The name under which pages read [mActivity]. */
    val hostActivity: AppCompatActivity
        get() = mActivity
    /**
     * Owns the delayed network registration so onDestroy can cancel it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createView(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a network registration still waiting out its 300 ms delay if the page is destroyed
        // first.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private var needsVisibleCheck = true

    override fun onResume() {
        super.onResume()
        // Runs only while the lifecycle reports STARTED and the flag is still set, so one
        // registration is posted per view creation.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsVisibleCheck) {
            needsVisibleCheck = false
            // 网络状态监听
            mainHandler.postDelayed({ observeNetworkState(this) }, 300)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag mutes network callbacks until the next qualifying onResume clears it
        // again.
        needsVisibleCheck = true
        // The order is fixed: view model first, then createObserver, initData, initView, onReady and
        // onViewReady.
        if (!isHomeFragment()) {
            mViewModel = createViewModel()
        }
        createObserver()
        initData(savedInstanceState)
        initView(savedInstanceState)

        onReady()

        onViewReady()
    }

    /**
     * View已创建，viewModel都准备好，在该方法以下初始化数据
     */
    open fun onViewReady() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** The other name under which pages set up their views; runs right after [initData]. */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Observers of events and view-model data, set up before [initData]. */
    open fun createObserver() {}

    /** App events observed while the page exists, is resumed or is started. */
    inline fun <reified T : Any> eventMain(noinline onReceived: (T) -> Unit) =
        observeEvent(Dispatchers.Main.immediate, Lifecycle.State.CREATED, onReceived)

    /**
     * Same as eventMain but with RESUMED as the lifecycle state, just as eventStart uses STARTED.
     */
    inline fun <reified T : Any> eventResume(noinline onReceived: (T) -> Unit) =
        observeEvent(Dispatchers.Main.immediate, Lifecycle.State.RESUMED, onReceived)

    inline fun <reified T : Any> eventStart(noinline onReceived: (T) -> Unit) =
        observeEvent(Dispatchers.Main.immediate, Lifecycle.State.STARTED, onReceived)

    open fun onReady() {}

    /**
     * Reads the first type argument of the direct superclass, e.g. FooFragment :
     * BaseFragment<FooVM>() yields FooVM scoped to this fragment, so a page must extend
     * BaseFragment directly with a concrete view-model class.
     */
    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        )
    }

    open fun isHomeFragment(): Boolean = this is HomeFragment

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * 监听网络状态变化
     */
    private fun observeNetworkState(fragment: BaseFragment<*>) {
        // The fragment itself is the lifecycle owner, so the observer stays until the fragment is
        // destroyed, not its view.
        NetworkStateManager.getInstance().stateLiveData.observe(fragment) { state ->
            if (!fragment.needsVisibleCheck) {
                fragment.onNetStateChanged(state!!)
            }
        }
    }

    /** 网络状态变化回调 */
    fun onNetStateChanged(netState: NetState) {}
}
