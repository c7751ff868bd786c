/*
 * Maps the views of view_card_exchangerate_pocketguide into a binding with no expressions.
 * mapBindings fills five slots: the root at 0, then card, from, to and container at 1 to 4. The
 * private constructor reorders those slots into the base constructor's order. invalidateAll
 * schedules one rebind, whose executeBindings only clears mDirtyFlags. hasPendingBindings
 * therefore reports true until that pass runs.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_card_exchangerate_pocketguide without variables: it only maps the views.
 */
public class ViewCardExchangeratePocketguideBindingImpl extends ViewCardExchangeratePocketguideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The highest index is 4, so with the root at 0 the array needs 5 slots, the count passed
        // to mapBindings.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.from, 2);
        sViewsWithIds.put(R.id.to, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L sets every bit, so the binding is pending from initialisation on.
     */
    private long mDirtyFlags = -1L;

    public ViewCardExchangeratePocketguideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCardExchangeratePocketguideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base order card, container, from, to, so the sequence is 1, 4,
        // 2, 3. Container comes from slot 4 even though it is listed last in the map.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LabelView) bindings[2]
            , (LabelView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The dirty bit is set before the request, so the scheduled pass has work to find.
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
        boolean variableSet = true;
        // No variables are declared; any id is accepted, the value is discarded and true is
        // returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so field changes never request rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the four views, so resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
