package translate

/**
 * Receives a translation's progress and outcome on the main thread.
 */
interface TextTransCallback {
    /**
     * Called once, when sending starts, before any result or error.
     */
    fun onRequestDone()

    fun onError(errorCode: Int, e: String?)

    fun onResult(result: String?, fileUrl: String?, duration: String?, isTimeout: Boolean)
}
