/*
 * Wraps the protocol dialog's text and its two buttons; setListener sends both buttons' clicks to
 * one listener.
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
 * Binding of layout/dialog_protocol.
 */
public class DialogProtocolBinding extends PlainDataBinding {
    public final TextView protocolText;
    public final Button exitButton;
    public final Button cancelButton;

    public DialogProtocolBinding(DataBindingComponent component, View root) {
        super(component, root);
        // All three ids must exist in the dialog layout, or the matching field is null.
        protocolText = root.findViewById(R.id.protocol_text);
        exitButton = root.findViewById(R.id.exit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static DialogProtocolBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_protocol, null, false);
    }

    /**
     * The listener is not kept, so there is no getter; it must tell exit from cancel by the
     * clicked view, and the text gets no listener.
     */
    public void setListener(View.OnClickListener listener) {
        exitButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }
}
