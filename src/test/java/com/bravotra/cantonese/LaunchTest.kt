/*
 * Drives the launch screen's consent flow. On a first launch a protocol dialog fragment tagged
 * "protocol" shows text with coloured and clickable spans. Tapping exit twice stores consent as
 * "has_protocol" in the "preference.common" preferences and, one second later, starts the main
 * recognition screen, while cancel finishes the screen without consent. The back key is consumed,
 * and stored consent skips the dialog. Each test restarts the application first, and the helpers
 * build the screen and drain the main looper before looking for the dialog.
 */
package com.bravotra.cantonese

import android.content.Context
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import app.preference.SdkHolder
import com.bravotra.cantonese.activity.LaunchActivity
import com.bravotra.cantonese.activity.MainRecognitionActivity
import com.bravotra.cantonese.activity.WebViewActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.protocol.ProtocolDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /** The holder is static and outlives each test's application: start the app afresh. */
    @Before
    fun startApp() {
        SdkHolder.instance = null
        RuntimeEnvironment.getApplication().onCreate()
    }

    /**
     * Dialog fragments are committed through posted work, so the looper is drained before any
     * lookup; without it the dialog would not yet be found.
     */
    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        .also { shadowOf(getMainLooper()).idle() }

    /**
     * Gives null when no fragment with that tag was added, which is what laterLaunchSkipsTheDialog
     * checks for.
     */
    private fun dialogOf(launch: LaunchActivity) =
        launch.supportFragmentManager.findFragmentByTag("protocol") as ProtocolDialog?

    private fun stored() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("preference.common", Context.MODE_PRIVATE).getBoolean("has_protocol", false)

    @Test
    fun firstLaunchAgreesOnSecondExitTapAndOpensMain() {
        val launch = launch()
        val dialog = dialogOf(launch)!!
        val text = dialog.dataBinding.protocolText.text as Spanned
        val blue = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // The coloured spans cover the titles with their surrounding brackets, while the clickable
        // spans below cover only the two inner words, one character narrower on each side.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), blue.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Every coloured span must use exactly this parsed colour value.
        assertTrue(blue.all { it.foregroundColor == Color.parseColor("#0F77FE") })
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("用户协议", "隐私政策"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        // The first tap only shows a toast: the dialog stays and nothing is stored yet.
        dialog.dataBinding.exitButton.performClick()
        assertEquals("连续点击两次退出应用", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertFalse(stored())

        dialog.dataBinding.exitButton.performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(stored())
        // idle() runs only tasks due now, so nothing has started yet: the main screen is started
        // after a delay, and idleFor of one second moves the clock far enough for it.
        assertNull(shadowOf(launch).nextStartedActivity)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainRecognitionActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun cancelFinishesLaunchWithoutConsent() {
        val launch = launch()
        dialogOf(launch)!!.dataBinding.cancelButton.performClick()
        // The clock is moved two seconds so that a delayed start, had one been posted, would have
        // run before the check that nothing started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(launch.isFinishing)
        assertNull(shadowOf(launch).nextStartedActivity)
        assertFalse(stored())
    }

    @Test
    fun backKeyKeepsTheDialog() {
        val dialog = dialogOf(launch())!!
        // The dialog reports the key-up as handled; the fragment stays added and records the press
        // in backKeyPressed.
        assertTrue(dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        shadowOf(getMainLooper()).idle()
        assertTrue(dialog.isAdded && dialog.backKeyPressed)
    }

    @Test
    fun spansOpenTheirPages() {
        val launch = launch()
        val text = dialogOf(launch)!!.dataBinding.protocolText.text as Spanned
        val expected = listOf(UrlConfig.agreementUrl to "用户协议", UrlConfig.privacyUrl to "隐私政策")
        // Spans are paired with the expected pages in text order; nextStartedActivity removes each
        // intent it returns, so every pass reads the intent from its own click.
        for ((span, page) in text.getSpans(0, text.length, ClickableSpan::class.java).zip(expected)) {
            span.onClick(dialogOf(launch)!!.dataBinding.protocolText)
            val intent = shadowOf(launch).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("url") to intent.getStringExtra("title"))
        }
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        // commit() writes at once, so the flag is already stored when the launch screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference.common", Context.MODE_PRIVATE)
            .edit().putBoolean("has_protocol", true).commit()
        val launch = launch()
        assertNull(dialogOf(launch))
        // Even without the dialog, the main screen starts only after the same one-second delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainRecognitionActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }
}
