/*
 * Wraps the settings layout: the included toolbar gets its own binding, and setClickListener sends
 * clicks from the four setting buttons to one listener, which tells them apart by view.
 */
package databinding;

import android.widget.Button;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;

/**
 * Binding of layout/activity_setting.
 */
public class ActivitySettingBinding extends PlainDataBinding {
    public final LayoutToolbarBinding toolbar;
    public final Button privacyPolicyButton;
    public final Button userAgreementButton;
    public final Button feedbackItem;
    public final Button versionItem;
    private View.OnClickListener clickListener;

    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The toolbar binding is bound over the view with id toolbar, so that included layout must
        // hold the toolbar's back, title and action ids; setClickListener does not wire its
        // buttons.
        toolbar = LayoutToolbarBinding.bind(root.findViewById(R.id.toolbar));
        privacyPolicyButton = root.findViewById(R.id.privacy_policy_button);
        userAgreementButton = root.findViewById(R.id.user_agreement_button);
        feedbackItem = root.findViewById(R.id.feedback_item);
        versionItem = root.findViewById(R.id.version_item);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The same listener, or null to clear, goes to every button below; getClickListener returns
     * the last one set.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        privacyPolicyButton.setOnClickListener(clickListener);
        userAgreementButton.setOnClickListener(clickListener);
        feedbackItem.setOnClickListener(clickListener);
        versionItem.setOnClickListener(clickListener);
    }
}
