/*
 * Binds the tooltip list-item layout: the public constructor gathers its views into an eight-slot
 * array, and the private one passes them to the superclass. A dirty-flag word tracks whether a
 * rebind is due. Construction ends in invalidateAll, which marks the binding dirty and asks for a
 * rebind. executeBindings later only clears that word, because no variable or observed field feeds
 * any view here.
 */
package de.pelreza.databinding;

import android.view.View;

public class ViewListItemTooltipBindingImpl extends ViewListItemTooltipBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 through 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(de.pelreza.R.id.layout, 1);
        sViewsWithIds.put(de.pelreza.R.id.info_icon, 2);
        sViewsWithIds.put(de.pelreza.R.id.headline, 3);
        sViewsWithIds.put(de.pelreza.R.id.close, 4);
        sViewsWithIds.put(de.pelreza.R.id.text, 5);
        sViewsWithIds.put(de.pelreza.R.id.button, 6);
        sViewsWithIds.put(de.pelreza.R.id.bottom, 7);
    }

    public ViewListItemTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots in all: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewListItemTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. So slot 7 (bottom) goes
        // first, and the root from slot 0 is the fourth argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag first, then setRootTag records this binding on root so the view
        // can be traced back to it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. Field initializers run before this body, so the all-ones start
                // value is already replaced by the time invalidateAll runs in the constructor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true comes back for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and no rebind is scheduled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. Zeroing the flags is the whole rebind, and after it
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
