/*
 * Concrete binding for the multi-duration paybox layout. A static table gives each of 24 view ids
 * a slot from 1 to 24. The constructor has mapBindings walk the inflated tree into a 25-slot
 * array, with the root ConstraintLayout in slot 0, and hands the slots to the parent in the
 * parent's field order. It then tags the root with this binding and marks itself dirty. There are
 * no variables or expressions, so executeBindings only clears the flag.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public class ViewListItemPremiumMultiDurationPayboxBindingImpl extends ViewListItemPremiumMultiDurationPayboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique, stay below the array size given to mapBindings and match
        // the casts in the private constructor. Adding a view means adding its id here, raising 25
        // and passing the new slot on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.radio_button_1month, 2);
        sViewsWithIds.put(R.id.radio_button_3months, 3);
        sViewsWithIds.put(R.id.radio_button_6months, 4);
        sViewsWithIds.put(R.id.radio_button_1year, 5);
        sViewsWithIds.put(R.id.container_1month, 6);
        sViewsWithIds.put(R.id.text_1month, 7);
        sViewsWithIds.put(R.id.price_1month, 8);
        sViewsWithIds.put(R.id.price_label_1month, 9);
        sViewsWithIds.put(R.id.container_3months, 10);
        sViewsWithIds.put(R.id.text_3months, 11);
        sViewsWithIds.put(R.id.price_3months, 12);
        sViewsWithIds.put(R.id.price_label_3months, 13);
        sViewsWithIds.put(R.id.container_6months, 14);
        sViewsWithIds.put(R.id.text_6months, 15);
        sViewsWithIds.put(R.id.price_6months, 16);
        sViewsWithIds.put(R.id.price_label_6months, 17);
        sViewsWithIds.put(R.id.container_1year, 18);
        sViewsWithIds.put(R.id.text_1year, 19);
        sViewsWithIds.put(R.id.price_1year, 20);
        sViewsWithIds.put(R.id.price_label_1year, 21);
        sViewsWithIds.put(R.id.tax_info, 22);
        sViewsWithIds.put(R.id.button, 23);
        sViewsWithIds.put(R.id.footer_html, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewListItemPremiumMultiDurationPayboxBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots: slot 0 for the root plus the 24 ids above. A listed id missing from
        // the inflated tree leaves its slot null, so every listed id must exist in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewListItemPremiumMultiDurationPayboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.price_6months maps to slot 16, and bindings[16] is the tenth view
        // argument, which the parent stores as price6months.
        super(bindingComponent, root, 0
            , (LabelView) bindings[23]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (LabelView) bindings[24]
            , (LabelView) bindings[8]
            , (LabelView) bindings[20]
            , (LabelView) bindings[12]
            , (LabelView) bindings[16]
            , (LabelView) bindings[9]
            , (LabelView) bindings[21]
            , (LabelView) bindings[13]
            , (LabelView) bindings[17]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (LabelView) bindings[22]
            , (LabelView) bindings[7]
            , (LabelView) bindings[19]
            , (LabelView) bindings[11]
            , (LabelView) bindings[15]
            );
        // The parent has no public field for the root ConstraintLayout, so it is kept here and its
        // mapping tag is cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single set bit; any nonzero value
                // makes hasPendingBindings return true until executeBindings runs.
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
