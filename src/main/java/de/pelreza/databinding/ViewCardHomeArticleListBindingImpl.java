/*
 * Implements the article list card binding for a layout without variables or includes. The
 * constructor maps twelve slots, passes eleven named views to the parent, tags the root and
 * requests a first rebind. mDirtyFlags, accessed under the binding's lock, is the only mutable
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_card_home_article_list without variables: it only maps the views.
 */
public class ViewCardHomeArticleListBindingImpl extends ViewCardHomeArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns the ids to slots 1 through 11 in layout order, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.article_container, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.play_icon, 3);
        sViewsWithIds.put(R.id.kicker_container, 4);
        sViewsWithIds.put(R.id.kicker, 5);
        sViewsWithIds.put(R.id.personalized, 6);
        sViewsWithIds.put(R.id.headline, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.source_image, 9);
        sViewsWithIds.put(R.id.source_date, 10);
        sViewsWithIds.put(R.id.btn_menu, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ViewCardHomeArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots: the root plus the eleven id-bearing views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCardHomeArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not the slot order.
        // btnMenu comes from bindings[11], footer from bindings[8] and kicker from bindings[5].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (LabelView) bindings[7]
            , (ImageView) bindings[2]
            , (LabelView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LabelView) bindings[10]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag read during mapping. setRootTag then associates the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and schedules executeBindings through requestRebind.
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
        // With no variables, the call stores nothing and returns true whatever id it gets.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the count is 0, so this returns false for any change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
