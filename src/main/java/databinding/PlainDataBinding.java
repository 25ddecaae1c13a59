package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: their variables are applied to the views when set, so
 * nothing is observed and no binding is ever pending.
 */
public abstract class PlainDataBinding extends ViewDataBinding {

    protected PlainDataBinding(DataBindingComponent component, View root) {
        // Zero observed fields, matching onFieldChange, which never handles a change.
        super(component, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers this binding declares no variable with that id; the typed
        // setters are used instead.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
