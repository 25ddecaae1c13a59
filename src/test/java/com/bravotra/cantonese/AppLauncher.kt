package com.bravotra.cantonese

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import config.UrlConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.TranslationServer

/**
 * The app's start under Robolectric, its host here: runs the translation server's stand-in,
 * creates the application and the launcher activity from the manifest, runs the main looper and
 * prints the screen that shows and the texts on it. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        // Points the app at the stub before the application and activity exist, so every translate
        // request goes to it. Port 0 takes any free port.
        UrlConfig.translateUrl = TranslationServer.start(0).url()
        val context = RuntimeEnvironment.getApplication()
        // The manifest must declare a launcher activity, or this throws.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Runs work posted during setup, such as a dialog shown later, before the screen is
        // printed.
        shadowOf(getMainLooper()).idle()
        // The latest dialog may already be dismissed, so only one still showing counts.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Screen: ${activity.javaClass.simpleName}" + if (dialog != null) " with a dialog" else "")
        printTexts((dialog?.window ?: activity.window).decorView)
    }

    private fun printTexts(view: View) {
        // Both INVISIBLE and GONE views are skipped, together with all their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
