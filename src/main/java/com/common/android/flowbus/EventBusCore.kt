/*
 * Keeps two maps of shared flows per event name: one without replay for ordinary observers and one
 * replaying the last value for sticky ones. Posting writes to both, and each observer collects
 * only the one chosen by isSticky. Lifecycle observers run in the owner's lifecycleScope, so they
 * stop when it is destroyed; observeWithoutLifecycle runs in the caller's scope instead. The many
 * same-shaped post and observe overloads all end in postEvent(value, eventName) and the generic
 * observeEvent.
 */
package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide event bus: one SharedFlow per event name (by convention the event's class name).
 * An observer gets the events posted while it is below its state once it is back at that state; a
 * sticky observer also gets the last event posted before it started.
 */
class EventBusCore : ViewModel() {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    /**
     * getOrPut on a ConcurrentHashMap keeps a single flow per name even when two threads race, so
     * posters and observers always meet on the same flow. The unbounded extra buffer means tryEmit
     * never fails or drops a value because of a slow collector.
     */
    private fun flowOf(eventName: String, isSticky: Boolean) = (if (isSticky) stickyFlows else flows)
        .getOrPut(eventName) { MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE) }

    /** Delivers [eventName] events to [onReceived] on [immediate] when [lifecycleOwner] is at least [state]. */
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        state: Lifecycle.State,
        immediate: CoroutineDispatcher,
        isSticky: Boolean = false,
        onReceived: (T) -> Unit
    ): Job = lifecycleOwner.lifecycleScope.launch(immediate) {
        // Collection suspends inside withStateAtLeast, so later events wait in the flow's buffer
        // and arrive in the order they were posted.
        flowOf(eventName, isSticky).collect {
            // An event that comes while the owner is below [state] waits until it is back there.
            @Suppress("UNCHECKED_CAST")
            lifecycleOwner.lifecycle.withStateAtLeast(state) { onReceived(it as T) }
        }
    }

    /**
     * The JvmName keeps this Any-typed overload from clashing on the JVM with the generic one,
     * whose erased signature is the same.
     */
    @JvmName("observeAnyEvent")
    fun observeEvent(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, isSticky: Boolean = false, onReceived: (Any) -> Unit
    ): Job = observeEvent<Any>(lifecycleOwner, eventName, state, immediate, isSticky, onReceived)

    inline fun <reified T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner, state: Lifecycle.State,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate, noinline onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, T::class.java.name, state, dispatcher, false, onReceived)

    inline fun <reified T : Any> eventHandlerMain(
        lifecycleOwner: LifecycleOwner, listenInState: Lifecycle.State = Lifecycle.State.STARTED,
        noinline onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, T::class.java.name, listenInState, Dispatchers.Main.immediate, false, onReceived)

    /**
     * Same as observeEvent; cAny and bAny below carry JvmNames for the same clash.
     */
    fun <T : Any> c(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, isSticky: Boolean = false, onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, eventName, state, immediate, isSticky, onReceived)

    @JvmName("cAny")
    fun c(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, isSticky: Boolean = false, onReceived: (Any) -> Unit
    ): Job = observeEvent<Any>(lifecycleOwner, eventName, state, immediate, isSticky, onReceived)

    fun <T : Any> b(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, isSticky: Boolean = false, onReceived: (T) -> Unit
    ): Job = observeEvent(lifecycleOwner, eventName, state, immediate, isSticky, onReceived)

    @JvmName("bAny")
    fun b(
        lifecycleOwner: LifecycleOwner, eventName: String, state: Lifecycle.State,
        immediate: CoroutineDispatcher, isSticky: Boolean = false, onReceived: (Any) -> Unit
    ): Job = observeEvent<Any>(lifecycleOwner, eventName, state, immediate, isSticky, onReceived)

    /** Collects [eventName] events in [scope], with no lifecycle. */
    fun <T : Any> observeWithoutLifecycle(scope: CoroutineScope, eventName: String, onReceived: (T) -> Unit): Job =
        scope.launch {
            // Reads the non-sticky flow, so only events posted after collection starts are
            // received.
            @Suppress("UNCHECKED_CAST")
            flowOf(eventName, false).collect { onReceived(it as T) }
        }

    /** Posts [value] to the observers of [eventName]; with none, only a later sticky observer gets it. */
    fun postEvent(value: Any, eventName: String) {
        // tryEmit never suspends, so posting works from plain code on any thread.
        flowOf(eventName, false).tryEmit(value)
        // The sticky flow keeps only the latest value; for example, after A then B are posted, a
        // sticky observer that starts later sees only B.
        flowOf(eventName, true).tryEmit(value)
    }

    /**
     * The argument order is swapped; d and c below also take the name first.
     */
    fun postEvent(eventName: String, value: Any) = postEvent(value, eventName)
    fun postValue(value: Any, eventName: String) = postEvent(value, eventName)
    fun commendEvent(value: Any, eventName: String) = postEvent(value, eventName)
    fun e(value: Any, eventName: String) = postEvent(value, eventName)
    fun d(eventName: String, value: Any) = postEvent(value, eventName)
    fun c(eventName: String, value: Any) = postEvent(value, eventName)

    /** Posts [event] under its class name. */
    fun sendEvent(event: Any) = postEvent(event, event.javaClass.name)
}
