/*
 * Builds the settings screen with view binding, a toolbar whose back view and title are set in
 * onCreate, and a long-press handler on the version item. onClick routes taps: back goes through
 * the dispatcher, the privacy and agreement buttons open WebViewActivity with a UrlConfig address
 * and a localized title, and the feedback and version items both open the about page.
 */
package com.bravotra.cantonese.activity

import android.os.Bundle
import android.view.View
import app.web.CopyOnLongClickListener
import databinding.ActivitySettingBinding
import com.bravotra.cantonese.R
import com.bravotra.cantonese.base.BaseActivity
import config.UrlConfig

class SettingActivity : BaseActivity() {
    lateinit var mDataBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        mDataBinding.clickListener = this
        mDataBinding.toolbar.back.setOnClickListener(this)
        mDataBinding.toolbar.title.text = getString(R.string.setting)
        // Long press on the version item goes to CopyOnLongClickListener; a short click opens the
        // about page.
        mDataBinding.versionItem.setOnLongClickListener(CopyOnLongClickListener(this))
    }

    override fun onClick(v: View?) {
        if (v == mDataBinding.toolbar.back) {
            // Going through the dispatcher lets any registered back callbacks run first, before
            // the default finish.
            onBackPressedDispatcher.onBackPressed()
        } else if (v == mDataBinding.privacyPolicyButton) {
            val data = Bundle()
            data.putString("url", UrlConfig.privacyUrl)
            data.putString("title", getString(R.string.privacy_policy))
            navigateTo(WebViewActivity::class.java, data)
        } else if (v == mDataBinding.userAgreementButton) {
            val data = Bundle()
            data.putString("url", UrlConfig.agreementUrl)
            data.putString("title", getString(R.string.user_agreement))
            navigateTo(WebViewActivity::class.java, data)
        } else if (v == mDataBinding.feedbackItem || v == mDataBinding.versionItem) {
            val data = Bundle()
            data.putString("url", UrlConfig.aboutUrl)
            data.putString("title", "")
            navigateTo(WebViewActivity::class.java, data)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
