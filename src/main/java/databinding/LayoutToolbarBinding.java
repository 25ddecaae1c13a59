/*
 * A plain view binding over an included toolbar: bind wraps the given view and looks up its back
 * button, title and action button inside it, once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravotra.cantonese.R;

/**
 * View binding of layout/layout_toolbar, included by the screens' layouts.
 */
public class LayoutToolbarBinding implements ViewBinding {
    private final View root;
    public final Button back;
    public final TextView title;
    public final Button action;

    private LayoutToolbarBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        action = root.findViewById(R.id.action);
    }

    /**
     * Passing null throws in the constructor's lookups; ids absent from the view leave their
     * fields null.
     */
    public static LayoutToolbarBinding bind(View root) {
        return new LayoutToolbarBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
