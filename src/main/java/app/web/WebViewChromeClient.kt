/*
 * Sends the WebView's load progress to the activity's progress bar; title changes only go to the
 * default handler.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bravotra.cantonese.activity.WebViewActivity

class WebViewChromeClient(val activity: WebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // newProgress is the platform's 0 to 100 percentage.
        activity.binding.progressBar.progress = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
