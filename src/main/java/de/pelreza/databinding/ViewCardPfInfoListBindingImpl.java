/*
 * Concrete binding for the info list card. mapBindings fills a seven-slot array, with the root
 * MaterialCardView in slot 0 and six id-bearing views in slots 1 to 6, and the constructor hands
 * slots 1 to 6 to the abstract parent. With no variables and no included layouts, the dirty flag
 * is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPfInfoListBindingImpl extends ViewCardPfInfoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included bindings.
        sIncludes = null;
        // Each id gets a fixed slot, for example R.id.abs in slot 5, which the constructor casts
        // to SizeAwareLabelView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.chip_total_positions, 2);
        sViewsWithIds.put(R.id.totalLabel, 3);
        sViewsWithIds.put(R.id.pct, 4);
        sViewsWithIds.put(R.id.abs, 5);
        sViewsWithIds.put(R.id.instruments, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ViewCardPfInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCardPfInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.SizeAwareLabelView) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[1]
            , (de.pelreza.view.text.SizeAwareLabelView) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
