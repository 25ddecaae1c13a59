/*
 * Reads every activity declared in the manifest whose class name contains ".ui.rub.", expects
 * exactly 30 of them, and builds each through setup. The first child of the content frame must be
 * exactly a FrameLayout, and the screen's name is the assertion message, so a failure names that
 * screen.
 */
package com.bravotra.cantonese

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StaticScreensTest {

    @Test
    fun everyStaticScreenShowsItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val screens = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.filter { it.contains(".ui.rub.") }
        // Adding or removing such a screen in the manifest changes this count.
        assertEquals(30, screens.size)
        for (name in screens) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertEquals(name, FrameLayout::class.java, content!!.getChildAt(0).javaClass)
        }
    }
}
