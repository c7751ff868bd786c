/*
 * Shows the login info screen: a horizontal carousel of image cards chosen by a carousel type, a
 * login button handed to the hosting activity, and an optional Auth0 notice card. newInstance
 * stores the type's name in the arguments, and onCreateView reads it back, fills the RecyclerView
 * with one carousel item and wires the buttons. The activity is taken as AuthenticationListener in
 * onResume, so the login button relies on onResume having run before it is clicked.
 */
package de.pelreza.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.pelreza.R
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentAuthInfoBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.resources.Configuration
import de.pelreza.utils.RemoteConfig
import de.pelreza.view.cards.Auth0LoginInfoCard
import de.pelreza.view.cards.img.ImageCard
import de.pelreza.view.container.HorizontalLoginCarouselRVContainer

class AuthInfoFragment : AbstractFragment() {

    private val loginCarouselBuilder = LoginCarouselBuilder()
    private lateinit var adapter: ContainerAdapter
    private var listener: AuthenticationListener? = null
    private var binding: FragmentAuthInfoBinding? = null

    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if a non-null host activity does not implement
        // AuthenticationListener.
        listener = activity as AuthenticationListener?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthInfoBinding.inflate(inflater, container, false)
        addRecyclerView4CardsHome(binding!!.recyclerView, R.integer.CARD_NUM_SINGLE_COL, context)
        // Throws if the fragment has no arguments; a missing key yields the default "".
        val fromName = arguments?.getString(FROM_ARG_KEY, "")!!
        initRecyclerView(
                try {
                    // Unknown or empty names fall back to DEFAULT: for example, "" makes valueOf
                    // throw, and the catch returns DEFAULT.
                    LoginCarouselType.valueOf(fromName)
                }
                catch (e: Throwable) {
                    LoginCarouselType.DEFAULT
                })
        binding!!.buttonLogin.setOnClickListener {
            listener!!.onStartLoginFromCarousel()
        }

        // Auth0 login info
        if (!Configuration.getBoolean(R.string.prefs_key_hide_auth0_new_login_info, false) &&
                RemoteConfig.getBoolean(R.string.remote_config_auth0_communication_enabled)) {

            // The notice appears only while the user has not dismissed it and the remote flag is
            // on.
            binding!!.auth0LoginInfoCard.auth0LoginButton.setOnClickListener {
                Auth0LoginInfoCard.callAuth0InfoUrlLink(requireContext())
            }

            binding!!.auth0LoginInfoCard.closeIcon.setOnClickListener {
                // Stores the dismissal so that later views of this screen skip the notice.
                Configuration.setBoolean(R.string.prefs_key_hide_auth0_new_login_info, true)
                binding!!.auth0LoginInfoCard.auth0LoginInfoWrapper.visibility = View.GONE
            }

            binding!!.auth0LoginInfoCard.auth0LoginInfoMessage.text = RemoteConfig.getString(R.string.remote_config_auth0_communication_text)
            binding!!.auth0LoginInfoCard.auth0LoginInfoWrapper.visibility = View.VISIBLE
        } else {
            binding!!.auth0LoginInfoCard.auth0LoginInfoWrapper.visibility = View.GONE
        }

        return binding!!.root
    }

    private fun initRecyclerView(from: LoginCarouselType) {
        adapter = ContainerAdapter(requireActivity())
        binding?.recyclerView?.adapter = adapter

        val containers: MutableList<ImageCard.ImageCardContainer> = arrayListOf()
        val shelf4Container: MutableList<HorizontalLoginCarouselRVContainer.HorizontalRecyclerViewContainerCocoon> = arrayListOf()
        // Each entry for the type becomes one image card whose callback writes its header into the
        // screen title; a type with no entry gives an empty card list.
        loginCarouselBuilder.carousel[from]?.forEach {
            val url = it.url
            val title = it.title
            containers.add(ImageCard.ImageCardContainer(url, title) { header ->
                binding!!.authInfoHeader.text = header
            })
        }
        // All cards go into a single horizontal carousel, so the adapter receives exactly one
        // item.
        shelf4Container.add(HorizontalLoginCarouselRVContainer.HorizontalRecyclerViewContainerCocoon(containers))
        adapter.setAllItems(shelf4Container)
    }

    companion object {
        private const val FROM_ARG_KEY = "FROM_ARG_KEY"

        fun newInstance(from: LoginCarouselType): AuthInfoFragment {
            val fragment = AuthInfoFragment()
            with(Bundle()) {
                putString(FROM_ARG_KEY, from.name)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
