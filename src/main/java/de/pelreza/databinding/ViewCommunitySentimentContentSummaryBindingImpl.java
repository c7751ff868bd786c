/*
 * Connects the sentiment summary layout's views to the fields of
 * ViewCommunitySentimentContentSummaryBinding. A static table maps nine view ids to slots 1 to 9
 * of the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The
 * constructor casts each slot into the superclass fields, tags the root, and requests a rebind.
 * With no variables or observed fields, executeBindings only clears the dirty flag, and all reads
 * and writes of the flag use the instance lock.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCommunitySentimentContentSummaryBindingImpl extends ViewCommunitySentimentContentSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers are indexes into the bindings array. bear is at slot 6 and is passed first
        // to the superclass, while votes at slot 1 is passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.votes, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.bull, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.bear, 6);
        sViewsWithIds.put(R.id.bull_votes_percent, 7);
        sViewsWithIds.put(R.id.bear_votes_percent, 8);
        sViewsWithIds.put(R.id.vote_again, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCommunitySentimentContentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root slot plus the nine mapped ids; a smaller size would cut
        // off the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCommunitySentimentContentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. A mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.Button) bindings[9]
            , (de.pelreza.view.text.LabelView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, keeps nothing, and returns true.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
