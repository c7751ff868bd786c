/*
 * Concrete binding for the buy/sell layout, which includes two child layouts inside the
 * LinearLayout at slot 1: a header card and the buy/sell input card. mapBindings fills a
 * seven-slot array holding the root, that inner layout, the two include bindings and three views
 * with ids. The constructor registers both include bindings as contained so they follow this
 * binding. invalidateAll, hasPendingBindings and executeBindings each act on this binding's dirty
 * flags and then on both child bindings.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class FragmentPortfolioItemBuysellBindingImpl extends FragmentPortfolioItemBuysellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total. setIncludes records that the view at slot 1 contains the header
        // include at slot 2 and the input include at slot 3, with their layout resources listed in
        // the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_card_portfolio_item_header", "view_card_portfolio_item_buysell_input"},
            new int[] {2, 3},
            new int[] { de.pelreza.R.layout.view_card_portfolio_item_header,
                de.pelreza.R.layout.view_card_portfolio_item_buysell_input});
        // Ids of plain views that need fields, mapped to slots 4 to 6 after the include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentScroll, 4);
        sViewsWithIds.put(R.id.banner_container, 5);
        sViewsWithIds.put(R.id.buysell_headline, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final de.pelreza.databinding.ViewCardPortfolioItemHeaderBinding mboundView11;

    public FragmentPortfolioItemBuysellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPortfolioItemBuysellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, and slot 0, the root LinearLayout, becomes the
        // container field.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (de.pelreza.databinding.ViewCardPortfolioItemBuysellInputBinding) bindings[3]
            );
        this.container.setTag(null);
        // Registering the included binding ties it to this one, so the input card is rebound
        // together with the screen.
        setContainedBinding(this.inputCardLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The header include has no public field. It is kept privately so it can be invalidated,
        // checked and executed alongside the input card.
        this.mboundView11 = (de.pelreza.databinding.ViewCardPortfolioItemHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit set here; any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh of this screen also refreshes both
        // included cards.
        mboundView11.invalidateAll();
        inputCardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included card counts as pending for the whole screen, even when
        // this binding's own flags are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (inputCardLayout.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the header first and the input card second. Neither receives values from this
        // binding, since it has no variables.
        executeBindingsOn(mboundView11);
        executeBindingsOn(inputCardLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
