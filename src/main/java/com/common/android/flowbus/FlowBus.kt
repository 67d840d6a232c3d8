/*
 * Top-level shortcuts that reach the single EventBusCore held by ApplicationScopeViewModelProvider
 * and key events by the Java class name of their type. The lifecycle variants all end in
 * bus.observeEvent with isSticky false, so none of them replays an event posted before they
 * started. They default to STARTED and Dispatchers.Main.immediate.
 */
package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Shortcuts to the app-wide EventBusCore; events are keyed by their class name.

@PublishedApi
internal val bus: EventBusCore get() = ApplicationScopeViewModelProvider.a()

/**
 * Uses the name of the reified type itself. sendEvent keys an event by its runtime class, so
 * observing a supertype of the posted class receives nothing.
 */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    noinline onReceived: (T) -> Unit
): Job = bus.observeEvent(this, T::class.java.name, minActiveState, dispatcher, false, onReceived)

/**
 * Only reorders the arguments so the state can come first.
 */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = observeEvent(dispatcher, state, onReceived)

/** Observes in [scope] as long as it is active, with no lifecycle. */
inline fun <reified T : Any> observeEvent(scope: CoroutineScope, noinline onReceived: (T) -> Unit): Job =
    bus.observeWithoutLifecycle(scope, T::class.java.name, onReceived)

inline fun <reified T : Any> LifecycleOwner.flowBus(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = observeEvent(dispatcher, state, onReceived)

inline fun <reified T : Any> LifecycleOwner.flowObserver(
    lifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = observeEvent(dispatcher, lifecycle, onReceived)

/**
 * observeFlow, flowEventBus and eventBusFreeOf take the owner as an argument but behave exactly
 * like owner.observeEvent.
 */
inline fun <reified T : Any> observeFlow(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = owner.observeEvent(dispatcher, state, onReceived)

inline fun <reified T : Any> flowEventBus(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = owner.observeEvent(dispatcher, state, onReceived)

inline fun <reified T : Any> eventBusFreeOf(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
): Job = owner.observeEvent(dispatcher, state, onReceived)

/**
 * Takes the class at run time instead of a reified type, so it works where T is not known at
 * compile time.
 */
fun <T : Any> LifecycleOwner.observeFlow(
    eventClass: Class<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    onReceived: (T) -> Unit
): Job = bus.observeEvent(this, eventClass.name, state, dispatcher, false, onReceived)

/** Observes the events posted under [eventName]. */
fun LifecycleOwner.collectIn(
    eventName: String,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    onReceived: (Any) -> Unit
): Job = bus.observeEvent(this, eventName, state, dispatcher, false, onReceived)

/** Posts [event] under its class name. */
fun postEvent(event: Any) = bus.sendEvent(event)

fun flowEventPost(event: Any) = bus.sendEvent(event)

/**
 * Keys by the static type T, so a value held as a supertype is posted under the supertype's name,
 * unlike sendEvent, which uses the runtime class. The JvmName keeps it apart from postEvent(Any)
 * on the JVM.
 */
@JvmName("postEventOf")
inline fun <reified T : Any> T.postEvent() = bus.postEvent(this, T::class.java.name)

/**
 * post and sendEvent key by the runtime class name.
 */
fun Any.post() = bus.sendEvent(this)

fun Any.sendEvent() = bus.sendEvent(this)
