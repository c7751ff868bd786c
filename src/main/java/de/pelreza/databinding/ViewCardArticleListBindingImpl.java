/*
 * Concrete binding for an article list card: it finds ten views by id, including an included news
 * feedback layout that gets its own binding, and passes them to the base class. The card has no
 * variables, so executeBindings only clears the dirty flag and setVariable ignores its input. The
 * constructor maps the views first, then clears the root tag, registers the binding on the root
 * and requests the first rebind.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_card_article_list without variables: it only maps the views.
 */
public class ViewCardArticleListBindingImpl extends ViewCardArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 10 in this order; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_content, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.play_icon, 4);
        sViewsWithIds.put(R.id.kicker, 5);
        sViewsWithIds.put(R.id.personalized, 6);
        sViewsWithIds.put(R.id.headline, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.btn_menu, 9);
        sViewsWithIds.put(R.id.news_feedback_container, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll in the constructor sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewCardArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11: the root slot plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewCardArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: btn_menu from slot 9 comes
        // first and card_content from slot 1 second. Slot 10 is wrapped with
        // NewsFeedbackContainerBinding.bind, and null is passed when no view was mapped there.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (LabelView) bindings[8]
            , (LabelView) bindings[7]
            , (ImageView) bindings[3]
            , (MaterialCardView) bindings[2]
            , (LabelView) bindings[5]
            , bindings[10] != null ? NewsFeedbackContainerBinding.bind((View) bindings[10]) : null
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Accepts any variableId and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
}
