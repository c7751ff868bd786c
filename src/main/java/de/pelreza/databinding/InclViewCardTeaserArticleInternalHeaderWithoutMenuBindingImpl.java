/*
 * Concrete binding for the teaser header. mapBindings fills a two-slot array: slot 0 holds the
 * root LinearLayout and slot 1 holds the kicker found by id. The root doubles as the kickerLayout
 * field, so no separate root reference is kept. Nothing is bound, so invalidation and
 * executeBindings only set and clear a single pending flag.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public class InclViewCardTeaserArticleInternalHeaderWithoutMenuBindingImpl extends InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the kicker needs an id lookup. Its slot 1 plus the root's slot 0 gives the count of
        // 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kicker, 1);
    }

    public InclViewCardTeaserArticleInternalHeaderWithoutMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InclViewCardTeaserArticleInternalHeaderWithoutMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LabelView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag through the kickerLayout field, which holds that same root view.
        this.kickerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
