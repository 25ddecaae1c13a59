/*
 * Wraps the result screen: it looks up the result text and copy button and routes the copy
 * button's clicks to the listener given to setOnClickListener.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;

/**
 * Binding of layout/activity_text_trans_result.
 */
public class ActivityTextTransResultBinding extends PlainDataBinding {
    /**
     * Bound from the include with id title_bar; its back button is not wired here.
     */
    public final LayoutTitleBarBinding titleBar;
    public final TextView tvResult;
    public final Button btnCopy;
    private View.OnClickListener onClickListener;

    public ActivityTextTransResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.title_bar));
        tvResult = root.findViewById(R.id.tv_result);
        btnCopy = root.findViewById(R.id.btn_copy);
    }

    public static ActivityTextTransResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_text_trans_result, null, false);
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Only btnCopy gets the listener; null clears it, and the getter returns the last value set.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        btnCopy.setOnClickListener(onClickListener);
    }
}
