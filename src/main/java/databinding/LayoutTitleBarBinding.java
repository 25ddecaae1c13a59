/*
 * A plain view binding over an included title bar: bind wraps the given view and looks its back
 * button and title up inside it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravotra.cantonese.R;

/**
 * View binding of layout/layout_title_bar, included by the screens' layouts.
 */
public class LayoutTitleBarBinding implements ViewBinding {
    private final View root;
    public final Button btnBack;
    public final TextView tvTitle;

    private LayoutTitleBarBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    /**
     * There is no null check: a null root throws in the constructor's lookups.
     */
    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
