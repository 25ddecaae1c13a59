/*
 * Wraps the text input screen: the title bar is bound from its include, and only the translate
 * control is wired to the listener given to setOnClickListener.
 */
package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;

/**
 * Binding of layout/activity_text_trans.
 */
public class ActivityTextTransBinding extends PlainDataBinding {
    public final LayoutTitleBarBinding titleBar;
    public final EditText etInput;
    /**
     * Typed as a plain View, so any view kind may carry this id in the layout.
     */
    public final View btnTranslate;
    public final TextView tvStartTranslate;
    public final ProgressBar progressBar;
    private View.OnClickListener onClickListener;

    public ActivityTextTransBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A missing title_bar view makes the title bar's bind throw, since it looks its ids up
        // inside that view.
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        etInput = root.findViewById(R.id.et_input);
        btnTranslate = root.findViewById(R.id.btn_translate);
        tvStartTranslate = root.findViewById(R.id.tv_start_translate);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityTextTransBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_text_trans, null, false);
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Only btnTranslate receives the listener, and null clears it; the input, label and progress
     * bar are left untouched.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        btnTranslate.setOnClickListener(onClickListener);
    }
}
