/*
 * Concrete binding for the network request card. A static table maps each child view id to a slot,
 * mapBindings fills an array of nine views from the root, and the constructor passes the slots to
 * the parent's fields. No variables or observed fields are declared, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public class ViewCardJournalNetworkRequestBindingImpl extends ViewCardJournalNetworkRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array from mapBindings, with slot 0
        // holding the card. For example, R.id.url goes to slot 5, which the constructor casts to
        // TextView and passes as url.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.ribbon, 2);
        sViewsWithIds.put(R.id.status_code, 3);
        sViewsWithIds.put(R.id.duration, 4);
        sViewsWithIds.put(R.id.url, 5);
        sViewsWithIds.put(R.id.parameters, 6);
        sViewsWithIds.put(R.id.copyUrlButton, 7);
        sViewsWithIds.put(R.id.doNotTrackButton, 8);
    }

    public ViewCardJournalNetworkRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the eight ids listed above plus slot 0 for the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardJournalNetworkRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (Button) bindings[7]
            , (View) bindings[1]
            , (ImageButton) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the card's tag, which mapBindings has already used. setRootTag then records this
        // binding on root, and invalidateAll marks it dirty for a first pass.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and requesting a rebind makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
