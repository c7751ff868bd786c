/*
 * Binds a ScrollView-rooted portfolio rename layout holding a LinearLayout, a LabelView and an
 * included card layout. bind finds the two views and the include's root by id, stopping with a
 * NullPointerException that names the first one absent. It then wraps the include's root in its
 * own ViewCardPortfolioRenameBinding before building this binding.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class FragmentPortfolioRenameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView description;

  /**
   * Nested binding for the included card; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final ViewCardPortfolioRenameBinding inclViewCardPortfolioRename;

  private FragmentPortfolioRenameBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull LabelView description,
      @NonNull ViewCardPortfolioRenameBinding inclViewCardPortfolioRename) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.inclViewCardPortfolioRename = inclViewCardPortfolioRename;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioRenameBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.incl_view_card_portfolio_rename;
      // Typed as a plain View because only the include's root is needed here; the nested bind call
      // gives its children their types.
      View inclViewCardPortfolioRename = ViewBindings.findChildViewById(rootView, id);
      if (inclViewCardPortfolioRename == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so a missing include is reported under this
      // layout's id before the nested binding is ever tried.
      ViewCardPortfolioRenameBinding binding_inclViewCardPortfolioRename = ViewCardPortfolioRenameBinding.bind(inclViewCardPortfolioRename);

      return new FragmentPortfolioRenameBinding((ScrollView) rootView, container, description,
          binding_inclViewCardPortfolioRename);
    }
    // Converts the failing id into its resource name, e.g. one ending in id/description, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
