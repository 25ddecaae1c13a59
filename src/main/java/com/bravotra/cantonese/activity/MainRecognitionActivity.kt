/*
 * Renders its layout through view binding and registers itself as click listener. onClick maps
 * each button to a destination, sending the three translation buttons to TextTransActivity with a
 * "title" string and the setting button to SettingActivity.
 */
package com.bravotra.cantonese.activity

import android.os.Bundle
import android.view.View
import databinding.ActivityMainRecognitionBinding
import com.bravotra.cantonese.R
import com.bravotra.cantonese.base.BaseActivity

/**
 * Screen opened from launch only when the consent checker holds stored consent.
 */
class MainRecognitionActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityMainRecognitionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before any click, because onClick reads its views
        // through this lateinit field.
        mDataBinding = ActivityMainRecognitionBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        mDataBinding.clickListener = this
    }

    override fun onClick(v: View?) {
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
        // Back press sends the whole task to the background instead of finishing, so the screen
        // survives and returns when the task is resumed.
        moveTaskToBack(true)
    }
}
