/*
 * Holds direct references to the views of the portfolio creation form: a ScrollView root with
 * fourteen required children, namely two buttons, a card, two text inputs with their clear icons,
 * a currency spinner, four labels and two separator views. The constructor is private, so the
 * static bind method is the only way to get an instance. bind looks up every child by resource id
 * and either returns a fully populated binding or throws before any object is built. Callers then
 * read the public final fields instead of repeating findViewById calls.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public final class FragmentPortfolioCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers receive the ScrollView type rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final EditText cash;

  @NonNull
  public final ImageView clearCashImageView;

  @NonNull
  public final ImageView clearNameImageView;

  /**
   * The lookup in bind assigns to an AppCompatSpinner, so the view with this id must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner currency;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView portfolioCurrencyTextView;

  @NonNull
  public final TextView portfolioNameTextView;

  @NonNull
  public final TextView portfolioValueTextView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final View separatorRow1;

  @NonNull
  public final View separatorRow2;

  /**
   * Called only from bind after every lookup succeeded, so each stored reference is non-null for
   * the lifetime of the binding.
   */
  private FragmentPortfolioCreateBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull MaterialCardView cardView, @NonNull EditText cash,
      @NonNull ImageView clearCashImageView, @NonNull ImageView clearNameImageView,
      @NonNull AppCompatSpinner currency, @NonNull EditText name,
      @NonNull TextView portfolioCurrencyTextView, @NonNull TextView portfolioNameTextView,
      @NonNull TextView portfolioValueTextView, @NonNull TextView sectionTitle,
      @NonNull View separatorRow1, @NonNull View separatorRow2) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.cardView = cardView;
    this.cash = cash;
    this.clearCashImageView = clearCashImageView;
    this.clearNameImageView = clearNameImageView;
    this.currency = currency;
    this.name = name;
    this.portfolioCurrencyTextView = portfolioCurrencyTextView;
    this.portfolioNameTextView = portfolioNameTextView;
    this.portfolioValueTextView = portfolioValueTextView;
    this.sectionTitle = sectionTitle;
    this.separatorRow1 = separatorRow1;
    this.separatorRow2 = separatorRow2;
  }

  /**
   * Satisfies ViewBinding, and the covariant ScrollView return type lets callers use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated form layout itself, not a parent of it, because every
   * child is searched beneath it and it is later cast to ScrollView.
   */
  @NonNull
  public static FragmentPortfolioCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the return and
    // falls through to the exception below, so only one missing view is reported: the first in
    // lookup order.
    missingId: {
      id = R.id.button_cancel;
      // Returns null when no descendant carries this id. The generic result is cast to Button on
      // assignment, so a view of another type raises a ClassCastException here.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_create;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cash;
      EditText cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.clearCashImageView;
      ImageView clearCashImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearCashImageView == null) {
        break missingId;
      }

      id = R.id.clearNameImageView;
      ImageView clearNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearNameImageView == null) {
        break missingId;
      }

      id = R.id.currency;
      AppCompatSpinner currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.portfolioCurrencyTextView;
      TextView portfolioCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.portfolioNameTextView;
      TextView portfolioNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioNameTextView == null) {
        break missingId;
      }

      id = R.id.portfolioValueTextView;
      TextView portfolioValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioValueTextView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.separatorRow1;
      View separatorRow1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow1 == null) {
        break missingId;
      }

      id = R.id.separatorRow2;
      View separatorRow2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes the root passed
      // in is a ScrollView, and any other root type throws a ClassCastException even though all
      // children were found.
      return new FragmentPortfolioCreateBinding((ScrollView) rootView, buttonCancel, buttonCreate,
          cardView, cash, clearCashImageView, clearNameImageView, currency, name,
          portfolioCurrencyTextView, portfolioNameTextView, portfolioValueTextView, sectionTitle,
          separatorRow1, separatorRow2);
    }
    // Turns the numeric id back into its full resource name, for example de.pelreza:id/cash, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a declared child fail at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
