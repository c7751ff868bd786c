/*
 * Implements the big article card binding. It maps eleven slots, one of which is the binding of
 * the included header, and has no variables. Invalidation, pending checks, execution and the
 * lifecycle owner are all forwarded to that included binding, so the card counts as settled only
 * when the header is settled too. mDirtyFlags is guarded by the binding's lock and covers only
 * this card's own state.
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
import androidx.lifecycle.LifecycleOwner;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_card_home_article_big_card without variables: it only maps the views and hands the rebinds on to its included layouts.
 */
public class ViewCardHomeArticleBigCardBindingImpl extends ViewCardHomeArticleBigCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table to the 11 slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 1, the article container, includes the header layout, and
        // that its binding goes in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"incl_view_card_teaser_article_internal_header_without_menu"},
            new int[] {2},
            new int[] {R.layout.incl_view_card_teaser_article_internal_header_without_menu});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 3 to 10. Slots 0 to 2 are taken by the root, the article container
        // and the included binding.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.play_icon, 4);
        sViewsWithIds.put(R.id.headline, 5);
        sViewsWithIds.put(R.id.personalized, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.source_image, 8);
        sViewsWithIds.put(R.id.source_date, 9);
        sViewsWithIds.put(R.id.btn_menu, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits start set, so the card is pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewCardHomeArticleBigCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots. For example, btn_menu lands in bindings[10] and the header binding in
        // bindings[2], as configured above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewCardHomeArticleBigCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, unlike the other card bindings. The views follow the
        // parent's alphabetical parameter order, so btnMenu is read from bindings[10] while footer
        // comes from bindings[7].
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[7]
            , (LabelView) bindings[5]
            , (ImageView) bindings[3]
            , (InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LabelView) bindings[9]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the container that holds the include, as is done for the root.
        this.articleContainer.setTag(null);
        // Registers the header binding as a child of this binding.
        setContainedBinding(this.inclViewCardTeaserArticleInternalHeaderWithoutMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2. Any nonzero value counts as pending, and executeBindings resets
                // the whole value to 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so that both layouts are rebound together.
        inclViewCardTeaserArticleInternalHeaderWithoutMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card stays pending while the header still has work, even after the card's own flags
        // are cleared.
        if (inclViewCardTeaserArticleInternalHeaderWithoutMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are accepted with a result of true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header binding after setting it on the card.
        inclViewCardTeaserArticleInternalHeaderWithoutMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is handled here, so this method never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, runs the header's pending bindings so that the child is
        // updated in the same pass.
        executeBindingsOn(inclViewCardTeaserArticleInternalHeaderWithoutMenu);
    }
}
