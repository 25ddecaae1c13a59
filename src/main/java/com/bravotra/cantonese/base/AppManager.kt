package com.bravotra.cantonese.base

import android.app.Activity

/**
 * Keeps the app's open screens, in the order they were opened.
 */
object AppManager {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Closes the screen on top.
     */
    fun finishCurrent() {
        // Does nothing when no screen is kept.
        activities.lastOrNull()?.finish()
    }

    /**
     * Closes every screen of the app; the process keeps running.
     */
    fun exit() {
        // The loop runs over a copy, so remove calls made while screens close cannot disturb it.
        for (activity in ArrayList(activities)) {
            activity.finish()
        }
    }
}
