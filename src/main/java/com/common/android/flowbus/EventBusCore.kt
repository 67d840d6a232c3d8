package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide event bus: one SharedFlow per event name (by convention the event's class name).
 * Events are not replayed: an event posted while an observer is below its state is not delivered.
 */
class EventBusCore : ViewModel() {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(eventName: String) =
        flows.getOrPut(eventName) { MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE) }

    /** Delivers [eventName] events to [onReceived] on [immediate] while [lifecycleOwner] is at least [state]. */
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        state: Lifecycle.State,
        immediate: CoroutineDispatcher,
        onReceived: (T) -> Unit
    ): Job = lifecycleOwner.lifecycleScope.launch(immediate) {
        lifecycleOwner.repeatOnLifecycle(state) {
            @Suppress("UNCHECKED_CAST")
            flowOf(eventName).collect { onReceived(it as T) }
        }
    }

    @JvmName("observeAnyEvent")
    fun observeEvent(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, onReceived: (Any) -> Unit
    ): Job = observeEvent<Any>(lifecycleOwner, eventName, state, immediate, onReceived)

    inline fun <reified T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner, state: Lifecycle.State,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate, noinline onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, T::class.java.name, state, dispatcher, onReceived)

    inline fun <reified T : Any> eventHandlerMain(
        lifecycleOwner: LifecycleOwner, listenInState: Lifecycle.State = Lifecycle.State.STARTED,
        noinline onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, T::class.java.name, listenInState, Dispatchers.Main.immediate, onReceived)

    fun <T : Any> c(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, eventName, state, immediate, onReceived)

    fun <T : Any> b(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, eventName, state, immediate, onReceived)

    /** Collects [eventName] events in [scope], with no lifecycle. */
    fun <T : Any> observeWithoutLifecycle(scope: CoroutineScope, eventName: String, onReceived: (T) -> Unit): Job =
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            flowOf(eventName).collect { onReceived(it as T) }
        }

    /** Posts [value] to the observers of [eventName]; with none, it is dropped. */
    fun postEvent(value: Any, eventName: String) {
        flowOf(eventName).tryEmit(value)
    }

    fun postValue(value: Any, eventName: String) = postEvent(value, eventName)
    fun commendEvent(value: Any, eventName: String) = postEvent(value, eventName)
    fun e(value: Any, eventName: String) = postEvent(value, eventName)
    fun d(eventName: String, value: Any) = postEvent(value, eventName)

    /** Posts [event] under its class name. */
    fun sendEvent(event: Any) = postEvent(event, event.javaClass.name)
}
