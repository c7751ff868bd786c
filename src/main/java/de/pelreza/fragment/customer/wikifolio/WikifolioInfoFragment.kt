/*
 * Builds a fixed list page with top padding, three headline and paragraph pairs from string
 * resources, a button that opens an external web page, and bottom padding. The items are collected
 * in order, each one given its position, and then passed to the adapter in a single setAll call.
 * Nothing is loaded, so the page is only built when the view is created.
 */
package de.pelreza.fragment.customer.wikifolio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import de.pelreza.R
import de.pelreza.adapter.ListItemAdapter
import de.pelreza.databinding.FragmentListBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.utils.DisplayUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockPadding
import de.pelreza.view.list.article.contentitem.CIHeadlineListItem
import de.pelreza.view.list.article.contentitem.CIParagraphListItem
import de.pelreza.view.list.text.ButtonListItem

/**
 * Static info page about wikifolio with a link to its website.
 */
class WikifolioInfoFragment : AbstractFragment(R.layout.fragment_list) {

  private val binding: FragmentListBinding by viewBinding(FragmentListBinding::bind)
  /**
   * Created together with the fragment, while the list view gets it in onViewCreated.
   */
  private val adapter = ListItemAdapter(null)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // In landscape, padding is added so the single column is not stretched across the full width.
    DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.list)

    binding.list.adapter = adapter
    val listItems = mutableListOf<AbstractListItem.ListItemCocoon>()
    // listItems.size read before each add is the index the new item will take: 0 here, 1 to 6 for
    // the text pairs, 7 for the button and 8 for the last padding.
    listItems.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(listItems.size))

    listItems.add(CIHeadlineListItem.CIHeadlineListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_teaser_follow_best_traders)))
    listItems.add(CIParagraphListItem.CIParagraphListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_follow_best_traders)))
    listItems.add(CIHeadlineListItem.CIHeadlineListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_teaser_what_is_it)))
    listItems.add(CIParagraphListItem.CIParagraphListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_what_is_it)))
    listItems.add(CIHeadlineListItem.CIHeadlineListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_teaser_usage)))
    listItems.add(CIParagraphListItem.CIParagraphListItemCocoon(
      listItems.size, getString(R.string.customer_wikifolio_usage)))

    listItems.add(
      ButtonListItem.ButtonListItemCocoon(listItems.size, R.string.btn_more_information) {
        // If the fragment is detached, context is null and the click does nothing.
        context?.let {
          // ACTION_VIEW with a web URI lets the system choose the app that opens it.
          it.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("http://www.wikifolio.com/de/invest/Advantages")))
        }
      })

    listItems.add(ListItemBlockPadding.ListItemBlockPaddingCocoon(listItems.size))
    // All nine items reach the adapter at once, after the list is fully built.
    adapter.setAll(listItems)
  }

}
