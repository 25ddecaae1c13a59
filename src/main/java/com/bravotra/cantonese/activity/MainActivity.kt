/*
 * Inflates the layout with view binding and sets itself as the binding's click listener. onClick
 * then routes taps by comparing the clicked view: each of the three translation buttons opens
 * TextTransActivity with a different localized string under "title", and the setting button opens
 * SettingActivity.
 */
package com.bravotra.cantonese.activity

import android.os.Bundle
import android.view.View
import databinding.ActivityMainBinding
import com.bravotra.cantonese.R
import com.bravotra.cantonese.base.BaseActivity

/**
 * Main screen used when consent is not stored; its buttons match MainRecognitionActivity.
 */
class MainActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        mDataBinding.clickListener = this
    }

    override fun onClick(v: View?) {
        // Views are matched by reference, so a tap on any view outside these four branches is
        // ignored.
        if (v == mDataBinding.yueButton) {
            val data = Bundle()
            data.putString("title", getString(R.string.trans_yue))
            navigateTo(TextTransActivity::class.java, data)
        } else if (v == mDataBinding.deButton) {
            val data = Bundle()
            data.putString("title", getString(R.string.trans_de))
            navigateTo(TextTransActivity::class.java, data)
        } else if (v == mDataBinding.frButton) {
            val data = Bundle()
            data.putString("title", getString(R.string.trans_fr))
            navigateTo(TextTransActivity::class.java, data)
        } else if (v == mDataBinding.settingButton) {
            navigateTo(SettingActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // With true the task is sent back even if this activity is not the task root, so back
        // never finishes this screen.
        moveTaskToBack(true)
    }
}
