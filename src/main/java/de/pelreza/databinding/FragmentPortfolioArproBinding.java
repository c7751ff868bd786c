/*
 * Holds the three views of the arpro portfolio layout: a no-content LabelView, a RecyclerView and
 * a sorting spinner. Each is assigned once by the protected constructor, which a concrete subclass
 * calls with the views it has already found.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.view.text.LabelView;

public abstract class FragmentPortfolioArproBinding extends ViewDataBinding {
    @NonNull
    public final LabelView noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatSpinner sortingSpinner;

    /**
     * Views are matched to fields by position only.
     */
    protected FragmentPortfolioArproBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LabelView noContent, RecyclerView recyclerView, AppCompatSpinner sortingSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noContent = noContent;
        this.recyclerView = recyclerView;
        this.sortingSpinner = sortingSpinner;
    }
}
