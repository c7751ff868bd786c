/*
 * Shows a tappable banner card in the card list. The cocoon supplies an optional banner URL for
 * each list position. Binding either loads that image and makes a tap open the configured info
 * page, or clears both when no URL is given. Because card views are reused, each bind overwrites
 * whatever an earlier bind set.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardCoronaCareBinding
import de.pelreza.utils.ImageViewUtils

class CoronaCareCard(context: Context) : AbstractCard(context)
{
    /**
     * Inflated without attaching, so that init can add the root itself after useOwnCardLayout has
     * run.
     */
    private val binding: ViewCardCoronaCareBinding =
            ViewCardCoronaCareBinding
                .inflate(
                        LayoutInflater.from(context),
                        this,
                        false
                )

    init
    {
        useOwnCardLayout()
        addView(binding.root)
    }

    private fun bind(bannerUrl: String)
    {
        ImageViewUtils.load(binding.bannerImage, bannerUrl)

        binding.bannerImage.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                // The URL is read from resources at tap time and handed to whichever activity
                // handles ACTION_VIEW.
                val url = context?.resources?.getString(R.string.corona_info_url)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        })
    }

    /**
     * Holds the data for one list position. The adapter binds it to whichever CoronaCareCard view
     * it hands over.
     */
    class CoronaCareCardCocoon(id: Int, private val bannerUrl: String?) : RecyclerViewCocoon(id)
    {
        override fun bind(holder: CardViewHolder?)
        {
            super.bind(holder)

            // With no URL the card's banner and click listener from an earlier bind of the same
            // view are cleared.
            if(this.bannerUrl != null)
            {
                (holder?.itemView as CoronaCareCard).bind(bannerUrl)
            }
            else
            {
                val card = holder?.itemView as CoronaCareCard
                card.binding.bannerImage.setImageDrawable(null)
                card.binding.bannerImage.setOnClickListener(null)
            }
        }

        override fun getType(): RecyclerViewCardAdapter.Type = RecyclerViewCardAdapter.Type.CORONA_CARE
    }
}
