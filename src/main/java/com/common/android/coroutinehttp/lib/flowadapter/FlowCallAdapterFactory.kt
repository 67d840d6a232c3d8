/*
 * Plugs into Retrofit's adapter lookup: get answers only for Flow return types and returns null
 * otherwise, so Retrofit moves on to its other factories.
 */
package com.common.android.coroutinehttp.lib.flowadapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Lets Retrofit service methods return `Flow<T>`: one call, emitting its body once. */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // The element type is the argument's upper bound, for example User for Flow<out User>.
        return FlowCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    companion object {
        @JvmStatic
        val instance = FlowCallAdapterFactory()
    }
}
