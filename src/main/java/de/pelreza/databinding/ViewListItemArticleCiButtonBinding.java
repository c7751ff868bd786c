/*
 * Abstract binding for a list item with one Button field, set once in the constructor from the
 * view the subclass maps. Instances come from inflate, which inflates the layout, or from bind,
 * which wraps an existing view from it. The short forms supply DataBindingUtil's default
 * component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_article_ci_button layout; the views are found by mapBindings in ViewListItemArticleCiButtonBindingImpl.
 */
public abstract class ViewListItemArticleCiButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected ViewListItemArticleCiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and assigned only here, so it always refers to the view found at binding
    // time.
    this.button = button;
  }

  @NonNull
  public static ViewListItemArticleCiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal creates.
    return ViewDataBinding.<ViewListItemArticleCiButtonBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_button, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's three-argument bind with this layout's id and casts the
    // result.
    return (ViewListItemArticleCiButtonBinding) bind(component, view, R.layout.view_list_item_article_ci_button);
  }
}
