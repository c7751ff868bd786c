/*
 * Binds the premium FAQ list item, a layout with no includes and no id-mapped views, so both
 * static tables are null. The single mapped slot is the root container. Construction stores it,
 * marks the binding dirty and requests a rebind, and executeBindings then only resets the flags.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewListItemPremiumFaqListBindingImpl extends ViewListItemPremiumFaqListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ViewListItemPremiumFaqListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, filled with the root, which is found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewListItemPremiumFaqListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0]);
        this.containerItem.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 marks the whole binding dirty, since there are no local fields.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags together under the lock keeps a concurrent
            // invalidateAll from landing between the read and the write.
            this.mDirtyFlags = 0L;
        }
    }
}
