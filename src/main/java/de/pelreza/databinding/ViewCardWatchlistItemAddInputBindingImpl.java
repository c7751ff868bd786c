/*
 * Builds the add-input card binding: one tree walk resolves thirteen views, and each array slot is
 * cast to the field type the parent expects. Slot 2 is not an include here. The limits form is
 * found by id and then wrapped by LimitsInputFormExpandableExpandedBinding.bind. That nested
 * binding is never registered as contained, so invalidateAll, hasPendingBindings and
 * executeBindings manage only this binding's own mDirtyFlags.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardWatchlistItemAddInputBindingImpl extends ViewCardWatchlistItemAddInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include table; every child view, the limits form included, is located
        // through the id map below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The limits form is found by its id and lands in slot 2, which the constructor then wraps
        // in its own binding.
        sViewsWithIds.put(R.id.limits_form, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.exchangeLayout, 4);
        sViewsWithIds.put(R.id.exchangeLabel, 5);
        sViewsWithIds.put(R.id.buysell_exchange_text, 6);
        sViewsWithIds.put(R.id.img_edit_exchange, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.limits_expand, 9);
        sViewsWithIds.put(R.id.limits_expand_icon, 10);
        sViewsWithIds.put(R.id.button_cancel, 11);
        sViewsWithIds.put(R.id.button_add_2, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewCardWatchlistItemAddInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewCardWatchlistItemAddInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields. Slot 2 is wrapped with bind only when mapBindings found a view
        // there; otherwise limitsForm receives null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (de.pelreza.view.text.LabelView) bindings[11]
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , bindings[2] != null ? de.pelreza.databinding.LimitsInputFormExpandableExpandedBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 (0x1) alone; no child binding is invalidated alongside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending state depends only on this binding's flags, so work queued inside limitsForm
            // is not reported here.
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
        synchronized(this) {
            // Nothing is bound, so executing only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
