/*
 * Shows an embedded web page in an article list, gated by a remote configuration flag. The cocoon
 * passes its model to bind, which compares the model's source with the last bound one. A new
 * source clears the loaded flag, and the page is requested only while that flag is false. The
 * WebViewClient set in init sets the flag once a page finishes, so rebinding a source that has
 * already finished loading does not reload it.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import de.pelreza.R
import de.pelreza.databinding.ViewListItemArticleIframeBinding
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.IframeModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class CIIframeListItem(context: Context) : AbstractListItem(context) {
    private val binding = ViewListItemArticleIframeBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Reset to false whenever a different source is bound.
     */
    private var loaded = false
    private var boundSrc: String? = null

    private fun bind(iframeModel: IframeModel) {
        // Example: bind A, let it finish, then bind A again, and loadUrl is skipped; binding B
        // afterwards resets loaded and loads B.
        if (iframeModel.src != boundSrc) {
            loaded = false
            boundSrc = iframeModel.src
        }
        // Checked again on every bind, so a change to the remote flag takes effect the next time
        // the row is bound.
        binding.root.visibility = if (RemoteConfig.getBoolean(R.string.remote_config_article_iframe_enabled)) View.VISIBLE else View.GONE
        // The page loads only if the bound source has not finished loading yet, the block is
        // visible and the model has a source.
        if (!loaded && binding.root.visibility == View.VISIBLE && iframeModel.src != null) {
            binding.iframeWebview.loadUrl(iframeModel.src!!)
        }
    }

    init {
        binding.iframeWebview.settings.javaScriptEnabled = true
        // onPageFinished is the only place that sets loaded to true.
        binding.iframeWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loaded = true
            }
        }
        addView(binding.root)
    }


    class CIIframeRecyclerListItemCocoon(position: Int, private val iframeModel: IframeModel) : AbstractListItem.RecyclerViewCocoon(position) {
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as CIIframeListItem).bind(iframeModel)
        }

        override fun getType(): ListItemType {
            return ListItemType.ARTICLE_CI_IFRAME
        }
    }
}
