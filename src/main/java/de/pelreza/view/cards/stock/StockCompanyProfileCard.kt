/*
 * Shows a company's profile description under a headline built from the company name. A more
 * button opens the full text in a dialog when the description is long. isValid lets callers decide
 * beforehand whether a profile is worth a card. StockCompanyProfileCardCocoon passes the profile
 * and name to bind on the attached view.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardStockCompanyProfileBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.fragment.dialog.MessageDialogFragment
import de.pelreza.models.webapi.model.v2.stock.CompanyProfileModel

class StockCompanyProfileCard constructor(
    context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    companion object {
        /**
         * True only for a non-null description longer than 10 characters; exactly 10 characters is
         * not valid.
         */
        fun isValid(profile: CompanyProfileModel?): Boolean {
            return if (profile?.description == null) {
                false
            } else profile.description.length > 10
        }
    }

    private val binding =
        ViewCardStockCompanyProfileBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Rebinds on every call with no hash check, so the text, the more button's visibility and its
     * listener are reset each time.
     */
    fun bind(profile: CompanyProfileModel, companyName: String) {

        binding.description.text = profile.description
        binding.headline.text = String.format(
            context.getString(R.string.headline_portrait), companyName
        )

        // The threshold comes from an integer resource. A description whose length equals that
        // value already shows the button, since the check is >=.
        if (profile.description != null && profile.description.length >= this.resources.getInteger(
                R.integer.profile_description_max_length
            )
        ) {
            binding.moreButton.visibility = View.VISIBLE
            binding.moreButton.setOnClickListener {
                // The dialog needs a FragmentActivity's fragment manager; in any other context the
                // click does nothing.
                val fragmentActivity = when (val currentContext = context) {
                    is FragmentActivity -> currentContext
                    else -> null
                }
                fragmentActivity?.let {
                    MessageDialogFragment.create(
                        String.format(
                            context.getString(R.string.headline_portrait), companyName
                        ), profile.description
                    ).show(fragmentActivity.supportFragmentManager, null)
                }
            }
        } else {
            binding.moreButton.visibility = View.GONE
            // Clearing the listener keeps a reused view from opening the previous profile's
            // dialog.
            binding.moreButton.setOnClickListener(null)
        }
    }

    class StockCompanyProfileCardCocoon(
        private val profile: CompanyProfileModel,
        private val companyName: String
    ) : Container<StockCompanyProfileCard>(ContainerType.STOCK_COMPANY_PROFILE) {

        override fun bind() {
            view?.bind(profile, companyName)
        }
    }
}
