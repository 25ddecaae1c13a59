package ui.protocol

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Hands the back key to the dialog and consumes it, so the dialog stays open.
 */
class BackKeyListener(private val dialog: BaseBindingDialog<*>) : DialogInterface.OnKeyListener {

    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys return false, so the dialog handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        dialog.onBackKey()
        return true
    }
}
