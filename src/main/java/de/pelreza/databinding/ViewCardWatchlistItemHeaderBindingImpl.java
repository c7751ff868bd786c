/*
 * Connects the watchlist item header layout's views to the fields of
 * ViewCardWatchlistItemHeaderBinding. A static table gives each of eight view ids a slot in the
 * array that mapBindings fills. The constructor casts those slots into the superclass fields, tags
 * the root, and calls invalidateAll to mark the binding dirty and request a rebind. The binding
 * holds no variables and observes no fields, so executeBindings only clears the dirty flag.
 * hasPendingBindings reports whether that clear has happened yet, and every access to the flag is
 * done under the instance lock.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardWatchlistItemHeaderBindingImpl extends ViewCardWatchlistItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The numbers are indexes into the bindings array. Slot 0 is taken by the root card, so
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.unit, 3);
        sViewsWithIds.put(R.id.wkn, 4);
        sViewsWithIds.put(R.id.pct, 5);
        sViewsWithIds.put(R.id.abs, 6);
        sViewsWithIds.put(R.id.marketplace, 7);
        sViewsWithIds.put(R.id.time, 8);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewCardWatchlistItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root slot plus the eight ids in sViewsWithIds. A smaller size
        // would leave the higher slots with no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardWatchlistItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 6 (abs) is passed first and slot 1 (name) third.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[5]
            , (de.pelreza.view.text.LabelView) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (de.pelreza.view.text.LabelView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root card's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables to track separately.
                // The bit is set here and cleared only by executeBindings.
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
        // Stores nothing and reports any variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done, after which hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
