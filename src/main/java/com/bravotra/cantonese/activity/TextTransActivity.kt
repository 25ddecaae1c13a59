/*
 * Screen where the user types text and hands it to a TextTranslateManager, with the source
 * language picked from the intent's title extra. Results come back through a lazily built
 * TextTransResultHandler that is set as the manager's callback before any click can start a
 * translation. onDestroy sets the manager's cancelled flag and clears the callback, and setIdle
 * switches the view between its idle and busy states.
 */
package com.bravotra.cantonese.activity

import android.os.Bundle
import android.view.View
import com.bravotra.cantonese.R
import com.bravotra.cantonese.base.AppManager
import com.bravotra.cantonese.base.BaseActivity
import databinding.ActivityTextTransBinding
import translate.TextTranslateManager

class TextTransActivity : BaseActivity() {

    lateinit var binding: ActivityTextTransBinding

    private lateinit var textTranslateManager: TextTranslateManager

    /**
     * The source stays "zh" unless the title matches one of the three known titles, and the target
     * is always "zh".
     */
    private var fromLang = "zh"
    private var toLang = "zh"
    /**
     * Stays empty unless the title matched a known language; then it holds the title plus the
     * result suffix.
     */
    var resultTitle = ""

    //消息处理的类
    private val callback by lazy {
        TextTransResultHandler(this@TextTransActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextTransBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title")
        title?.let {
            binding.titleBar.tvTitle.text = it
            // Matching uses the exact localized string, so any other title leaves fromLang as "zh"
            // and resultTitle empty.
            if (it == getString(R.string.trans_yue)) {
                fromLang = "yue"
                resultTitle = it + "结果"
            } else if (it == getString(R.string.trans_de)) {
                fromLang = "de"
                resultTitle = it + "结果"
            } else if (it == getString(R.string.trans_fr)) {
                fromLang = "fr"
                resultTitle = it + "结果"
            }
        }

        textTranslateManager = TextTranslateManager()
        textTranslateManager.callback = callback
        binding.onClickListener = this
        binding.titleBar.btnBack.setOnClickListener(this)
        binding.etInput.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.btnBack -> {
                AppManager.finishCurrent()
            }
            binding.btnTranslate -> {
                val text = binding.etInput.text.toString()
                // Input that is only whitespace is rejected, but the untrimmed text is what gets
                // sent.
                if (text.trim().isEmpty()) {
                    showToast(getString(R.string.please_input_original_text))
                    return
                }
                //按每2000个字符拆分后逐段签名请求翻译，结果通过回调返回
                textTranslateManager.translate(text, fromLang, toLang)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback means the manager no longer holds the handler that references this
        // activity.
        textTranslateManager.cancelled = true
        textTranslateManager.callback = null
    }

    companion object {
        //外部调用用来设置翻译状态的页面
        fun TextTransActivity.setIdle(idle: Boolean) {
            // Idle shows the start label and enables the button; busy shows the progress bar and
            // disables the button, so a second request cannot start meanwhile.
            binding.tvStartTranslate.visibility = if (idle) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (idle) View.GONE else View.VISIBLE
            binding.btnTranslate.isEnabled = idle
        }
    }
}
