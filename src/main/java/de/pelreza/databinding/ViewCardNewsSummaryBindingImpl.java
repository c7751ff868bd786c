/*
 * Concrete binding for the news summary card. Static tables tell mapBindings which slot of a
 * seven-element array each view lands in, the constructor passes those slots to the abstract
 * parent, and a dirty flag drives rebinding. The layout binds no variables, so executeBindings
 * only clears the flag and runs the included header binding. invalidateAll and hasPendingBindings
 * both forward to that header, so the two behave as one unit.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardNewsSummaryBindingImpl extends ViewCardNewsSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout stored as updateSummaryTitle, contains an include of
        // view_top_news_summary_header_card whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_top_news_summary_header_card"},
            new int[] {2},
            new int[] {R.layout.view_top_news_summary_header_card});
        // Views that have ids but no expressions get fixed slots 3 to 6, which the constructor
        // then casts to their field types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardNewsSummary, 3);
        sViewsWithIds.put(R.id.cardContent, 4);
        sViewsWithIds.put(R.id.newsSummaryAbstract, 5);
        sViewsWithIds.put(R.id.newsSummaryBtn, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCardNewsSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCardNewsSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (de.pelreza.databinding.ViewTopNewsSummaryHeaderCardBinding) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Links the header binding to this one so its rebind requests are handled through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.inclViewTopNewsSummaryHeaderCard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the include container are cleared once mapping is done, leaving
        // them free for other use.
        this.mboundView0.setTag(null);
        this.updateSummaryTitle.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it touches inclViewTopNewsSummaryHeaderCard
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        inclViewTopNewsSummaryHeaderCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclViewTopNewsSummaryHeaderCard.hasPendingBindings()) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclViewTopNewsSummaryHeaderCard);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
