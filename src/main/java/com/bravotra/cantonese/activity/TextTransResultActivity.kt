/*
 * Shows a translation result and its title, both taken from intent extras, and lets the user copy
 * that result to the system clipboard. The copy button reads the text back from the view through
 * getResultText, so if the result extra is absent, the layout's own text is what gets checked and
 * copied.
 */
package com.bravotra.cantonese.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import com.bravotra.cantonese.R
import com.bravotra.cantonese.base.AppManager
import com.bravotra.cantonese.base.BaseActivity
import databinding.ActivityTextTransResultBinding

class TextTransResultActivity : BaseActivity() {

    lateinit var binding: ActivityTextTransResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextTransResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("title")

        title?.let { binding.titleBar.tvTitle.text = it }
        val result = intent.getStringExtra("result")
        // A missing extra leaves the view's default text untouched.
        result?.let { binding.tvResult.text = it }

        binding.onClickListener = this
        binding.titleBar.btnBack.setOnClickListener(this)
        binding.tvResult.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.btnBack -> {
                AppManager.finishCurrent()
            }
            binding.btnCopy -> {
                // A blank result is refused before touching the clipboard; when it passes, the
                // copied text is the full untrimmed content.
                if(getResultText().trim().isEmpty()){
                    showToast(getString(R.string.text_is_not_null))
                    return
                }
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The label only names the clip; the plain text is the payload.
                cmb.setPrimaryClip(ClipData.newPlainText("翻译结果", getResultText()))
                showToast(getString(R.string.copy_success))
            }
        }
    }

    /**
     * Reads the view rather than the intent extra, so it returns whatever is currently displayed.
     */
    fun getResultText():String{
        return binding.tvResult.text.toString()
    }

}
