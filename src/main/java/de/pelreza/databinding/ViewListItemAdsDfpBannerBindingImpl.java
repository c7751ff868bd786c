/*
 * Binds the list item that holds only a RelativeLayout container, with no includes and no
 * id-mapped views. Construction maps one slot, stores the root view, marks the binding dirty and
 * asks for a rebind. executeBindings then only clears the dirty flags, because no values flow into
 * the view.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ViewListItemAdsDfpBannerBindingImpl extends ViewListItemAdsDfpBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public ViewListItemAdsDfpBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // With both tables null, mapBindings fills the single slot with the root, which it finds
        // by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewListItemAdsDfpBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[0]);
        // Clears the layout tag that was used to find the root during mapping.
        this.containerItem.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is 1 shifted left by zero local fields, which is the whole-binding bit.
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
            // Clearing the flags under the lock lets hasPendingBindings report false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
