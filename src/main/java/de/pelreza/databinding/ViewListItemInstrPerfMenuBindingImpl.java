/*
 * Creates the binding for view_list_item_instr_perf_menu: mapBindings walks the inflated tree once
 * and returns an array holding the root and each view named in the id table, and the private
 * constructor casts those slots into the superclass fields. The layout has no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_list_item_instr_perf_menu without variables: it only maps the views.
 */
public class ViewListItemInstrPerfMenuBindingImpl extends ViewListItemInstrPerfMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the seven ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_item, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.unit, 4);
        sViewsWithIds.put(R.id.pct, 5);
        sViewsWithIds.put(R.id.abs, 6);
        sViewsWithIds.put(R.id.btn_menu, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewListItemInstrPerfMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewListItemInstrPerfMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example abs takes slot
        // 6 because R.id.abs was put at 6.
        super(bindingComponent, root, 0
            , (LabelView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (LabelView) bindings[2]
            , (LabelView) bindings[5]
            , (LabelView) bindings[3]
            , (LabelView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups of the view find it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs from the rebind that invalidateAll requested; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
