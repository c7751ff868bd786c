/*
 * Binds the instrument highlight card. inflate builds the view tree and delegates to bind, which
 * looks up fourteen child views by id in a fixed order and passes them to the private constructor,
 * so a returned binding has every field set. One child, sep, is not kept as a plain view but
 * wrapped in a SepHorizontalLightBinding through that type's bind, so the separator's inner views
 * are reached through sep. getRoot returns the outer LinearLayout for callers to attach. The first
 * child that cannot be found makes bind throw instead of returning.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ViewCardInstrumentHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView abs;

  @NonNull
  public final RelativeLayout containerPrice;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final LabelView datetime;

  @NonNull
  public final LabelView extributor;

  @NonNull
  public final LabelView isin;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  /**
   * Holds a nested binding built from the view found under R.id.sep, not that view itself.
   */
  @NonNull
  public final SepHorizontalLightBinding sep;

  /**
   * sep2 is a LabelView under R.id.sep_2, looked up directly rather than through a nested binding.
   */
  @NonNull
  public final LabelView sep2;

  @NonNull
  public final LabelView unit;

  @NonNull
  public final LabelView wkn;

  @NonNull
  public final LabelView wknText;

  private ViewCardInstrumentHighlightBinding(@NonNull LinearLayout rootView, @NonNull LabelView abs,
      @NonNull RelativeLayout containerPrice, @NonNull ImageView copyIcon,
      @NonNull LabelView datetime, @NonNull LabelView extributor, @NonNull LabelView isin,
      @NonNull LabelView name, @NonNull LabelView pct, @NonNull LabelView price,
      @NonNull SepHorizontalLightBinding sep, @NonNull LabelView sep2, @NonNull LabelView unit,
      @NonNull LabelView wkn, @NonNull LabelView wknText) {
    this.rootView = rootView;
    this.abs = abs;
    this.containerPrice = containerPrice;
    this.copyIcon = copyIcon;
    this.datetime = datetime;
    this.extributor = extributor;
    this.isin = isin;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.sep = sep;
    this.sep2 = sep2;
    this.unit = unit;
    this.wkn = wkn;
    this.wknText = wknText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInstrumentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so the layout params come from parent while bind runs the
    // same way on both paths. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_card_instrument_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardInstrumentHighlightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A missing view jumps straight past the constructor call. Views found before it are dropped,
    // and id still names the one that failed.
    missingId: {
      id = R.id.abs;
      LabelView abs = ViewBindings.findChildViewById(rootView, id);
      if (abs == null) {
        break missingId;
      }

      id = R.id.container_price;
      RelativeLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.datetime;
      LabelView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.extributor;
      LabelView extributor = ViewBindings.findChildViewById(rootView, id);
      if (extributor == null) {
        break missingId;
      }

      id = R.id.isin;
      LabelView isin = ViewBindings.findChildViewById(rootView, id);
      if (isin == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pct;
      LabelView pct = ViewBindings.findChildViewById(rootView, id);
      if (pct == null) {
        break missingId;
      }

      id = R.id.price;
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sep;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly rather than through
      // the missingId path, and the lookups after sep do not run.
      SepHorizontalLightBinding binding_sep = SepHorizontalLightBinding.bind(sep);

      id = R.id.sep_2;
      LabelView sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.unit;
      LabelView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.wkn;
      LabelView wkn = ViewBindings.findChildViewById(rootView, id);
      if (wkn == null) {
        break missingId;
      }

      id = R.id.wkn_text;
      LabelView wknText = ViewBindings.findChildViewById(rootView, id);
      if (wknText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the passed root to be a
      // LinearLayout, and the nested sep binding is stored in place of the raw view.
      return new ViewCardInstrumentHighlightBinding((LinearLayout) rootView, abs, containerPrice,
          copyIcon, datetime, extributor, isin, name, pct, price, binding_sep, sep2, unit, wkn,
          wknText);
    }
    // The message names the first missing view by its resource name, for example
    // "de.pelreza:id/wkn_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
