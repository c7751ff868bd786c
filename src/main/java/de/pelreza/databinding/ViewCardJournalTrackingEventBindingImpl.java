/*
 * Concrete binding for the tracking event card. The static id table and mapBindings collect six
 * views from the root, and the constructor hands each slot to the matching parent field. With no
 * variables or observed fields, the dirty-flag methods only mark, report and clear a pending pass.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public class ViewCardJournalTrackingEventBindingImpl extends ViewCardJournalTrackingEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the mapBindings array, and slot 0 is the card. So R.id.page_name at
        // slot 4 becomes pageName, and R.id.type at slot 3 becomes type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.ribbon, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.page_name, 4);
        sViewsWithIds.put(R.id.parameters, 5);
    }

    public ViewCardJournalTrackingEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the five listed ids plus slot 0 for the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCardJournalTrackingEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[2]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings, which only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
