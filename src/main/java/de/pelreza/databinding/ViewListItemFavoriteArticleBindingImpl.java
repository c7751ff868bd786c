/*
 * Binds the favorite-article list item. A static table maps seven view ids to slots 1 to 7,
 * mapBindings fills an eight-slot array from it, and the private constructor passes the slots to
 * the base class, with the FrameLayout root in slot 0. invalidateAll only schedules a rebind and
 * executeBindings only resets the dirty flags.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import de.pelreza.view.layout.ImageView;
import de.pelreza.view.text.LabelView;

public class ViewListItemFavoriteArticleBindingImpl extends ViewListItemFavoriteArticleBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // These ids fix the slot numbers that the constructor casts read, for example separator 1
        // and photo 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.separator, 1);
        sViewsWithIds.put(de.pelreza.R.id.message_content, 2);
        sViewsWithIds.put(de.pelreza.R.id.kicker, 3);
        sViewsWithIds.put(de.pelreza.R.id.headline, 4);
        sViewsWithIds.put(de.pelreza.R.id.source, 5);
        sViewsWithIds.put(de.pelreza.R.id.date, 6);
        sViewsWithIds.put(de.pelreza.R.id.photo, 7);
    }

    public ViewListItemFavoriteArticleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the tagged root in slot 0 plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewListItemFavoriteArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's parameter order; for example
        // bindings[6], the date view, goes second.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (LabelView)bindings[6], (LabelView)bindings[4], (LabelView)bindings[3], (RelativeLayout)bindings[2], (ImageView)bindings[7], (View)bindings[1], (AppCompatTextView)bindings[5]);
        // Clears the root's layout tag once mapping is done.
        this.containerItem.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // With zero local fields the whole-binding bit is 1 << 0, which is 1.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock pairs with the locked write in invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
