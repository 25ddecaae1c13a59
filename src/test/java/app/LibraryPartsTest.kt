/*
 * Robolectric checks of small library parts: the main-thread coroutine dispatcher, the daemon
 * thread factory, the array iterator and the lambda's rendered type.
 */
package app

import android.os.Looper
import android.os.Looper.getMainLooper
import app.dispatch.HandlerFactory
import app.thread.DaemonThreadFactory
import app.util.ArrayIterator
import app.util.RenderableLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun mainDispatcherPostsAndItsImmediateFormRunsInline() {
        val dispatcher = HandlerFactory.dispatcher!!
        val ran = ArrayList<Looper?>()
        // Dispatch only posts: nothing runs until the main looper is idled, and then the block
        // runs once on the main looper.
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ran.add(Looper.myLooper()) })
        assertTrue(ran.isEmpty())
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(getMainLooper()), ran)

        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext))
        // The immediate form skips posting on the main thread but still needs a dispatch from
        // another thread, and it equals the dispatcher itself.
        assertFalse(dispatcher.immediate.isDispatchNeeded(EmptyCoroutineContext))
        var offMain = false
        Thread { offMain = dispatcher.immediate.isDispatchNeeded(EmptyCoroutineContext) }.apply { start(); join() }
        assertTrue(offMain)
        assertEquals(dispatcher, dispatcher.immediate)
    }

    @Test
    fun daemonThreadFactoryNamesItsThreads() {
        // The given name becomes the thread's name, and the flag decides whether the thread is a
        // daemon.
        val thread = DaemonThreadFactory("worker", true).newThread {}
        assertEquals("worker", thread.name)
        assertTrue(thread.isDaemon)
        assertFalse(DaemonThreadFactory("worker", false).newThread {}.isDaemon)
    }

    @Test
    fun arrayIteratorEndsAndKeepsItsPosition() {
        val iterator = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), listOf(iterator.next(), iterator.next()))
        // After two items next throws, and position stays at 2 rather than moving past the end.
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertEquals(2, iterator.position)
        assertFalse(iterator.hasNext())
        assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }
    }

    @Test
    fun renderableLambdaRendersItsFunctionType() {
        val lambda = object : RenderableLambda<Int>(1), (String) -> Int {
            override fun invoke(p: String) = p.length
        }
        // The lambda takes one String and returns an Int, and it renders its type with boxed class
        // names, so Int shows as java.lang.Integer.
        assertEquals("Function1<java.lang.String, java.lang.Integer>", lambda.toString())
    }
}
