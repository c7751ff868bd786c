/*
 * Builds the add-2 input card binding. Construction walks the inflated tree once into a nine-slot
 * array and casts each slot to the field type the parent expects. The limits form, included inside
 * the FrameLayout at slot 1, is the only child binding, and each lifecycle method forwards to it
 * after handling mDirtyFlags. Every method here reads and writes mDirtyFlags under
 * synchronized(this).
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardWatchlistItemAdd2InputBindingImpl extends ViewCardWatchlistItemAdd2InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds one include, the layout named incl_depot_item_limits_form, whose binding
        // lands in slot 2 of the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"incl_depot_item_limits_form"},
            new int[] {2},
            new int[] {R.layout.incl_depot_item_limits_form});
        // Ids map to slots 3–8; slots 0 and 1 are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_2_headline, 3);
        sViewsWithIds.put(R.id.add_2_exchange, 4);
        sViewsWithIds.put(R.id.limits_expand, 5);
        sViewsWithIds.put(R.id.limits_expand_icon, 6);
        sViewsWithIds.put(R.id.button_cancel, 7);
        sViewsWithIds.put(R.id.button_add_2, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ViewCardWatchlistItemAdd2InputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardWatchlistItemAdd2InputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed. The casts follow the parent's parameter order, so
        // slot 4 becomes add2Exchange even though it was mapped after slot 3.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (de.pelreza.databinding.InclDepotItemLimitsFormBinding) bindings[2]
            );
        // Makes this binding the parent of the limits form, so the child's rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.limitsForm);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 1 alone (0x2), so a freshly built
                // binding still reports pending work until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        limitsForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (limitsForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports any variable id as accepted.
     */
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
        synchronized(this) {
            // The flags are cleared before the child runs, so an invalidate that arrives during
            // execution marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(limitsForm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
