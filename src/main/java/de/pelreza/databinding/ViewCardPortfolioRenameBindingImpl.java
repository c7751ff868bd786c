/*
 * Maps the rename card's views into an eight-slot array and exposes them through the base class's
 * fields, with a ConstraintLayout root and no included layouts. After construction the binding
 * only tracks a dirty flag, because no values or observable fields are bound.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class ViewCardPortfolioRenameBindingImpl extends ViewCardPortfolioRenameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.totalPayoutLayout, 2);
        sViewsWithIds.put(R.id.nameLabel, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.img_clear, 5);
        sViewsWithIds.put(R.id.button_cancel, 6);
        sViewsWithIds.put(R.id.button_rename, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewCardPortfolioRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCardPortfolioRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order decides the reads: button_cancel comes from slot 6, button_rename 7,
        // card 1, img_clear 5, name 4, nameLabel 3, totalPayoutLayout 2. Putting the Button and
        // EditText slots in each other's place would throw a ClassCastException.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mboundView0 and the root tag are set, so the first rebind request finds a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the flag is set, between invalidateAll and the next executeBindings.
     */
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
}
