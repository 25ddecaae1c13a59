package ui.protocol

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.bravotra.cantonese.R
import com.bravotra.cantonese.activity.WebViewActivity
import config.UrlConfig

/**
 * 隐私政策的可点击Span
 */
class PrivacyPolicySpan(private val dialog: ProtocolDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The activity is null once the dialog has been detached.
        val context = dialog.activity
        // 打开隐私政策页面
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // The privacy URL and its localized title go to WebViewActivity as the extras "url"
            // and "title".
            putExtra("url", UrlConfig.privacyUrl)
            putExtra("title", dialog.getString(R.string.privacy_policy))
        }
        // Starting the activity through the fragment requires the fragment to be attached.
        dialog.startActivity(intent)
    }
}
