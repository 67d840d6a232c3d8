/*
 * Select implementation built with a null argument to SelectImplementation. Its constructor is
 * protected, so instances come only from subclasses, and n, o and h are final.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() :
    SelectImplementation<R>(null) {
    final override fun n(impl: SelectClause0Impl, block: suspend () -> R) {
        val processResult = a
        throw NullPointerException()
    }
    final override fun <Q> o(
        clause: SelectClause1<Q>,
        block: suspend (Q) -> R
    ) {
        throw NullPointerException()
    }
    @PublishedApi
    final override suspend fun h(): R {
        throw NullPointerException()
    }
}
