package ui.protocol

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.bravotra.cantonese.R
import com.bravotra.cantonese.activity.WebViewActivity
import config.UrlConfig

/**
 * 用户协议的可点击Span
 */
class UserAgreementSpan(private val dialog: ProtocolDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        // If the dialog has been detached, this activity is null.
        val context = dialog.activity
        // 打开用户协议页面
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // The agreement URL and its localized title are passed as the extras "url" and
            // "title".
            putExtra("url", UrlConfig.agreementUrl)
            putExtra("title", dialog.getString(R.string.user_agreement))
        }
        // The fragment must be attached to start the activity.
        dialog.startActivity(intent)
    }
}
