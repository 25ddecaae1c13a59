/*
 * Clicks through the main, setting and web screens and reads each intent they start from
 * Robolectric's shadow, without opening the target screen. Both main screen classes get the same
 * button checks. Setting items open web pages with URL and title extras, and a long press on the
 * version item copies a string. The WebView clients are called by hand because no page loads here.
 * The last test checks back navigation across the web and setting screens.
 */
package com.bravotra.cantonese

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Button
import com.bravotra.cantonese.activity.MainActivity
import com.bravotra.cantonese.activity.MainRecognitionActivity
import com.bravotra.cantonese.activity.SettingActivity
import com.bravotra.cantonese.activity.TextTransActivity
import com.bravotra.cantonese.activity.WebViewActivity
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * nextStartedActivity removes and returns the latest started intent; a click that starts
     * nothing gives null, which fails at the caller's component access.
     */
    private fun clickAndOpen(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id)!!.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun mainScreensOpenTheTranslatorsAndSettings() {
        // The same ids and expected titles are checked on both main screen classes.
        for (screen in listOf(MainRecognitionActivity::class.java, MainActivity::class.java)) {
            val main = Robolectric.buildActivity(screen).setup().get()
            for ((id, title) in listOf(R.id.yue_button to "粤语翻译", R.id.de_button to "德语翻译", R.id.fr_button to "法语翻译")) {
                val intent = clickAndOpen(main, id)
                assertEquals(TextTransActivity::class.java.name, intent.component!!.className)
                assertEquals(title, intent.getStringExtra("title"))
            }
            assertEquals(SettingActivity::class.java.name, clickAndOpen(main, R.id.setting_button).component!!.className)
            // The main screens are expected to stay open on back.
            main.onBackPressed()
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun settingItemsOpenTheirPages() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("设置", setting.mDataBinding.toolbar.title.text)
        // Feedback and version both lead to the about page with an empty title; the empty string
        // must be present as an extra, since a missing extra would read as null and fail.
        val pages = listOf(R.id.privacy_policy_button to (UrlConfig.privacyUrl to "隐私政策"),
            R.id.user_agreement_button to (UrlConfig.agreementUrl to "用户协议"),
            R.id.feedback_item to (UrlConfig.aboutUrl to ""), R.id.version_item to (UrlConfig.aboutUrl to ""))
        for ((id, page) in pages) {
            val intent = clickAndOpen(setting, id)
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("url") to intent.getStringExtra("title"))
        }
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(setting.findViewById<Button>(R.id.version_item)!!.performLongClick())
        val clip = (setting.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text must be the icp string resource.
        assertEquals(setting.getString(R.string.icp), clip.getItemAt(0).text)
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())
        setting.mDataBinding.toolbar.back.performClick()
        assertTrue(setting.isFinishing)
    }

    @Test
    fun webPageLoadsShowsProgressAndErrors() {
        val intent = Intent().putExtra("url", UrlConfig.aboutUrl).putExtra("title", "关于")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = web.binding.webView
        assertEquals("关于", web.binding.titleBar.title.text)
        assertEquals(UrlConfig.aboutUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertEquals(100, webView.settings.textZoom)

        // Robolectric loads no pages, so the chrome client's progress callback is called directly;
        // the value 60 must reach the progress bar.
        webView.webChromeClient!!.onProgressChanged(webView, 60)
        assertEquals(60, web.binding.progressBar.progress)
        val client = webView.webViewClient
        // Calls start, error and finish in the order a failed load takes; the error's description
        // becomes the toast text.
        client.onPageStarted(webView, UrlConfig.aboutUrl, null)
        client.onReceivedError(webView, -2, "net::ERR_FAILED", UrlConfig.aboutUrl)
        assertEquals("net::ERR_FAILED", ShadowToast.getTextOfLatestToast())
        client.onPageFinished(webView, UrlConfig.aboutUrl)
        // After a finish that followed an error, the error view shows and the progress bar is made
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, web.binding.errorView.visibility)
        assertEquals("加载错误", web.binding.errorView.text)
        assertEquals(View.INVISIBLE, web.binding.progressBar.visibility)
    }

    @Test
    fun webBackGoesBackInHistoryThenClosesTheScreens() {
        // The setting screen is built on its own, not started by the web screen, yet the test
        // expects it to finish with it.
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("url", UrlConfig.aboutUrl)).setup().get()
        // With history the shadow reports canGoBack, so back must call goBack once and keep the
        // screen.
        shadowOf(web.binding.webView).setCanGoBack(true)
        web.onBackPressed()
        assertEquals(1, shadowOf(web.binding.webView).goBackInvocations)
        assertFalse(web.isFinishing)
        shadowOf(web.binding.webView).setCanGoBack(false)
        web.binding.titleBar.back.performClick()
        // Posted work runs before the check that both the web and the setting screens are
        // finishing.
        shadowOf(getMainLooper()).idle()
        assertTrue(web.isFinishing && setting.isFinishing)
    }
}
