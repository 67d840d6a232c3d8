/*
 * Keeps one ViewModelStore for the whole process and builds each ViewModel class in it at most
 * once through NewInstanceFactory, so every accessor here returns the same instance per class. The
 * many getter names all go through of, and the EventBusCore ones through a. As a result, the bus
 * that posts and the bus that observes are always the same object.
 */
package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** ViewModels that live as long as the process; the app's [EventBusCore] is one of them. */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    /**
     * Lazy, so the provider is built on first use; NewInstanceFactory needs a public no-argument
     * constructor, which EventBusCore has.
     */
    private val provider by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()) }

    /**
     * PublishedApi lets the public inline getters call this internal function.
     */
    @PublishedApi
    internal fun <T : ViewModel> of(modelClass: Class<T>): T = provider[modelClass]

    inline fun <reified T : ViewModel> getApplicationScopeViewModel(): T = of(T::class.java)
    inline fun <reified T : ViewModel> getViewModel(): T = of(T::class.java)
    inline fun <reified T : ViewModel> getScopeViewModel(): T = of(T::class.java)
    inline fun <reified T : ViewModel> getEventViewModelInstance(): T = of(T::class.java)
    inline fun <reified T : ViewModel> getApplicationScopeViewModelProvider(): T = of(T::class.java)
    inline fun <reified T : ViewModel> get(): T = of(T::class.java)

    fun a(): EventBusCore = of(EventBusCore::class.java)
    fun getEventBusCore(): EventBusCore = a()
    fun getEventBus(): EventBusCore = a()
    fun getCore(): EventBusCore = a()
    fun getBus(): EventBusCore = a()
    fun flowBus(): EventBusCore = a()
    fun eventBus(): EventBusCore = a()

    @get:JvmName("eventBusProperty")
    val eventBus: EventBusCore get() = a()
    val globalEvent: EventBusCore get() = a()
    val eventBusCoreByFlow: EventBusCore get() = a()

    fun postEvent(event: Any) = a().sendEvent(event)

    inline fun <reified T : Any> on(
        lifecycleOwner: LifecycleOwner, state: Lifecycle.State = Lifecycle.State.STARTED,
        context: CoroutineDispatcher = Dispatchers.Main.immediate, noinline onReceived: (T) -> Unit
    ): Job = a().observeEvent(lifecycleOwner, T::class.java.name, state, context, false, onReceived)
}
