/*
 * Common base for the app's activities: each registers with AppManager on create and unregisters
 * on destroy. Each also gets a transparent status bar with dark icons over a full-screen layout.
 * It shares helpers for starting another activity with optional extras and for showing one toast
 * at a time.
 */
package com.bravotra.cantonese.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

open class BaseActivity : AppCompatActivity(),
    View.OnClickListener {

    private val liveDataList: ArrayList<LiveData<*>> = ArrayList()

    private var toast: Toast? = null
    /**
     * Main-thread handler for subclasses; onDestroy clears its pending callbacks so none run after
     * the activity is gone.
     */
    protected var handler: Handler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        AppManager.exit()
    }

    override fun onClick(v: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.add(this)

        // 隐藏StatusBar，并保留占位
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // 改变字体为黑色
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    open fun navigateTo(activity: Class<out AppCompatActivity>, bundle: Bundle? = null) {
        val intent = Intent(this, activity).apply {
            bundle?.run(this::putExtras)
        }
        startActivity(intent)
    }

    fun showToast(string: String) {
        // Cancelling the previous toast first means rapid calls replace the message rather than
        // queue behind it.
        toast?.cancel()
        toast = Toast.makeText(this, string, Toast.LENGTH_SHORT).apply { show() }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.remove(this)
        handler.removeCallbacksAndMessages(null)
        for (liveData in liveDataList) {
            liveData.removeObservers(this)
        }
    }
}
