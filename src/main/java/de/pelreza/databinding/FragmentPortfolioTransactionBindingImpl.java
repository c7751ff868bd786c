/*
 * Concrete binding for the portfolio transaction layout. The constructor maps the inflated tree
 * into a nine-slot array, casts each slot into the typed fields of the base class and registers
 * itself on the root. The layout has no variables or expressions, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a flag and never touches a
 * view.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.component.NestedScrollableHost;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

public class FragmentPortfolioTransactionBindingImpl extends FragmentPortfolioTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root ConstraintLayout, so the ids use slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_content, 1);
        sViewsWithIds.put(R.id.genericErrorViewSwitcher, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.scrollable_view, 4);
        sViewsWithIds.put(R.id.filter_chips, 5);
        sViewsWithIds.put(R.id.order, 6);
        sViewsWithIds.put(R.id.pull_to_refresh, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPortfolioTransactionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPortfolioTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero means no observable local fields are registered for this binding.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[5]
            , (GenericNetworkErrorViewSwitcher) bindings[2]
            , (LabelView) bindings[1]
            , (AppCompatSpinner) bindings[6]
            , (SwipeRefreshLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (NestedScrollableHost) bindings[3]
            , (HorizontalScrollView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
