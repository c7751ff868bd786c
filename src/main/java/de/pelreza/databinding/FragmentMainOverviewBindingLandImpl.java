/*
 * Wires the landscape variant of the main overview layout to its binding fields. A static table
 * maps view ids to slots, and mapBindings fills a seven-element array from the root. The private
 * constructor then casts those slots into the superclass fields. The layout has no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMainOverviewBindingLandImpl extends FragmentMainOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is taken by the root
        // ConstraintLayout, so the ids start at 1 and the array size passed in is 7.
        sViewsWithIds.put(de.pelreza.R.id.no_content, 1);
        sViewsWithIds.put(de.pelreza.R.id.pull_to_refresh, 2);
        sViewsWithIds.put(de.pelreza.R.id.recycler_view, 3);
        sViewsWithIds.put(de.pelreza.R.id.status_bar, 4);
        sViewsWithIds.put(de.pelreza.R.id.toolbar, 5);
        sViewsWithIds.put(de.pelreza.R.id.toolbar_shadow, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainOverviewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMainOverviewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The null fills the superclass parameter for
        // a view that no slot in this table supplies.
        super(bindingComponent, root, 0
                , (de.pelreza.view.text.LabelView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
                , null
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark the binding stale, because there is nothing else to track.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
