/*
 * Compact variant of the document teaser row that only swaps the inflated layout; all binding and
 * click handling comes from DocumentTeaserListItem.
 */
package de.pelreza.view.list.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.resources.Constants;

public class DocumentTeaserCompactListItem extends DocumentTeaserListItem implements Constants {
  public DocumentTeaserCompactListItem(Context context) {
    super(context);
  }

  /**
   * The parent constructor calls init, so this override makes the compact layout the one added to
   * the view.
   */
  @Override
  protected void init(final Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_document_teaser_compact, this, false);
    addView(listItemView);
  }
}
