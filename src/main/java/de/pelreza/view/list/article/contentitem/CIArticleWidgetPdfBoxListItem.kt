/*
 * Renders an article block with a headline, HTML text with tappable links, an optional image and
 * an optional button that opens a target URL. The nested cocoon holds the model for one list
 * position and passes it to the private bind when the recycler binds the row. bind resets every
 * part on each call, so a recycled view shows nothing left over from its previous model.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import de.pelreza.databinding.ViewListItemArticleCiConclusionBinding
import de.pelreza.models.webapi.model.v1.article.ArticlePdfBoxModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

import java.util.Locale

class CIArticleWidgetPdfBoxListItem(context: Context) : AbstractListItem(context) {
    /**
     * Inflated without attaching to this view; init then adds the root as a child.
     */
    private val binding = ViewListItemArticleCiConclusionBinding.inflate(LayoutInflater.from(context), this, false)

    private fun bind(articlePdfBoxModel: ArticlePdfBoxModel?) {
        binding.headline.text = articlePdfBoxModel?.headline
        // Cleared first so a recycled view keeps no old text when the model or its text is null,
        // since the block below sets text only when it exists.
        binding.text.text = null
        articlePdfBoxModel?.text?.let { text->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.text.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.text.text = Html.fromHtml(text)
            }
        }
        // Without this movement method, links inside the parsed HTML would not respond to taps.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        // A null URL hides the whole image container instead of leaving an empty frame.
        val imageUrl = ApiModelUtils.resolvePhotoUrl(binding.image, articlePdfBoxModel?.image)
        if (imageUrl != null) {
            binding.imageContainer.visibility = View.VISIBLE
            ImageViewUtils.load(binding.image, imageUrl)
        } else {
            binding.imageContainer.visibility = View.GONE
        }
        // Hidden by default and shown only when the model has button text, so a recycled row never
        // keeps a stale button.
        binding.buttonPdfBox.visibility = View.GONE
        articlePdfBoxModel?.buttonText?.let { buttonText ->
            binding.buttonPdfBox.visibility = View.VISIBLE
            // Uppercases only the first character using a locale-independent rule, e.g. "download"
            // becomes "Download".
            binding.buttonPdfBox.text = buttonText.capitalize(Locale.ROOT)
            binding.buttonPdfBox.setOnClickListener {
                // The target URL is read when the button is clicked, and the intent goes to
                // whichever activity handles ACTION_VIEW for it.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(articlePdfBoxModel.targetUrl))
                context?.startActivity(browserIntent)
            }
        }
    }

    init {
        addView(binding.root)
    }

    class CIArticleWidgetPdfBoxListItemCocoon(position: Int, private val articlePdfBoxModel: ArticlePdfBoxModel?) : RecyclerViewCocoon(position) {
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as CIArticleWidgetPdfBoxListItem).bind(articlePdfBoxModel)
        }

        override fun getType(): ListItemType {
            return ListItemType.ARTICLE_CI_PDFBOX
        }
    }
}
