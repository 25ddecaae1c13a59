/*
 * Makes threads for an executor, each with the same given name and daemon setting.
 */
package app.thread

import java.util.concurrent.ThreadFactory

/**
 * to generate Thread Object
 */
class DaemonThreadFactory(
    val name: String, val daemon: Boolean
) : ThreadFactory {

    override fun newThread(r: Runnable): Thread {
        val result = Thread(r, name)
        result.isDaemon = daemon
        return result
    }
}
