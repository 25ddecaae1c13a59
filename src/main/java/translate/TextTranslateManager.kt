/*
 * Each piece runs on the shared thread pool; answers gather in a locked list, and the worker that
 * adds the last one builds the outcome. Every callback passes through deliver, which posts to the
 * main looper.
 */
package translate

import android.os.Handler
import android.os.Looper
import app.thread.DaemonThreadFactory
import com.bravotra.cantonese.network.bean.MultDataResponse2
import com.bravotra.cantonese.network.bean.TextTransNewReq
import com.bravotra.cantonese.network.bean.TextTransNewRes
import com.google.gson.Gson
import config.UrlConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Sends a text to the translation server in signed pieces of at most 2000 characters and joins
 * the answers in the text's order. Requests run on daemon threads; callbacks arrive on the main
 * thread, and none once cancelled or without a callback.
 */
class TextTranslateManager {
    var callback: TextTransCallback? = null

    /**
     * Volatile because it may be set from any thread; it only silences callbacks, and requests
     * already started still run.
     */
    @Volatile
    var cancelled = false

    private val mainHandler = Handler(Looper.getMainLooper())

    fun translate(text: String, fromLang: String, toLang: String) {
        // A 4500-character text gives pieces of 2000, 2000 and 500; an empty text gives none, so
        // only onRequestDone is delivered.
        val pieces = text.chunked(PIECE_SIZE)
        val responses = ArrayList<MultDataResponse2>()
        deliver { onRequestDone() }
        for ((index, piece) in pieces.withIndex()) {
            executor.execute {
                val response = MultDataResponse2(index.toString(), request(piece, fromLang, toLang))
                synchronized(responses) {
                    responses.add(response)
                    // Answers arrive in any order; the worker whose add makes the count match
                    // calls finish while still holding the lock.
                    if (responses.size == pieces.size) {
                        finish(responses)
                    }
                }
            }
        }
    }

    private fun finish(responses: List<MultDataResponse2>) {
        // A piece fails when it had no answer or its isStatus is not true; the first failure in
        // arrival order decides the error.
        val failed = responses.firstOrNull { it.dataResponse?.isStatus != true }
        if (failed == null) {
            // Pieces answered as 2, 0, 1 are sorted back to 0, 1, 2 before joining; a missing
            // toText adds nothing.
            val result = responses.sortedBy { it.requestTag.toInt() }.joinToString("") { it.dataResponse.toText.orEmpty() }
            deliver { onResult(result, null, null, false) }
        } else if (failed.dataResponse == null) {
            deliver { onError(ERROR_NO_ANSWER, null) }
        } else {
            deliver { onError(ERROR_REFUSED, failed.dataResponse.reason) }
        }
    }

    private fun deliver(block: TextTransCallback.() -> Unit) {
        mainHandler.post {
            if (!cancelled) {
                callback?.block()
            }
        }
    }

    /**
     * Sends one piece; null when the server gives no answer.
     */
    private fun request(piece: String, fromLang: String, toLang: String): TextTransNewRes? {
        val req = TextTransNewReq().apply {
            this.fromLang = fromLang
            this.toLang = toLang
            fromText = piece
            withDiff = false
            timestamp = System.currentTimeMillis()
            // The sign covers this piece's text and the same timestamp sent with it; for "ab" at
            // 1000 the hashed string is "ab1000".
            sign = sign(piece, timestamp)
        }
        // Timeouts, connection failures and HTTP error statuses surface as IOException and become
        // null, which finish reports as ERROR_NO_ANSWER.
        return try {
            val connection = URL(UrlConfig.translateUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.outputStream.use { it.write(gson.toJson(req).toByteArray()) }
            val body = connection.inputStream.use { String(it.readBytes()) }
            gson.fromJson(body, TextTransNewRes::class.java)
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        const val PIECE_SIZE = 2000
        const val ERROR_REFUSED = 1
        const val ERROR_NO_ANSWER = 2
        private const val TIMEOUT_MS = 15000

        private val gson = Gson()
        /**
         * Shared by all instances; its daemon threads, named text-translate, do not keep the
         * process alive.
         */
        private val executor = Executors.newCachedThreadPool(DaemonThreadFactory("text-translate", true))

        /**
         * The sign of a piece: the MD5 of its text followed by its timestamp, in hex.
         */
        fun sign(text: String, timestamp: Long): String =
            MessageDigest.getInstance("MD5").digest((text + timestamp).toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
