/*
 * Wraps the main screen's layout: the constructor looks up its four buttons by id once, and
 * setClickListener hands one shared listener to all of them, so the listener tells the buttons
 * apart by the clicked view.
 */
package databinding;

import android.widget.Button;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;

/**
 * Binding of layout/activity_main.
 */
public class ActivityMainBinding extends PlainDataBinding {
    public final Button yueButton;
    public final Button deButton;
    public final Button frButton;
    public final Button settingButton;
    private View.OnClickListener clickListener;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each id must be in the inflated layout; a missing one leaves its field null, and
        // setClickListener then throws.
        yueButton = root.findViewById(R.id.yue_button);
        deButton = root.findViewById(R.id.de_button);
        frButton = root.findViewById(R.id.fr_button);
        settingButton = root.findViewById(R.id.setting_button);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Passing null clears all four listeners; the getter returns whatever was set last.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        yueButton.setOnClickListener(clickListener);
        deButton.setOnClickListener(clickListener);
        frButton.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
    }
}
