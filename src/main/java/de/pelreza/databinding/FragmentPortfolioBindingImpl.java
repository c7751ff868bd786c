/*
 * Binds the portfolio layout. A static table gives each view id a slot, mapBindings walks the root
 * into a 26-element array, and the private constructor casts the slots into the parent's fields.
 * Slot numbers follow the table rather than field order, so the constructor picks them out of
 * sequence. With no variables or observed fields, a rebind just resets the dirty flag, and
 * invalidateAll and hasPendingBindings both work off that single value.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPortfolioBindingImpl extends FragmentPortfolioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 25 come from this table, and slot 0 is the root LinearLayout, so mapBindings
        // needs an array of 26. Adding an id means raising that size and passing the new slot to
        // the constructor.
        sViewsWithIds.put(de.pelreza.R.id.container_portfolio, 1);
        sViewsWithIds.put(de.pelreza.R.id.total_pct, 2);
        sViewsWithIds.put(de.pelreza.R.id.total_abs_unit, 3);
        sViewsWithIds.put(de.pelreza.R.id.total_abs, 4);
        sViewsWithIds.put(de.pelreza.R.id.total, 5);
        sViewsWithIds.put(de.pelreza.R.id.today_pct, 6);
        sViewsWithIds.put(de.pelreza.R.id.today_abs_unit, 7);
        sViewsWithIds.put(de.pelreza.R.id.today_abs, 8);
        sViewsWithIds.put(de.pelreza.R.id.totday, 9);
        sViewsWithIds.put(de.pelreza.R.id.pull_to_refresh, 10);
        sViewsWithIds.put(de.pelreza.R.id.list, 11);
        sViewsWithIds.put(de.pelreza.R.id.options, 12);
        sViewsWithIds.put(de.pelreza.R.id.performance, 13);
        sViewsWithIds.put(de.pelreza.R.id.askbid, 14);
        sViewsWithIds.put(de.pelreza.R.id.market_value, 15);
        sViewsWithIds.put(de.pelreza.R.id.limits, 16);
        sViewsWithIds.put(de.pelreza.R.id.transactions, 17);
        sViewsWithIds.put(de.pelreza.R.id.summary, 18);
        sViewsWithIds.put(de.pelreza.R.id.news, 19);
        sViewsWithIds.put(de.pelreza.R.id.header, 20);
        sViewsWithIds.put(de.pelreza.R.id.btn_select, 21);
        sViewsWithIds.put(de.pelreza.R.id.drop_down_label, 22);
        sViewsWithIds.put(de.pelreza.R.id.img_collapse, 23);
        sViewsWithIds.put(de.pelreza.R.id.btn_sort, 24);
        sViewsWithIds.put(de.pelreza.R.id.img_sort, 25);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPortfolioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentPortfolioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned to that field's id. For example, askbid
        // comes first in the parent's parameter list but its id maps to 14, so bindings[14] goes
        // first. containerPortfolio, mapped to 1, is the fourth argument.
        super(bindingComponent, root, 0
                , (de.pelreza.view.text.LabelView) bindings[14]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[1]
                , (de.pelreza.view.text.LabelView) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (de.pelreza.view.text.LabelView) bindings[16]
                , (android.widget.ListView) bindings[11]
                , (de.pelreza.view.text.LabelView) bindings[15]
                , (de.pelreza.view.text.LabelView) bindings[19]
                , (android.widget.ScrollView) bindings[12]
                , (de.pelreza.view.text.LabelView) bindings[13]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
                , (de.pelreza.view.text.LabelView) bindings[18]
                , (de.pelreza.view.text.LabelView) bindings[8]
                , (de.pelreza.view.text.LabelView) bindings[7]
                , (de.pelreza.view.text.LabelView) bindings[6]
                , (de.pelreza.view.text.LabelView) bindings[5]
                , (de.pelreza.view.text.LabelView) bindings[4]
                , (de.pelreza.view.text.LabelView) bindings[3]
                , (de.pelreza.view.text.LabelView) bindings[2]
                , (de.pelreza.view.text.LabelView) bindings[9]
                , (de.pelreza.view.text.LabelView) bindings[17]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared here, and setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll sets the flag and asks for a rebind, so a
        // first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag only reaches zero in executeBindings, so this stays true from construction
        // until the first pass runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing for it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll and hasPendingBindings keeps these three
        // methods from interleaving on the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
