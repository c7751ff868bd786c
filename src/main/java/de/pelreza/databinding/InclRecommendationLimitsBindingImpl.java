/*
 * Fills InclRecommendationLimitsBinding's fields and binds no data. mapBindings puts a
 * ConstraintLayout in slot 0 and the five views listed by id in slots 1 to 5. The constructor
 * casts each slot into its field, keeps slot 0 privately, clears its tag, tags the root and
 * requests a rebind that clears the dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class InclRecommendationLimitsBindingImpl extends InclRecommendationLimitsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores the view with each id at the paired index; for example, R.id.price
        // goes to slot 2 and is later passed as the parent's price field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.limit_low, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.price_unit, 3);
        sViewsWithIds.put(R.id.drawable_limits, 4);
        sViewsWithIds.put(R.id.limit_high, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InclRecommendationLimitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 from its binding tag plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InclRecommendationLimitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 4 comes first as drawableLimits and slot 5
        // second as limitHigh, matching the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (de.pelreza.drawable.LimitsDrawable) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 has no public field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind schedules
                // executeBindings rather than running it here.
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
