/*
 * Binds a list-item layout whose root is a LinearLayout holding one included snippet layout, and
 * has no data variables of its own. setVariable accepts every id without storing anything, and
 * onFieldChange never reports a change. Invalidation, pending-binding checks and executeBindings
 * are all forwarded to the included snippetContent binding, so this class mainly keeps its own
 * dirty flags and triggers the child's rebinds.
 */
package de.pelreza.databinding;

import android.view.View;

public class ViewListItemSnippetCtaV2BindingImpl extends ViewListItemSnippetCtaV2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root LinearLayout and index 1 is the included layout,
        // registered under root index 0 with its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"incl_snippet_cta_v2"},
                new int[] {1},
                new int[] {de.pelreza.R.layout.incl_snippet_cta_v2});
        sViewsWithIds = null;
    }

    public ViewListItemSnippetCtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a two-element array in slot order, which the
        // private constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewListItemSnippetCtaV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (de.pelreza.databinding.InclSnippetCtaV2Binding) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used because there are no variables; setting it also marks
                // the included binding dirty through the next line.
                mDirtyFlags = 0x2L;
        }
        snippetContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (snippetContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so an invalidation that arrives after
            // this point schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(snippetContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with the single
     * 0x2 flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
