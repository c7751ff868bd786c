/*
 * Renders a card listing search configurations as tappable text rows under an optional headline,
 * and each row opens the research screen for its configuration. The nested container holds a
 * search type and a configuration list. On bind, it passes them to handle on its attached view,
 * which rebuilds all rows from scratch each time.
 */
package de.pelreza.view.cards.products

import android.content.Context
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardSearchAssetTypeBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.enums.SearchType
import de.pelreza.model.search.SearchConfigurationList
import de.pelreza.resources.Constants
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class DerivativeSearchConfigCard(context: Context) : ContainerView(context), Constants {
    /**
     * Inflated without attaching, so the root is added exactly once, in init.
     */
    private val binding = ViewCardSearchAssetTypeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun handle(type: SearchType?, list: SearchConfigurationList?) {
        type?.also {
            TextViewUtils.setText(binding.headline, context.getString(it.headlineResId), R.string.string_nbsp)
        }
        // Clearing first keeps a repeated bind from stacking duplicate rows.
        binding.container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        list?.searchConfigurations?.also { searchConfigs ->
            searchConfigs.forEachIndexed { index, searchConfig ->
                if (index > 0) {
                    // A separator goes before every row except the first, so three configurations
                    // give button, separator, button, separator, button.
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                inflater.inflate(R.layout.inflatable_txt_button, binding.container, false).also {
                    TextViewUtils.setText(it, R.id.button, searchConfig.getDescription(), R.string.string_nbsp)
                    binding.container.addView(it)
                    // The tap builds the research intent and passes along the card's type and this
                    // row's configuration; if no intent can be created, the tap does nothing.
                    ViewUtils.makeClickable(it) { v ->
                        IntentUtils.create(v.context, R.string.intent_uri_path_research)?.also { intent ->
                            intent.putExtra("de.pelreza.key.extra.SEARCH_TYPE", type)
                            intent.putExtra("de.pelreza.key.extra.SEARCH_CONFIG", searchConfig)
                            v.context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun getMultiCardType(): MultiCardType = MultiCardType.WITH_TITLE

    class DerivativeSearchConfigCardCocoon(
        private val searchType: SearchType,
        private val config: SearchConfigurationList,
    ) :
        Container<DerivativeSearchConfigCard>(ContainerType.DERIVATIVE_SEARCH_CONFIG_CARD) {
        override fun bind() {
            view?.handle(searchType, config)
        }
    }
}
