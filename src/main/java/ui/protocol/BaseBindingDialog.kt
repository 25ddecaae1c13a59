package ui.protocol

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bravotra.cantonese.R

/**
 * Inflates layoutId through data binding and sizes the dialog window. Subclasses receive button
 * clicks through onClick.
 */
abstract class BaseBindingDialog<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: T
    private var rootView: View? = null

    /**
     * Set once the back key has reached the dialog.
     */
    var backKeyPressed = false

    /**
     * Called by BackKeyListener for the back key, which it consumes.
     */
    open fun onBackKey() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId, container, false
        )
        // With no dialog yet, these settings are skipped. Touches outside the dialog then no
        // longer dismiss it.
        dialog?.let { innerDialog ->
            innerDialog.setCanceledOnTouchOutside(false)
            innerDialog.setOnKeyListener(BackKeyListener(this))
        }
        rootView = dataBinding.root

        // The !! throws a NullPointerException if the fragment has no dialog at this point.
        dialog!!.window?.apply {
            // 设置窗口背景为透明
            setBackgroundDrawableResource(R.color.transparent)

            // 设置左右边距
            val margin = (requireContext().resources.displayMetrics.density * 0f + 0.5f).toInt()
            // The density is multiplied by 0f, so the margin is 0.5 truncated to 0 and no
            // horizontal padding is applied.
            decorView.setPadding(margin, 0, margin, 0)

            // 计算对话框宽度
            val lp = attributes.apply {
                // 使用屏幕宽度的90%
                val metrics = DisplayMetrics()
                // If the activity is null, metrics keeps its zero defaults and the width becomes
                // 0.
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                // For example, a display 1080 pixels wide gives a width of 972.
                width = (metrics.widthPixels * 0.9f).toInt()

                // 高度使用包裹内容
                height = WindowManager.LayoutParams.WRAP_CONTENT

                // 居中显示
                gravity = Gravity.CENTER

                // 禁用动画
                windowAnimations = -1
            }

            // The changed params are assigned back to the window so that they take effect.
            attributes = lp
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast throws ClassCastException unless the subclass is ProtocolDialog.
        val protocolDialog = this as ProtocolDialog
        // The dialog is handed to the layout's listener variable so that clicks in the layout can
        // reach onClick.
        protocolDialog.dataBinding.setListener(protocolDialog)

        // 设置带有超链接的文本
        val contentText = resources.getString(R.string.protocol_content2)
        val appName = resources.getString(R.string.app_name)
        // The span indices below count characters in this formatted text, after the app name has
        // been inserted. setSpan throws if the text is shorter than 52 characters.
        val content = String.format(contentText, appName)
        val spannableString = SpannableString(content)

        // 设置第39-45字符为蓝色（用户协议）
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0F77FE")), 39, 45, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 设置第46-52字符为蓝色（隐私政策）
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0F77FE")), 46, 52, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置点击事件
        spannableString.setSpan(UserAgreementSpan(protocolDialog), 40, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The clickable ranges sit one character inside each colored range: 40 to 44 within 39 to
        // 45, and 47 to 51 within 46 to 52. The end index is exclusive, so the first and last
        // colored characters of each range do not respond to taps.
        spannableString.setSpan(PrivacyPolicySpan(protocolDialog), 47, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置可点击
        protocolDialog.dataBinding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        protocolDialog.dataBinding.protocolText.text = spannableString
    }
}
