package helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Screens are laid out full screen under a transparent status bar; this keeps the given view, or
 * the activity's content view when none is given, below the status bar.
 */
class ActivityHelper(activity: Activity, view: View?) {

    init {
        val target = view ?: activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // The platform's status bar height. When the resource is missing, id is 0 and no padding
        // is added.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // Adds to the existing top padding, so building this twice for one view pads it twice.
        target?.run { setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom) }
    }
}
