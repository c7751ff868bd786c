/*
 * Builds the details card binding by walking the inflated tree into a 26-slot array. Slot 0 is the
 * root ConstraintLayout and slot 1 is linearLayout7, which contains four separator includes in
 * slots 2–5. The four separator bindings are registered as children. invalidateAll,
 * hasPendingBindings and executeBindings each visit the children in the same order after handling
 * this binding's own mDirtyFlags. No variable or observable field is bound, so a rebind only
 * clears the flags and runs each child's pending bindings.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardWatchlistItemDetailsBindingImpl extends ViewCardWatchlistItemDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 owns four includes of the same sep_horizontal_light layout. Position i in the
        // name array pairs with slot 2+i, so the first include lands in slot 2 and the last in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.sep_horizontal_light,
                R.layout.sep_horizontal_light,
                R.layout.sep_horizontal_light,
                R.layout.sep_horizontal_light});
        // The remaining twenty views are located by id into slots 6 through 25; slots 0 and 1 are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sectionTitle, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.extributor, 8);
        sViewsWithIds.put(R.id.labelView, 9);
        sViewsWithIds.put(R.id.constraintLayout4, 10);
        sViewsWithIds.put(R.id.labelView3, 11);
        sViewsWithIds.put(R.id.bid, 12);
        sViewsWithIds.put(R.id.unit_bid, 13);
        sViewsWithIds.put(R.id.constraintLayout5, 14);
        sViewsWithIds.put(R.id.unit_ask, 15);
        sViewsWithIds.put(R.id.ask, 16);
        sViewsWithIds.put(R.id.labelView4, 17);
        sViewsWithIds.put(R.id.constraintLayout10, 18);
        sViewsWithIds.put(R.id.upper_limit, 19);
        sViewsWithIds.put(R.id.unit_upper_limit, 20);
        sViewsWithIds.put(R.id.labelView9, 21);
        sViewsWithIds.put(R.id.constraintLayout11, 22);
        sViewsWithIds.put(R.id.lower_limit, 23);
        sViewsWithIds.put(R.id.unit_lower_limit, 24);
        sViewsWithIds.put(R.id.labelView10, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCardWatchlistItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots cover indices 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewCardWatchlistItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of four is passed. The casts follow the parent's parameter order, so
        // slot 16 goes to ask and slot 12 to bid, even though bid was mapped first.
        super(bindingComponent, root, 4
            , (de.pelreza.view.text.LabelView) bindings[16]
            , (de.pelreza.view.text.LabelView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[2]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[3]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[4]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[5]
            , (de.pelreza.view.text.LabelView) bindings[9]
            , (de.pelreza.view.text.LabelView) bindings[25]
            , (de.pelreza.view.text.LabelView) bindings[11]
            , (de.pelreza.view.text.LabelView) bindings[17]
            , (de.pelreza.view.text.LabelView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[15]
            , (de.pelreza.view.text.LabelView) bindings[13]
            , (de.pelreza.view.text.LabelView) bindings[24]
            , (de.pelreza.view.text.LabelView) bindings[20]
            , (de.pelreza.view.text.LabelView) bindings[19]
            );
        // Each include becomes a child of this binding, so its rebind requests are routed through
        // this one.
        this.setContainedBinding(this.include11);
        this.setContainedBinding(this.include13);
        this.setContainedBinding(this.include14);
        this.setContainedBinding(this.include19);
        // Clears the tag that mapBindings used to find slot 1.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with bit 4 alone (0x10), so hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated before requestRebind, so the single scheduled pass finds them
        // dirty too.
        include11.invalidateAll();
        include13.invalidateAll();
        include14.invalidateAll();
        include19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child with pending work, visiting include11, include13,
        // include14 and include19 in that order.
        if (include11.hasPendingBindings()) {
            return true;
        }
        if (include13.hasPendingBindings()) {
            return true;
        }
        if (include14.hasPendingBindings()) {
            return true;
        }
        if (include19.hasPendingBindings()) {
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

    /**
     * Never asks for a rebind when an observed field changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so flags set by a
            // concurrent invalidateAll during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include11);
        executeBindingsOn(include13);
        executeBindingsOn(include14);
        executeBindingsOn(include19);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
