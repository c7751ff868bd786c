/*
 * Concrete binding for the cash-reserve edit card layout, which has no bound variables or
 * expressions. The public constructor maps the layout into a 17-slot array and passes the sixteen
 * child views to the abstract parent by slot. It clears the root's tag, records this binding on
 * the root and marks itself dirty. executeBindings then only resets the dirty state, and
 * setVariable and onFieldChange store and observe nothing.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPortfolioCashReserveEditBindingImpl extends ViewCardPortfolioCashReserveEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are child resource ids and values are slots in the bindings array. Slot 0 is the
        // root, so the children take slots 1 to 16 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.typeLayout, 2);
        sViewsWithIds.put(R.id.typeLabel, 3);
        sViewsWithIds.put(R.id.transaction_type, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.totalPayoutLayout, 6);
        sViewsWithIds.put(R.id.amountLabel, 7);
        sViewsWithIds.put(R.id.cash, 8);
        sViewsWithIds.put(R.id.img_clear_amount, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.dateLayout, 11);
        sViewsWithIds.put(R.id.cash_reserve_datetime_headline, 12);
        sViewsWithIds.put(R.id.transaction_datetime, 13);
        sViewsWithIds.put(R.id.img_choose_date, 14);
        sViewsWithIds.put(R.id.button_cancel, 15);
        sViewsWithIds.put(R.id.button_save, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCardPortfolioCashReserveEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the sixteen mapped children plus the root. The size must stay above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewCardPortfolioCashReserveEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot sViewsWithIds gives that id. For example, button_save is put at
        // 16 and arrives as the Button in third position, after the two LabelViews from slots 7
        // and 15. A mismatch passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.LabelView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 is the layout root, a ConstraintLayout distinct from the MaterialCardView in slot
        // 1. Its tag is cleared so setRootTag can record this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 1 and schedules a rebind, so the binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this lock, whether the caller is
        // invalidateAll, hasPendingBindings or executeBindings.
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
        // Any variable id is accepted without storing anything, and the call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count 0), so a field change never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only drops the flag to 0 and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
