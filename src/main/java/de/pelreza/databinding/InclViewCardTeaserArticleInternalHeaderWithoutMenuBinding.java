/*
 * Base binding for the teaser header layout without a menu, exposing the kicker label and its
 * enclosing layout as public fields set once by the constructor. The static bind methods attach an
 * existing view of that layout to a binding, and the data binding library resolves the concrete
 * class from the layout id.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding extends ViewDataBinding {
    @NonNull
    public final LabelView kicker;
    @NonNull
    public final LinearLayout kickerLayout;

    protected InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelView kicker
        , LinearLayout kickerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kicker = kicker;
        this.kickerLayout = kickerLayout;
    }

    @NonNull
    public static InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding bind(@NonNull View view) {
        // Supplies the default DataBindingComponent, so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding)bind(component, view, R.layout.incl_view_card_teaser_article_internal_header_without_menu);
    }

}
