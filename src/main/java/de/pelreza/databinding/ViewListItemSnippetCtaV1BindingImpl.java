/*
 * Binds the SnippetCtaV1 list item, where the LinearLayout root in slot 0 contains one included
 * snippet layout in slot 1. mapBindings fills both slots from the include table. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the included binding, so work on
 * this item also reaches the snippet.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewListItemSnippetCtaV1BindingImpl extends ViewListItemSnippetCtaV1Binding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(2);
        // The include sits inside slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"incl_snippet_cta_v1"}, new int[]{1}, new int[]{de.pelreza.R.layout.incl_snippet_cta_v1});
        sViewsWithIds = null;
    }

    public ViewListItemSnippetCtaV1BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewListItemSnippetCtaV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and the included binding comes from bindings[1].
        super(bindingComponent, root, 1, (LinearLayout)bindings[0], (InclSnippetCtaV1Binding) bindings[1]);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1, the whole-binding bit just above the single local field bit.
            this.mDirtyFlags = 2L;
        }

        // Invalidating the include as well makes the next executeBindings rebind the snippet too.
        this.snippetContent.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Pending work in the snippet alone is enough to report this item as pending.
        if (this.snippetContent.hasPendingBindings()) return true;
        return false;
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
            this.mDirtyFlags = 0L;
        }

        // The snippet applies its own pending work after this item's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.snippetContent);
    }
}
