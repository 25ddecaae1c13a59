/*
 * Tracks each WebView page load for the activity through its shared loadFailed flag. onPageStarted
 * clears the flag and shows the progress bar. onReceivedError sets it and toasts the description,
 * and onPageFinished reads it to show an error before hiding the bar. These callbacks rely on the
 * platform calling start, then errors, then finish for one page. URL loading is left to the
 * default behaviour.
 */
package app.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.bravotra.cantonese.activity.WebViewActivity

class WebViewPageClient(val activity: WebViewActivity) : WebViewClient() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }


    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
        activity.loadFailed = true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Cleared here so that an error from the previous page does not mark this one as failed.
        activity.loadFailed = false
        activity.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (activity.loadFailed) { // 加载出错时，显示错误提示
            activity.showError("加载错误")
        }
        activity.binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // 不接受证书，也不继续加载
    }
}
