/*
 * Checks that data binding turns each layout into its own generated binding class with the views
 * the screens use, and that the mapper turns down a view whose tag belongs to another layout. The
 * inline helper inflates a layout, compares the binding's exact class with the type argument, then
 * casts and null-checks the views its lambda picks.
 */
package com.bravotra.cantonese

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import databinding.ActivityMainBinding
import databinding.ActivityMainRecognitionBinding
import databinding.ActivitySettingBinding
import databinding.ActivityTextTransBinding
import databinding.ActivityTextTransResultBinding
import databinding.ActivityWebBinding
import databinding.DialogProtocolBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reified so that T::class.java exists at run time; the check is class equality, so a binding
     * of a subclass of T fails too.
     */
    private inline fun <reified T : ViewDataBinding> inflate(layout: Int, views: (T) -> List<View?>) {
        // A null parent with attachToRoot false inflates the layout unattached, so no container
        // view is needed.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
        assertEquals(T::class.java, binding.javaClass)
        // The cast cannot fail once the class check passed; the lambda's views are nullable, so a
        // view missing from the layout shows up as a null and fails here.
        views(binding as T).forEach { assertNotNull(it) }
    }

    @Test
    fun eachLayoutGivesItsBindingWithItsViews() {
        inflate<ActivityMainBinding>(R.layout.activity_main) { listOf(it.yueButton, it.deButton, it.frButton, it.settingButton) }
        inflate<ActivityMainRecognitionBinding>(R.layout.activity_main_recognition) { listOf(it.yueButton, it.settingButton) }
        inflate<ActivitySettingBinding>(R.layout.activity_setting) {
            // Fields such as toolbar.back go through the binding of an included layout, so the
            // included bindings are checked as well.
            listOf(it.toolbar.back, it.toolbar.title, it.versionItem, it.privacyPolicyButton, it.userAgreementButton, it.feedbackItem)
        }
        inflate<ActivityTextTransBinding>(R.layout.activity_text_trans) {
            listOf(it.titleBar.tvTitle, it.titleBar.btnBack, it.etInput, it.btnTranslate, it.tvStartTranslate, it.progressBar)
        }
        inflate<ActivityTextTransResultBinding>(R.layout.activity_text_trans_result) { listOf(it.titleBar.tvTitle, it.tvResult, it.btnCopy) }
        inflate<ActivityWebBinding>(R.layout.activity_web) {
            listOf(it.titleBar.back, it.titleBar.title, it.titleBar.action, it.webView, it.progressBar, it.errorView)
        }
        inflate<DialogProtocolBinding>(R.layout.dialog_protocol) { listOf(it.exitButton, it.cancelButton, it.protocolText) }
    }

    @Test
    fun aWrongTagIsRefused() {
        // The tag names the activity_web layout while the mapper is asked for activity_main, so
        // the two do not match.
        val view = View(context).apply { tag = "layout/activity_web_0" }
        val e = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_main)
        }
        // The message is compared in full: the expected layout name, then the tag as received.
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_web_0", e.message)
    }
}
