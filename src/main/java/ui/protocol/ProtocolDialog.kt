package ui.protocol

import android.view.View
import android.widget.Toast
import com.bravotra.cantonese.R
import databinding.DialogProtocolBinding

class ProtocolDialog :
    BaseBindingDialog<DialogProtocolBinding>(R.layout.dialog_protocol) {

    var cancelCallback: (() -> Unit)? = null
    var agreeCallback: (() -> Unit)? = null

    /**
     * Because this starts at 0, the first exit tap is always more than 2000 ms later and only
     * shows the toast.
     */
    private var lastExitTapTime = 0L

    override fun onBackKey() {
        backKeyPressed = true
    }

    override fun onClick(v: View?) {
        if (v == dataBinding.exitButton) {
            // 防误触：两秒内连续点击两次退出
            val currentTime = System.currentTimeMillis()
            // For example, a tap at 10000 ms after an earlier tap at 9000 ms gives a difference of
            // 1000, which falls through to the dismiss. A tap at 12500 gives 2500, which shows the
            // toast again and resets the timestamp.
            if (currentTime - lastExitTapTime > 2000) {
                Toast.makeText(activity, "连续点击两次退出应用", Toast.LENGTH_SHORT).show()
                lastExitTapTime = System.currentTimeMillis()
            } else {
                // dismissAllowingStateLoss still works after the state has been saved, and the
                // callback runs only after the dismiss has been requested.
                dismissAllowingStateLoss()
                agreeCallback?.invoke()
            }
        } else if (v == dataBinding.cancelButton) {
            // The cancel button skips the double-tap check and dismisses at once.
            dismissAllowingStateLoss()
            cancelCallback?.invoke()
        }
    }
}
