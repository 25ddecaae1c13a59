/*
 * The name and immediate flag only affect toString; equality and hashing depend on the handler
 * alone.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

internal class HandlerContext(
    private val handler: Handler,
    private val name: String? = null,
    private val invokeImmediately: Boolean = false
) : MainDispatcherBase() {
    /**
     * Holds the immediate variant; an instance built with invokeImmediately set is its own
     * immediate variant from the start.
     */
    @Volatile
    private var _immediate = if (invokeImmediately) this else null

    /**
     * A non-immediate instance builds its immediate twin once, at construction:
     * HandlerContext(h).immediate is HandlerContext(h, name, true), whose immediate is itself.
     */
    override val immediate: HandlerContext =
        _immediate ?: HandlerContext(handler, name, true)
            .also { _immediate = it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // The non-immediate variant always posts, while the immediate one posts only when the
        // calling thread's Looper is not the handler's.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The Boolean returned by post is ignored.
        handler.post(block)
    }

    override fun equals(other: Any?): Boolean {
        // The comparison is by handler identity, so an instance and its immediate twin are equal.
        return (other is HandlerContext && other.handler === handler)
    }

    override fun hashCode(): Int {
        return System.identityHashCode(handler)
    }

    /**
     * A non-null result from toStringInternalImpl wins; otherwise the name, or the handler text,
     * is used, gaining ".immediate" for the immediate variant, e.g. "Main.immediate".
     */
    override fun toString(): String =
        toStringInternalImpl()
            ?: (name ?: handler.toString()).let { if (invokeImmediately) "$it.immediate" else it }

}
