/*
 * Builds the native line-chart binding from an inflated root. It resolves eleven views by id into
 * an array, then passes ten of them to the superclass in its parameter order. It keeps the root
 * LinearLayout in a field of its own. A dirty-flag word follows the same cycle as the other
 * bindings: invalidateAll sets a bit and requests a rebind, and executeBindings only clears it,
 * since no view value is bound.
 */
package de.pelreza.databinding;

import android.view.View;

public class ViewNativeLineChartBindingImpl extends ViewNativeLineChartBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout from chart (1) through button_max (10). Slot 0 is left for
     * the root, which has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(de.pelreza.R.id.chart, 1);
        sViewsWithIds.put(de.pelreza.R.id.container_periods, 2);
        sViewsWithIds.put(de.pelreza.R.id.button_d1, 3);
        sViewsWithIds.put(de.pelreza.R.id.button_w1, 4);
        sViewsWithIds.put(de.pelreza.R.id.button_m1, 5);
        sViewsWithIds.put(de.pelreza.R.id.button_m3, 6);
        sViewsWithIds.put(de.pelreza.R.id.button_m6, 7);
        sViewsWithIds.put(de.pelreza.R.id.button_y1, 8);
        sViewsWithIds.put(de.pelreza.R.id.button_y5, 9);
        sViewsWithIds.put(de.pelreza.R.id.button_max, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewNativeLineChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewNativeLineChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass. For example, button_w1 is slot 4 but the
        // sixth argument, because buttonW1 comes after buttonMax alphabetically, and buttonMax is
        // slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The cast depends on slot 0 holding the layout root, a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer with a single bit that
                // means "rebind needed".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated. Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
