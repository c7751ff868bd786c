/*
 * Concrete binding for the portfolio info layout. The constructor has mapBindings walk the
 * inflated tree once and fill a thirteen-slot array. Slot 0 holds the FrameLayout root and slots 1
 * to 12 hold the views listed in sViewsWithIds, which the constructor then hands to the base
 * constructor by index. The layout declares no variables and no observable fields, so the
 * dirty-flag cycle (invalidateAll marks, requestRebind schedules, executeBindings clears) updates
 * no views.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class FragmentPortfolioInfoBindingImpl extends FragmentPortfolioInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indices read in the private constructor; for example, toolbar at 2 feeds the Toolbar
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.activity_progress, 4);
        sViewsWithIds.put(R.id.no_content, 5);
        sViewsWithIds.put(R.id.genericErrorViewSwitcher, 6);
        sViewsWithIds.put(R.id.header_text, 7);
        sViewsWithIds.put(R.id.order, 8);
        sViewsWithIds.put(R.id.pull_to_refresh, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.single_fab, 11);
        sViewsWithIds.put(R.id.sticky_banner_container, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPortfolioInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the array size: the root in slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPortfolioInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so onFieldChange never has an observable to react to.
        super(bindingComponent, root, 0
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (de.pelreza.view.layout.GenericNetworkErrorViewSwitcher) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.Spinner) bindings[3]
            , (de.pelreza.view.ads.StickyBannerFragmentContainer) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 is the layout root, and its tag is reset to null once the views have been mapped.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones initial flag
        // value with 0x1.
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
