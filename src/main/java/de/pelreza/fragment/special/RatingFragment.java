/*
 * Builds a fixed list screen with two blocks: one asks the user to rate the app in the store, the
 * other offers to recommend it by e-mail. Each block is a headline, a paragraph and a button,
 * closed by a footer. All rows are passed as cocoons to a ListItemAdapter that fills the ListView.
 */
package de.pelreza.fragment.special;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.text.ButtonListItem;
import de.pelreza.view.list.text.H1ListItem;
import de.pelreza.view.list.text.PListItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unused" })
public class RatingFragment extends AbstractFragment implements Constants {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);

		DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

		// Each cocoon gets list.size() as its position before it is added, so positions run from 0
		// to 8. The padding is 0, the first headline 1, the paragraph 2, the button 3 and the
		// footer 4, with 5 to 8 for the e-mail block.
		List<AbstractListItem.ListItemCocoon> list = new ArrayList<>();
		list.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(list.size()));
		list.add(new H1ListItem.H1ListItemCocoon(list.size(), R.string.rating_recommendation_headline));
		list.add(new PListItem.PListItemCocoon(list.size(), R.string.rating_recommendation_description));
		list.add(new ButtonListItem.ButtonListItemCocoon(list.size(), R.string.rating_recommendation_button, new View.OnClickListener() {

			@Override
			public void onClick(View clickedButton) {
				// Opens the store's rating URL in whatever app handles it, using the button's own
				// context rather than the fragment's activity.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_STORE.getRatingUrl()));
				clickedButton.getContext().startActivity(intent);
			}
		}));
		list.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(list.size()));
		list.add(new H1ListItem.H1ListItemCocoon(list.size(), R.string.rating_email_headline));
		list.add(new PListItem.PListItemCocoon(list.size(), R.string.rating_email_description));
		list.add(new ButtonListItem.ButtonListItemCocoon(list.size(), R.string.rating_email_button, new View.OnClickListener() {

			@Override
			public void onClick(View clickedButton) {
				Context context = clickedButton.getContext();
				String subject = context.getString(R.string.mail_recommendation_subject);
				String message = context.getString(R.string.mail_recommendation_message);

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				// The message string is parsed as HTML into styled text. No recipient is set, so
				// the user picks both the mail app and the addressee.
				intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));
				intent.setType("text/html");
				context.startActivity(intent);
			}
		}));
		list.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(list.size()));

		ListView listView = view.findViewById(R.id.list);
		listView.setAdapter(new ListItemAdapter(list));

		return view;
	}
}
