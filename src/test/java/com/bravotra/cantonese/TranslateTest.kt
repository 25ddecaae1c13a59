/*
 * Runs the translate flow against the local TranslationServer, which the companion object starts
 * once and every test shares. Requests are answered on other threads, so await polls while
 * draining the main looper until the reply's effects show. The serving helper builds one-off
 * servers for a refusal, an empty answer and a held answer. The Cantonese screen is opened through
 * the main screen's button so that it gets the real intent extras.
 */
package com.bravotra.cantonese

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import com.bravotra.cantonese.activity.MainRecognitionActivity
import com.bravotra.cantonese.activity.TextTransActivity
import com.bravotra.cantonese.activity.TextTransResultActivity
import com.sun.net.httpserver.HttpServer
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.TranslationServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    companion object {
        /**
         * Port 0 takes a free port; the server is not stopped in this file, so it lives as long as
         * the test process.
         */
        val server: TranslationServer = TranslationServer.start(0)
    }

    @Before
    fun useStub() {
        // The companion state outlives each test and one test points the URL elsewhere, so every
        // test sets it back first.
        UrlConfig.translateUrl = server.url()
    }

    /** The translate screen as the Cantonese button of the main screen opens it. */
    private fun openCantonese(): ActivityController<TextTransActivity> {
        val main = Robolectric.buildActivity(MainRecognitionActivity::class.java).setup().get()
        main.findViewById<View>(R.id.yue_button)!!.performClick()
        // The screen is built from the very intent the main screen started, so its title extra
        // comes from that screen.
        return Robolectric.buildActivity(TextTransActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    private fun translate(screen: TextTransActivity, text: String) {
        screen.binding.etInput.setText(text)
        screen.binding.btnTranslate.performClick()
        // Runs the main-thread work of the click; the network reply comes later and is waited for
        // by await.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout, leaving the caller's
     * assertion to fail; each round drains the looper so callbacks posted by the reply run.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
    }

    /** A server on this machine that answers every request with [json], once [first] returns. */
    private fun serving(json: String, first: () -> Unit = {}): HttpServer {
        // Backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The context "/" matches every path; first() runs on the server's thread before the
        // answer is written, so it can hold the answer back.
        server.createContext("/") { exchange ->
            first()
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }

    @Test
    fun translatesAndOpensTheResult() {
        val screen = openCantonese().get()
        translate(screen, "你好")
        // peek leaves the intent in place, so the next line still gets it.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(TextTransResultActivity::class.java.name, result.component!!.className)
        assertEquals("粤语翻译结果", result.getStringExtra("title"))
        // The local server echoes the target language in brackets, so "[zh]" shows the screen
        // asked for "zh" and its sign matched; a bad sign gives status false instead.
        assertEquals("[zh]你好", result.getStringExtra("result"))
        assertTrue(screen.binding.btnTranslate.isEnabled)
    }

    @Test
    fun aLongTextGoesInSignedPiecesAndComesBackInOrder() {
        val screen = openCantonese().get()
        // 4500 characters cycling a to z, long enough to need splitting.
        val text = (0 until 4500).map { 'a' + it % 26 }.joinToString("")
        translate(screen, text)
        await { shadowOf(screen).peekNextStartedActivity() != null }
        // chunked(2000) gives pieces of 2000, 2000 and 500, each marked and joined in order, so
        // the screen must split at 2000, sign each piece and join the replies in their order.
        val expected = text.chunked(2000).joinToString("") { "[zh]$it" }
        assertEquals(expected, shadowOf(screen).nextStartedActivity.getStringExtra("result"))
    }

    @Test
    fun blankInputSendsNothing() {
        val screen = openCantonese().get()
        // Input of only spaces counts as empty: the test expects a toast, no request and the
        // progress bar still GONE.
        translate(screen, "   ")
        assertEquals("请输入原文", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
    }

    @Test
    fun aRefusedEmptyOrUnansweredRequestShowsBusy() {
        val refusing = serving("""{"status":false,"reason":"refused"}""")
        val empty = serving("""{"status":true,"toText":" "}""")
        // Three failing cases: status false, a toText that is only a space, and a path "/none" on
        // which the shared server has no handler, so that request fails.
        for (url in listOf(refusing, empty).map { "http://localhost:${it.address.port}/" } + server.url().replace("/translate", "/none")) {
            UrlConfig.translateUrl = url
            // The toast is reset so that await waits for this round's toast and not the last one.
            ShadowToast.reset()
            val screen = openCantonese().get()
            translate(screen, "你好")
            await { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast())
            assertTrue(screen.binding.btnTranslate.isEnabled)
            assertEquals(View.GONE, screen.binding.progressBar.visibility)
            assertNull(shadowOf(screen).nextStartedActivity)
        }
        // The one-off servers are stopped only after every case has run.
        refusing.stop(0)
        empty.stop(0)
    }

    @Test
    fun progressWhileWaitingAndNothingAfterLeaving() {
        // This server holds its answer until the screen is gone.
        val leaving = CountDownLatch(1)
        // The handler blocks on the latch, so the reply waits until the screen is destroyed.
        val holding = serving("""{"status":true,"toText":"你好"}""") { leaving.await() }
        UrlConfig.translateUrl = "http://localhost:${holding.address.port}/"
        val controller = openCantonese()
        translate(controller.get(), "你好")
        // While the request is open, the progress bar shows and the translate button is disabled.
        assertEquals(View.VISIBLE, controller.get().binding.progressBar.visibility)
        assertFalse(controller.get().binding.btnTranslate.isEnabled)
        // The screen goes through pause, stop and destroy before any answer arrives.
        controller.pause().stop().destroy()
        leaving.countDown()
        holding.stop(10) // returns once the held answer has been sent
        // Gives the client time to receive the late reply and post its work, which idle then runs;
        // no result screen may start from a destroyed screen.
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun resultScreenCopiesItsText() {
        val intent = Intent().putExtra("title", "粤语翻译结果").putExtra("result", "[zh]你好")
        val result = Robolectric.buildActivity(TextTransResultActivity::class.java, intent).setup().get()
        assertEquals("粤语翻译结果", result.binding.titleBar.tvTitle.text)
        result.binding.btnCopy.performClick()
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[zh]你好", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        result.binding.titleBar.btnBack.performClick()
        assertTrue(result.isFinishing)

        // A result of a single space with no title extra; the clip is cleared first so that
        // hasPrimaryClip shows this copy stored nothing, rather than the earlier one.
        val blank = Robolectric.buildActivity(TextTransResultActivity::class.java, Intent().putExtra("result", " ")).setup().get()
        clipboard.clearPrimaryClip()
        blank.binding.btnCopy.performClick()
        assertEquals("文本不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())
    }
}
