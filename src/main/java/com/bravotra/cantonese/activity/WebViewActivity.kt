/*
 * Shows one page in a WebView, taking an optional title and url from the launching Intent.
 * onCreate builds the binding, wires the title bar's back button, configures WebSettings, attaches
 * the chrome and page clients and exposes this activity to page scripts before loading the url.
 * Back navigation walks the WebView history first and exits through AppManager only when none is
 * left.
 */
package com.bravotra.cantonese.activity

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import com.bravotra.cantonese.base.AppManager
import com.bravotra.cantonese.base.BaseActivity
import databinding.ActivityWebBinding
import helper.ActivityHelper
import app.web.WebViewChromeClient
import app.web.WebViewPageClient

@SuppressLint("SetTextI18n")
class WebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onBackPressed, onClick and showError all read it, so they must not run
     * before onCreate.
     */
    lateinit var binding: ActivityWebBinding
    private var url: String? = null
    var loadFailed = false

    override fun onBackPressed() {
        // After following two links inside the page, two back presses step back through them
        // before the third one exits.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            AppManager.exit()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // The title bar's back arrow takes the same history-first path as the system back key.
            binding.titleBar.back -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title")
        // A missing title leaves the layout's own title text in place.
        title?.let { binding.titleBar.title.text = it }
        url = intent.getStringExtra("url")

        binding.setActivity(this)
        binding.titleBar.back.setOnClickListener(this)

        binding.titleBar.title.gravity = Gravity.CENTER
        binding.titleBar.action.visibility = View.INVISIBLE
        binding.titleBar.action.isEnabled = false

        ActivityHelper(this, null)
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        val webSetting = binding.webView.settings
        //允许访问文件
        webSetting.allowFileAccess = true
        //文字缩放比例固定为100%
        webSetting.textZoom = 100
        //禁止放大缩小
        webSetting.setSupportZoom(false)
        //自适应屏幕
        webSetting.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        //设置可以被显示的屏幕控制
        webSetting.builtInZoomControls = true
        // Makes the WebView honour the page's viewport meta tag instead of a fixed narrow width.
        webSetting.useWideViewPort = true
        //设置WebView支持多窗口
        webSetting.setSupportMultipleWindows(false)
        //开启应用缓存
        webSetting.setAppCacheEnabled(true)
        //设置DOM存储功能
        webSetting.domStorageEnabled = true
        //设置启用javascript
        webSetting.javaScriptEnabled = true
        //设置启用地理定位，默认启用
        webSetting.setGeolocationEnabled(true)
        //设置Application Cache的最大内存
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND)
        //允许音频自动播放
        webSetting.mediaPlaybackRequiresUserGesture = false
        //允许http/https混合内容
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.webChromeClient = WebViewChromeClient(this)
        // Registered before loadUrl so the first page loaded already sees this activity under the
        // name "android".
        binding.webView.addJavascriptInterface(this, "android")
        binding.webView.webViewClient = WebViewPageClient(this)

        // With no url extra nothing is loaded and the WebView stays blank.
        url?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Puts the message in the error view and makes it visible; nothing here hides it again.
     */
    fun showError(message: String) {
        binding.errorView.text = message
        binding.errorView.visibility = View.VISIBLE
    }

}
