/*
 * Declares the views of the add-comment screen: an EditText, cancel and create buttons, a
 * MaterialCardView and a section title. The static bind methods wrap a view already inflated from
 * that layout instead of inflating a new one.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentPortfolioCommentAddBinding extends ViewDataBinding {
    @NonNull
    public final EditText addCommentEditText;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonCreate;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView sectionTitle;

    /**
     * The two Button parameters share a type, so passing cancel and create in the wrong order
     * would compile but swap the fields.
     */
    protected FragmentPortfolioCommentAddBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText addCommentEditText, Button buttonCancel, Button buttonCreate,
            MaterialCardView cardView, TextView sectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCommentEditText = addCommentEditText;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.cardView = cardView;
        this.sectionTitle = sectionTitle;
    }

    @NonNull
    public static FragmentPortfolioCommentAddBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so callers need no DataBindingComponent of
        // their own.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that names the component explicitly; the one-argument bind supplies the
     * default component instead.
     */
    @Deprecated
    @NonNull()
    public static FragmentPortfolioCommentAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPortfolioCommentAddBinding) bind(component, view, de.pelreza.R.layout.fragment_portfolio_comment_add);
    }
}
