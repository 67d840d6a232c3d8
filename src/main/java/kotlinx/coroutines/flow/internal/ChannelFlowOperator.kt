/*
 * Base for flow operators that turn the upstream flow w into downstream values, where subclasses
 * supply only k. collect skips creating a channel when capacity is OPTIONAL_CHANNEL and the merged
 * context keeps the collector's dispatcher. Otherwise it defers to ChannelFlow, whose producer
 * calls collectTo, which gives k a collector that sends into the channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

/**
 * @param capacity 缓冲区大小
 * @param context 协程上下文
 * @param overflow 缓冲区溢出策略
 * @param w 源流
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    overflow: BufferOverflow,
    @JvmField
    public val w: Flow<S>,
) : ChannelFlow<T>(context, capacity, overflow) {

    /**
     * Collects upstream [w] into downstream [collector].
     */
    public abstract suspend fun k(collector: FlowCollector<T>)

    /**
     * There are three outcomes: an unchanged context runs k in place, and a changed context with
     * the same interceptor switches context without dispatching. Any other case, or a capacity
     * other than OPTIONAL_CHANNEL, takes the channel path.
     */
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path when channel creation is not needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            val newContext = collectContext.newCoroutineContext(context)
            // When context adds no new elements, merging returns the collector's own context, so k
            // runs directly with no switch.
            if (newContext == collectContext) {
                return k(collector)
            }

            // Here only non-interceptor elements differ, so the context elements are swapped on
            // the current thread instead of dispatching.
            if (newContext[ContinuationInterceptor] ==
                collectContext[ContinuationInterceptor]) {
                // Same dispatcher: collect in the new context without dispatching, emitting back in the original one
                val originalContextCollector = if (collector is SendingCollector<*> || collector is NopCollector) {
                    collector
                } else {
                    // Other collectors are wrapped so that each emit runs back in collectContext,
                    // while SendingCollector and NopCollector are passed through as is.
                    UndispatchedContextCollector(collector, collectContext)
                }
                return withContextUndispatched(
                    newContext,
                    originalContextCollector,
                    threadContextElements(newContext),
                ) { it: FlowCollector<T> -> k(it) }
            }
        }

        // A different dispatcher, or a real buffer capacity, needs a channel between the producer
        // and this collector.
        super.collect(collector)
    }

    public final override suspend fun collectTo(scope: ProducerScope<T>) {
        // This runs inside the channel producer, and each value that k emits is sent into scope.
        k(SendingCollector(scope))
    }

    public final override fun toString(): String = "$w -> ${super.toString()}"
}
