/*
 * Binds a card layout without variables, mapping its root LinearLayout and eight child views by
 * id. mapBindings fills a nine-slot array using the static id table, and the constructor casts the
 * slots into the superclass fields. A single dirty flag tracks pending rebinds: invalidateAll sets
 * it and executeBindings merely clears it, so binding updates no view.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.pelreza.R;
import de.pelreza.view.text.EmailAddressEditText;
import de.pelreza.view.text.LabelView;

public class ViewCardAuthCreateBindingImpl extends ViewCardAuthCreateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 stays for the root, which becomes mboundView0.
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.repetition, 3);
        sViewsWithIds.put(R.id.tos_checkbox, 4);
        sViewsWithIds.put(R.id.tos_label, 5);
        sViewsWithIds.put(R.id.newsletter_checkbox, 6);
        sViewsWithIds.put(R.id.newsletter_label, 7);
        sViewsWithIds.put(R.id.button, 8);
    }

    /**
     * Root layout, kept privately because the base class exposes no field for it.
     */
    private final LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewCardAuthCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private ViewCardAuthCreateBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Casts follow the table; for example, slot 8 (R.id.button) becomes button and slot 1
        // becomes email.
        super(bindingComponent, root, 0, (TextView) bindings[8], (EmailAddressEditText) bindings[1],
                (CheckBox) bindings[6], (LabelView) bindings[7], (EditText) bindings[2],
                (EditText) bindings[3], (CheckBox) bindings[4], (LabelView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
