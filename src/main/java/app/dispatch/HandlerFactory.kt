package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper

internal object HandlerFactory {

    /**
     * An async Handler comes from the static createAsync on API 28 and later, and from the
     * three-argument constructor on older versions. If that constructor is missing, it falls back
     * to an ordinary Handler.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        val handler: Handler
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsync = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // invoke gets null as its receiver because createAsync is static.
                handler = createAsync.invoke(null, looper) as Handler
            } else {
                handler = try {
                    val ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The callback is null and the Boolean is true to ask for the async flag.
                    ctor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // This fallback Handler is not async.
                    Handler(looper)
                }
            }
        } else {
            handler = Handler(looper)
        }
        return handler
    }

    /**
     * Any exception while creating the main-looper handler, including reflection failures from the
     * API 28 branch, leaves this null.
     */
    val dispatcher: MainDispatcherBase? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

}
