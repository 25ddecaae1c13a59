/*
 * Wraps the web page screen: it looks up the progress bar, error text and web view, and binds the
 * included title bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;
import com.bravotra.cantonese.activity.WebViewActivity;

/**
 * Binding of layout/activity_web.
 */
public class ActivityWebBinding extends PlainDataBinding {
    /**
     * Typed as the toolbar binding though named titleBar, so the include with id title_bar must
     * hold the back, title and action ids.
     */
    public final LayoutToolbarBinding titleBar;
    public final ProgressBar progressBar;
    public final TextView errorView;
    public final WebView webView;
    private WebViewActivity activity;

    public ActivityWebBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = LayoutToolbarBinding.bind(root.findViewById(R.id.title_bar));
        progressBar = root.findViewById(R.id.progress_bar);
        errorView = root.findViewById(R.id.error_view);
        webView = root.findViewById(R.id.web_view);
    }

    /**
     * The layout is inflated with no parent, so the result is not attached and its root gets no
     * parent layout params until it is added to one.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web, null, false);
    }

    public void setActivity(WebViewActivity activity) {
        this.activity = activity;
    }
}
