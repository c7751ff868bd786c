/*
 * Concrete binding for the top-trades card layout, which binds no variables or expressions. The
 * public constructor collects the layout's views into an array by slot number. It then hands them
 * to the abstract parent, tags the root with this binding and marks itself dirty. Every later
 * rebind only clears that dirty state.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPfTopTradesBindingImpl extends ViewCardPfTopTradesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the bindings array. Slot 0 is reserved for
        // the root, so the children use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_item, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.chips, 3);
        sViewsWithIds.put(R.id.chip_wkn, 4);
        sViewsWithIds.put(R.id.imageViewFire, 5);
        sViewsWithIds.put(R.id.labelView, 6);
        sViewsWithIds.put(R.id.imageViewIce, 7);
        sViewsWithIds.put(R.id.labelView2, 8);
        sViewsWithIds.put(R.id.chart, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewCardPfTopTradesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine mapped children plus the root, and it must exceed the highest
        // slot put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCardPfTopTradesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds: R.id.chart is put at 9, so
        // bindings[9] is the chart. Changing one without the other passes the wrong view or throws
        // ClassCastException. The 0 is the local field count, since nothing observable is tracked.
        super(bindingComponent, root, 0
            , (de.pelreza.view.chart.TwoValuesHorizontalBarChart) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[2]
            );
        // Slot 0 is the root, here a CardView. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding so invalidateAll, hasPendingBindings and executeBindings read and
        // write mDirtyFlags one at a time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. After invalidateAll, for example, the
            // flag is 1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, and the call reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0 and nothing is registered for observation, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing the bindings only resets the dirty flag to 0,
        // so hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
