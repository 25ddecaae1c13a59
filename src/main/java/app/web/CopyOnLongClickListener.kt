/*
 * On a long press, copies the string resource R.string.icp to the clipboard and shows a short
 * toast confirming the copy.
 */
package app.web

import android.content.Context.CLIPBOARD_SERVICE
import android.text.TextUtils
import android.view.View
import com.bravotra.cantonese.R
import com.bravotra.cantonese.activity.SettingActivity

class CopyOnLongClickListener(val activity: SettingActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val text: String =  activity.getString(R.string.icp)
        // An empty resource skips both the copy and the toast.
        if (!TextUtils.isEmpty(text)) {
            val clipboardManager = activity.getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
            // 参数1 标签
            // 参数2 剪切板内容
            val clipData = android.content.ClipData.newPlainText("simple text", text)
            clipboardManager.setPrimaryClip(clipData)
            android.widget.Toast.makeText(
                activity,
                activity.getString(R.string.already_copy_to_clip_board),
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
        // Returns true even when nothing was copied, so the long press is always treated as
        // consumed.
        return true;

    }
}
