/*
 * Holds typed references to the root LinearLayout of view_card_stockreport_group and to its header
 * row, headline label, expand icon and entries RecyclerView. inflate builds the tree detached,
 * attaches it only on request and hands it to bind. bind finds each child by id and creates the
 * holder only when all four exist. Otherwise it throws with the resource name of the first missing
 * id.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_card_stockreport_group layout.
 */
public final class ViewCardStockreportGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView entries;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LabelView headline;

  private ViewCardStockreportGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView entries,
      @NonNull ImageView expand,
      @NonNull LinearLayout header,
      @NonNull LabelView headline) {
    this.rootView = rootView;
    this.entries = entries;
    this.expand = expand;
    this.header = header;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardStockreportGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root equal to the
    // layout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_card_stockreport_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardStockreportGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order entries, expand, header, headline, and id keeps the one that just
    // failed. For example, if header and headline are both absent, the exception names header.
    missingId: {
      id = R.id.entries;
      RecyclerView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      return new ViewCardStockreportGroupBinding((LinearLayout) rootView,
          entries,
          expand,
          header,
          headline);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
