/*
 * Renders one article teaser as a depot list card with a kicker, headline, footer, an optional
 * popup menu and an optional news-feedback strip. The cocoon stores the teaser, the callbacks and
 * the showReportNewsUI flag, and its bind passes all of them to handleArticleTeaser on the
 * attached view. Taps are forwarded to the caller's callbacks, and the card itself changes no
 * stored state.
 */
package de.pelreza.view.list.depot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.PopupMenu

import androidx.core.view.isVisible

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDepotArticleTeaserBinding
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.view.setVisible

class DepotArticleTeaserCard(
    context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Assigned once in the init block, before any call to handleArticleTeaser.
     */
    private var binding: ViewCardDepotArticleTeaserBinding
    fun handleArticleTeaser(
        teaser: ArticleTeaserModel?,
        showReportNewsUI: Boolean,
        onTeaserClicked: (ArticleTeaserModel) -> Unit,
        onPopupMenuItemClicked: ((menuId: Int, ArticleTeaserModel) -> Unit)?,
        onNewsFeedbackButtonClicked: ((ArticleTeaserModel, newsMatch: Boolean) -> Unit)?
    ) {

        // A null teaser leaves every view as it was, so a recycled card keeps the content from its
        // last bind.
        teaser?.let {

            // Uses the customer presentation label when a presentation exists and isFilled accepts
            // its label, otherwise the teaser's kicker.
            val kickerText = if (teaser.customerPresentation != null && StringUtils.isFilled(teaser.customerPresentation?.label)) {
                teaser.customerPresentation?.label
            } else {
                teaser.kicker
            }
            TextViewUtils.setText(this, R.id.kicker, kickerText, R.string.string_nbsp)
            // Visibility follows the chosen text and not the nbsp placeholder, so a null or blank
            // kicker hides the view.
            binding.kicker.isVisible = !kickerText.isNullOrBlank()

            // Joins sourceName and datetime using the bullet separator resource.
            val footerText = StringUtils.concat(
                this.resources.getString(R.string.string_bullet_sep), null,
                teaser.sourceName, teaser.datetime
            )

            TextViewUtils.setText(this, R.id.footer, footerText, R.string.string_nbsp)
            TextViewUtils.setText(this, R.id.headline, teaser.headline, R.string.string_nbsp)

            binding.cardContent.setOnClickListener { onTeaserClicked(teaser) }

            // The menu button is visible only when a menu callback is given.
            binding.btnMenu.setVisible(onPopupMenuItemClicked != null)
            onPopupMenuItemClicked?.let { listener ->

                binding.btnMenu.setOnClickListener {
                    // Builds a fresh PopupMenu on every tap, anchored to the button and filled
                    // from R.menu.menu_teaser.
                    val menu = PopupMenu(context, binding.btnMenu)
                    menu.menuInflater.inflate(R.menu.menu_teaser, menu.menu)

                    menu.setOnMenuItemClickListener { menuItem ->
                        listener(menuItem.itemId, teaser)
                        // Returning true marks the item click as handled.
                        true
                    }

                    menu.show()
                }
            }

            // A fade is requested only when showing, so hiding through a bind with false happens
            // without animation.
            with(binding.newsFeedbackContainer.root) {
                setVisible(
                    isVisible = showReportNewsUI,
                    fadeAnimated = showReportNewsUI,
                    fadeDuration = 500
                )
            }

            with(binding.newsFeedbackContainer) {
                with(newsOkButton) {
                    // The ok button reports newsMatch = true and then fades the strip out. The
                    // cocoon's showReportNewsUI is not changed here, so the next bind shows the
                    // strip again while that flag stays true.
                    setOnClickListener {
                        onNewsFeedbackButtonClicked?.invoke(teaser, true)
                        with(binding.newsFeedbackContainer.root) {
                            setVisible(
                                isVisible = false,
                                fadeAnimated = true,
                                fadeDuration = 500
                            )
                        }
                    }
                }

                with(newsKoButton) {
                    setOnClickListener {
                        // Works like the ok button, but reports newsMatch = false.
                        onNewsFeedbackButtonClicked?.invoke(teaser, false)
                        with(binding.newsFeedbackContainer.root) {
                            setVisible(
                                isVisible = false,
                                fadeAnimated = true,
                                fadeDuration = 500
                            )
                        }
                    }
                }
            }
        }
    }

    init {
        // Inflated without attaching to this view, then added as the only child.
        binding = ViewCardDepotArticleTeaserBinding.inflate(
            LayoutInflater.from(this.context), this, false
        )

        addView(binding.root)
    }

    /**
     * Holds the data for one card and outlives the recycled view. showReportNewsUI is a var, so a
     * caller can change it and rebind.
     */
    class DepotArticleTeaserCardCocoon(
        val teaser: ArticleTeaserModel,
        var showReportNewsUI: Boolean = false,
        private val onTeaserClicked: (ArticleTeaserModel) -> Unit,
        private val onPopupMenuItemClicked: ((menuId: Int, ArticleTeaserModel) -> Unit)? = null,
        private val onNewsFeedbackButtonClicked: ((ArticleTeaserModel, newsMatch: Boolean) -> Unit)? = null
    ) : Container<DepotArticleTeaserCard>(ContainerType.DEPOT_ARTICLE_TEASER_ITEM) {

        /**
         * Passes the stored teaser, flag and callbacks on unchanged. When no view is attached, the
         * call is skipped.
         */
        override fun bind() {
            view?.handleArticleTeaser(
                teaser = teaser,
                showReportNewsUI = showReportNewsUI,
                onTeaserClicked = onTeaserClicked,
                onPopupMenuItemClicked = onPopupMenuItemClicked,
                onNewsFeedbackButtonClicked = onNewsFeedbackButtonClicked
            )
        }
    }
}
