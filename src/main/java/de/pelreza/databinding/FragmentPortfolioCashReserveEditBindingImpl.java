/*
 * Binds the cash-reserve edit layout, which wraps an included card layout that has its own
 * binding. The include table puts that child binding in slot 2, under the LinearLayout in slot 1.
 * The constructor registers the child as contained, and invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it. No variables are stored, and onFieldChange acts on no
 * field.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPortfolioCashReserveEditBindingImpl extends FragmentPortfolioCashReserveEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 is the LinearLayout holding the include, and the string names the included
        // layout. The 2 is the slot for its binding, and the resource id is the layout to bind.
        // With the headline in slot 3 and the root ScrollView in slot 0, four slots are needed.
        sIncludes.setIncludes(1, new String[]{"view_card_portfolio_cash_reserve_edit"}, new int[]{2}, new int[]{de.pelreza.R.layout.view_card_portfolio_cash_reserve_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.cash_reserve_headline, 3);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPortfolioCashReserveEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPortfolioCashReserveEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The 1 is the observed local field count; this layout's own dirty bit is 0x2.
        super(bindingComponent, root, 1
                , (de.pelreza.view.text.LabelView) bindings[3]
                , (de.pelreza.databinding.ViewCardPortfolioCashReserveEditBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained, which ties it to this parent binding.
        setContainedBinding(this.inputCardLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a fresh pass covers both levels.
        inputCardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flag is zero.
        if (inputCardLayout.hasPendingBindings()) {
            return true;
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
        // The parent has nothing of its own to set, so a pass consists of clearing the flag and
        // running the child's bindings.
        executeBindingsOn(inputCardLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
