/*
 * Declares the typed binding for a teaser video row, whose one field is the binding of an included
 * small teaser layout. Each inflate and bind pair ends in a ViewDataBinding helper that is given
 * this layout's id. The helper picks the concrete binding class for that layout and returns it
 * cast to this type. The shorter overloads only add the default binding component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_teaser_video layout; the views are found by mapBindings in ViewListItemTeaserVideoBindingImpl.
 */
public abstract class ViewListItemTeaserVideoBinding extends ViewDataBinding {
  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  /**
   * The concrete subclass passes a field count of 1 and the teaser binding it found while mapping
   * the views.
   */
  protected ViewListItemTeaserVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclArticleTeaserSmallBinding teaser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaser = teaser;
  }

  @NonNull
  public static ViewListItemTeaserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemTeaserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate delegates here, so both overloads share this path.
    return ViewDataBinding.<ViewListItemTeaserVideoBinding>inflateInternal(inflater, R.layout.view_list_item_teaser_video, root, attachToRoot, component);
  }

  public static ViewListItemTeaserVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemTeaserVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, decides which binding class is built, so view should be the
    // root of a view_list_item_teaser_video layout.
    return (ViewListItemTeaserVideoBinding) bind(component, view, R.layout.view_list_item_teaser_video);
  }
}
