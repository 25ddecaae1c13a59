/*
 * Handles the translation callbacks for a TextTransActivity. onRequestDone passes false to
 * setIdle, while the error and result paths pass true. A failure or a blank result shows the
 * busy-server toast. A non-blank result opens TextTransResultActivity with the activity's
 * resultTitle and the text in a Bundle.
 */
package com.bravotra.cantonese.activity

import android.os.Bundle
import com.bravotra.cantonese.R
import com.bravotra.cantonese.activity.TextTransActivity.Companion.setIdle
import translate.TextTransCallback

class TextTransResultHandler(private val activity: TextTransActivity) : TextTransCallback {

    override fun onRequestDone() {
        activity.setIdle(false)
    }

    override fun onError(errorCode: Int, e: String?) {
        activity.run {
            val message = getString(R.string.trans_server_is_busy)
            showToast(message)
            setIdle(true)
        }
    }

    override fun onResult(result: String?, fileUrl: String?, duration: String?, isTimeout: Boolean) {
        activity.setIdle(true)

        // Whitespace-only text such as "  " counts as empty, so it gets the same toast as onError
        // and no navigation.
        val isEmpty = result == null || result.trim().isEmpty()
        if (isEmpty) {
            activity.run {
                //出错显示结果信息
                val message = getString(R.string.trans_server_is_busy)
                showToast(message)
            }
            return
        }

        val bundle = Bundle().apply {
            putString("title", activity.resultTitle)
            putString("result", result)
        }
        activity.navigateTo(TextTransResultActivity::class.java, bundle)
    }
}
