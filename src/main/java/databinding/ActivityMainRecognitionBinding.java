/*
 * Binds the recognition layout with the parent's four buttons, so that layout must carry the same
 * ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bravotra.cantonese.R;

/**
 * Binding of layout/activity_main_recognition, which has the views of activity_main.
 */
public class ActivityMainRecognitionBinding extends ActivityMainBinding {

    public ActivityMainRecognitionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Hides the parent's static inflate; calling ActivityMainBinding.inflate still gives the plain
     * main layout.
     */
    public static ActivityMainRecognitionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main_recognition, null, false);
    }
}
