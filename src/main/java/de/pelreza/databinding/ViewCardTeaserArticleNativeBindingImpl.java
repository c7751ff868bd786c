/*
 * Implements the native article card binding. mapBindings fills a four-slot array with the root
 * LinearLayout, the card, the included teaser binding and a separator found by id. The constructor
 * keeps these and marks everything dirty. The card holds only a dirty flag, and each invalidate,
 * pending check, lifecycle owner change and binding pass is also forwarded to the teaser so that
 * both stay in step.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Binds view_card_teaser_article_native without variables: it only maps the views and hands the rebinds on to its included layouts.
 */
public class ViewCardTeaserArticleNativeBindingImpl extends ViewCardTeaserArticleNativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are used: index 0 holds the root and index 1 the card. setIncludes places the
        // included teaser inside the view at index 1 and puts its binding at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"incl_article_teaser_small"},
            new int[] {2},
            new int[] {R.layout.incl_article_teaser_small});
        sViewsWithIds = new SparseIntArray();
        // The separator is located by its id and stored at index 3.
        sViewsWithIds.put(R.id.separator, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set means a pass is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewCardTeaserArticleNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCardTeaserArticleNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the array slots differs from the parameter order: card comes from slot 1,
        // separator from slot 3 and teaser from slot 2.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[1]
            , (View) bindings[3]
            , (InclArticleTeaserSmallBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The card's tag is cleared like the root's; the separator, found by id, is left as it is.
        this.card.setTag(null);
        // Registers the teaser as a child binding of this card.
        setContainedBinding(this.teaser);
        setRootTag(root);
        // Marks this card and the teaser dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The teaser must be invalidated here as well, since executeBindings only reaches it
        // through executeBindingsOn.
        teaser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending teaser makes the whole card report pending work.
        if (teaser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the teaser, so lifecycle-aware updates in the child follow this
        // card.
        teaser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the pass under the lock, so an invalidation that arrives during the
            // pass sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the teaser's pending bindings, which is all this card has to update.
        executeBindingsOn(teaser);
    }
}
