/*
 * Holds typed references to the views of the portfolio item details card and keeps nine included
 * separator bindings in step with it. The static tables tell mapBindings where each view goes in a
 * 55-slot array. Slot 0 is the root, slot 1 holds the separators, slots 2 to 10 are the separators
 * and slots 11 to 54 are the views with ids. The constructor hands those slots to the base class,
 * registers the separators, then invalidates everything so the first pass runs. Invalidation,
 * pending checks and execution each act on this binding first, then on the nine separators in the
 * same order.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class ViewCardPortfolioItemDetailsBindingImpl extends ViewCardPortfolioItemDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the total slot count: the root, the separator container, nine separators and 44
        // id-mapped views (1 + 1 + 9 + 44).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // Registers the nine sep_horizontal_light includes inside the view at slot 1. The three
        // arrays line up by position, so the i-th name, slot and layout id describe the same
        // include, and all three must keep equal length.
        sIncludes.setIncludes(1, 
            new String[] {"sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light", "sep_horizontal_light"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.sep_horizontal_light, R.layout.sep_horizontal_light, R.layout.sep_horizontal_light,
                R.layout.sep_horizontal_light, R.layout.sep_horizontal_light, R.layout.sep_horizontal_light,
                R.layout.sep_horizontal_light, R.layout.sep_horizontal_light, R.layout.sep_horizontal_light});
        // Maps each view id to its slot, with slots running 11 to 54 without gaps. Each slot
        // appears once here, since two ids sharing a slot would leave one view overwriting the
        // other in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sectionTitle, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.extributor, 13);
        sViewsWithIds.put(R.id.labelView, 14);
        sViewsWithIds.put(R.id.constraintLayout2, 15);
        sViewsWithIds.put(R.id.labelView2, 16);
        sViewsWithIds.put(R.id.number_shares, 17);
        sViewsWithIds.put(R.id.unit_number_shares, 18);
        sViewsWithIds.put(R.id.constraintLayout4, 19);
        sViewsWithIds.put(R.id.labelView3, 20);
        sViewsWithIds.put(R.id.bid, 21);
        sViewsWithIds.put(R.id.unit_bid, 22);
        sViewsWithIds.put(R.id.constraintLayout5, 23);
        sViewsWithIds.put(R.id.unit_ask, 24);
        sViewsWithIds.put(R.id.ask, 25);
        sViewsWithIds.put(R.id.labelView4, 26);
        sViewsWithIds.put(R.id.constraintLayout6, 27);
        sViewsWithIds.put(R.id.unit_price_buy, 28);
        sViewsWithIds.put(R.id.labelView5, 29);
        sViewsWithIds.put(R.id.price_buy, 30);
        sViewsWithIds.put(R.id.value_buy, 31);
        sViewsWithIds.put(R.id.constraintLayout7, 32);
        sViewsWithIds.put(R.id.labelView6, 33);
        sViewsWithIds.put(R.id.value, 34);
        sViewsWithIds.put(R.id.price_value, 35);
        sViewsWithIds.put(R.id.unit_price_value, 36);
        sViewsWithIds.put(R.id.constraintLayout8, 37);
        sViewsWithIds.put(R.id.unit_profit_loss, 38);
        sViewsWithIds.put(R.id.pct_today, 39);
        sViewsWithIds.put(R.id.labelView7, 40);
        sViewsWithIds.put(R.id.profit_loss, 41);
        sViewsWithIds.put(R.id.constraintLayout9, 42);
        sViewsWithIds.put(R.id.profit_loss_potential, 43);
        sViewsWithIds.put(R.id.labelView8, 44);
        sViewsWithIds.put(R.id.unit_profit_loss_potential, 45);
        sViewsWithIds.put(R.id.pct_total, 46);
        sViewsWithIds.put(R.id.constraintLayout10, 47);
        sViewsWithIds.put(R.id.upper_limit, 48);
        sViewsWithIds.put(R.id.unit_upper_limit, 49);
        sViewsWithIds.put(R.id.labelView9, 50);
        sViewsWithIds.put(R.id.constraintLayout11, 51);
        sViewsWithIds.put(R.id.lower_limit, 52);
        sViewsWithIds.put(R.id.unit_lower_limit, 53);
        sViewsWithIds.put(R.id.labelView10, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as dirty even before the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array from the inflated root and passes it to the private constructor, which
     * needs every slot filled before it can cast them.
     */
    public ViewCardPortfolioItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ViewCardPortfolioItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 25 (ask)
        // comes first and slot 21 (bid) second. Moving one puts a view into the wrong field. That
        // fails with a ClassCastException when the types differ, and silently when both are
        // LabelView. The 9 passed before them equals the number of included separators.
        super(bindingComponent, root, 9
            , (de.pelreza.view.text.LabelView) bindings[25]
            , (de.pelreza.view.text.LabelView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (de.pelreza.view.text.LabelView) bindings[13]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[2]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[3]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[4]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[5]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[6]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[7]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[8]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[9]
            , (de.pelreza.databinding.SepHorizontalLightBinding) bindings[10]
            , (de.pelreza.view.text.LabelView) bindings[14]
            , (de.pelreza.view.text.LabelView) bindings[54]
            , (de.pelreza.view.text.LabelView) bindings[16]
            , (de.pelreza.view.text.LabelView) bindings[20]
            , (de.pelreza.view.text.LabelView) bindings[26]
            , (de.pelreza.view.text.LabelView) bindings[29]
            , (de.pelreza.view.text.LabelView) bindings[33]
            , (de.pelreza.view.text.LabelView) bindings[40]
            , (de.pelreza.view.text.LabelView) bindings[44]
            , (de.pelreza.view.text.LabelView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[52]
            , (de.pelreza.view.text.LabelView) bindings[17]
            , (de.pelreza.view.text.LabelView) bindings[39]
            , (de.pelreza.view.text.LabelView) bindings[46]
            , (de.pelreza.view.text.LabelView) bindings[30]
            , (de.pelreza.view.text.LabelView) bindings[35]
            , (de.pelreza.view.text.LabelView) bindings[41]
            , (de.pelreza.view.text.LabelView) bindings[43]
            , (android.widget.TextView) bindings[11]
            , (de.pelreza.view.text.LabelView) bindings[24]
            , (de.pelreza.view.text.LabelView) bindings[22]
            , (de.pelreza.view.text.LabelView) bindings[53]
            , (de.pelreza.view.text.LabelView) bindings[18]
            , (de.pelreza.view.text.LabelView) bindings[28]
            , (de.pelreza.view.text.LabelView) bindings[36]
            , (de.pelreza.view.text.LabelView) bindings[38]
            , (de.pelreza.view.text.LabelView) bindings[45]
            , (de.pelreza.view.text.LabelView) bindings[49]
            , (de.pelreza.view.text.LabelView) bindings[48]
            , (de.pelreza.view.text.LabelView) bindings[34]
            , (de.pelreza.view.text.LabelView) bindings[31]
            );
        // Links each separator binding to this one so a rebind it asks for is routed through this
        // binding instead of running on its own.
        setContainedBinding(this.include11);
        setContainedBinding(this.include12);
        setContainedBinding(this.include13);
        setContainedBinding(this.include14);
        setContainedBinding(this.include15);
        setContainedBinding(this.include16);
        setContainedBinding(this.include17);
        setContainedBinding(this.include18);
        setContainedBinding(this.include19);
        // Clears the tags that let mapBindings find these views, leaving the tags free for other
        // use.
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks all work pending last, after every field is assigned, because invalidateAll
        // touches the include fields.
        invalidateAll();
    }

    /**
     * Sets its own flag, marks each separator dirty, then asks for one rebind. 512 is 1L << 9, and
     * any nonzero value keeps hasPendingBindings true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 512L;
        }
        include11.invalidateAll();
        include12.invalidateAll();
        include13.invalidateAll();
        include14.invalidateAll();
        include15.invalidateAll();
        include16.invalidateAll();
        include17.invalidateAll();
        include18.invalidateAll();
        include19.invalidateAll();
        requestRebind();
    }

    /**
     * Answers true as soon as its own flag or any separator has work, checking in include order.
     * It returns false only when all ten are clean, and the lock covers just the flag read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include11.hasPendingBindings()) {
            return true;
        }
        if (include12.hasPendingBindings()) {
            return true;
        }
        if (include13.hasPendingBindings()) {
            return true;
        }
        if (include14.hasPendingBindings()) {
            return true;
        }
        if (include15.hasPendingBindings()) {
            return true;
        }
        if (include16.hasPendingBindings()) {
            return true;
        }
        if (include17.hasPendingBindings()) {
            return true;
        }
        if (include18.hasPendingBindings()) {
            return true;
        }
        if (include19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and reports success without storing the value, so nothing passed here reaches
     * the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means no observed field change ever causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets its own flag before running the separators, so an invalidation that arrives during
     * the pass sets the flag again and is not lost. Each executeBindingsOn then applies the
     * pending work of one separator binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include11);
        executeBindingsOn(include12);
        executeBindingsOn(include13);
        executeBindingsOn(include14);
        executeBindingsOn(include15);
        executeBindingsOn(include16);
        executeBindingsOn(include17);
        executeBindingsOn(include18);
        executeBindingsOn(include19);
    }
}
