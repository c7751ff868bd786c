/*
 * Shows one video: a view model fetches the video record, and when it arrives the fragment
 * prepares a DASH or HLS stream on one ExoPlayer and fills a list below it with padding,
 * presenter, date and source, headline, body items and related video teasers. The player is built
 * in onCreate and released in onDestroy, so it outlives any recreation of the view. onStop stops
 * it and keeps the position, and onStart prepares it again from the last loaded video. Landscape
 * moves the player view into a full-screen dialog, and any other orientation puts it back in its
 * container.
 */
package de.pelreza.fragment.dossier.video

import android.app.Dialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.FragmentVideoBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.crutches.ArticlePrefixModel
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.article.ArticleParagraphModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.video.VideoModel
import de.pelreza.models.webapi.model.v1.video.VideoWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.AbstractListItem.RecyclerViewCocoon
import de.pelreza.view.list.article.contentitem.CICustomerPresentationItem
import de.pelreza.view.list.article.contentitem.CICustomerPresentationItem.CICustomerPresentationRecyclerItemCocoon
import de.pelreza.view.list.article.contentitem.CIHeadlineListItem.CIHeadlineRecyclerListItemCocoon
import de.pelreza.view.list.article.contentitem.CIPaddingListItem.CIPaddingRecyclerItemCocoon
import de.pelreza.view.list.article.contentitem.CIParagraphListItem.CIParagraphRecyclerListItemCocoon
import de.pelreza.view.list.article.contentitem.CIPhotoListItem.CIPhotoRecyclerItemCocoon
import de.pelreza.view.list.article.contentitem.CIPrefixListItem.CIPrefixRecyclerListItemCocoon
import de.pelreza.view.list.article.contentitem.CIVideoDatetimeSourceListItem.CIVideoDatetimeSourceListItemCocoon
import de.pelreza.view.list.text.H1ListItem.H1RecyclerListItemCocoon
import de.pelreza.view.list.video.VideoTeaserListItem.VideoTeaserListItemCocoon

class VideoFragment : AbstractFragment() {
    private var _binding: FragmentVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var player: ExoPlayer
    /**
     * Playback position in milliseconds used by the next prepare; filled from saved state in
     * onCreate or from the player in onStop.
     */
    private var seekPositon: Long = 0
    private lateinit var fullscreenDialog: Dialog
    /**
     * True while the player view sits in the dialog; the switch methods check it so a repeated
     * orientation change does not move the view twice.
     */
    private var isFullscreen: Boolean = false
    private lateinit var fullscreenButton: ImageView
    private lateinit var viewModel: VideoViewModel

    private val adapter = RecyclerViewListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (identifier == null) {
            Log.e("F100", "Missing arguments for Video")
            activity?.finish()
        }

        player = ExoPlayer.Builder(requireContext()).build()
        player.playWhenReady = true

        // After recreation the video resumes at the saved position but paused, so the user must
        // press play.
        if (savedInstanceState != null) {
            seekPositon = savedInstanceState.getLong("position")
            player.playWhenReady = false
        }

        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Each onCreate starts a request, even when the view model already holds a video.
        viewModel.load(identifier)

        // The fragment, not its view, owns these observers, so a value the view model already
        // holds is delivered again once the fragment starts.
        viewModel.liveVideo.observe(this, ::handleVideo)
        viewModel.state.observe(this, ::handleState)
        viewModel.message.observe(this) { handleMessage(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("position", player.currentPosition)
    }

    override fun onStop() {
        super.onStop()
        player.stop()
        // Read after stopping; onStart passes this back to the player through prepareVideoPlayer.
        seekPositon = player.currentPosition
    }

    override fun onStart() {
        super.onStart()
        // Runs only once a video has loaded; on the first start the value is usually empty and
        // handleVideo prepares the player instead. The url must still end in mpd or m3u8, or
        // prepareVideoPlayer shows a format error.
        viewModel.liveVideo.value?.video?.videoUrlMp4?.apply {
            prepareVideoPlayer(url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        // The same player is attached to every new view, so playback state survives view
        // recreation.
        binding.player.player = player

        // exo_full must exist in the player view's layout, or assigning the null result to this
        // non-null property throws.
        fullscreenButton = binding.player.findViewById(R.id.exo_full)
        fullscreenButton.setOnClickListener {
            if (!isFullscreen) {
                // The button only requests an orientation; the resulting configuration change
                // reaches onConfigurationChanged, which moves the view.
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            } else {
                // Forcing portrait rotates the screen back, then UNSPECIFIED lifts the lock so the
                // device can rotate freely again.
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        fullscreenDialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Cancelling the dialog, e.g. with back, restores portrait, which leads to
        // switchFromFullscreen through onConfigurationChanged.
        fullscreenDialog.setOnCancelListener {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }

        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is kept until onDestroy; only the view references are dropped here.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any orientation other than landscape, including an undefined one, counts as leaving full
        // screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToFullscreen()
        } else {
            switchFromFullscreen()
        }
    }

    private fun switchToFullscreen() {
        if (isFullscreen) return

        isFullscreen = true
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp)
        (binding.player.parent as ViewGroup).removeView(binding.player)
        fullscreenDialog.addContentView(binding.player, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        fullscreenDialog.show()
    }

    private fun switchFromFullscreen() {
        if (!isFullscreen) return

        isFullscreen = false
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp)
        (binding.player.parent as ViewGroup).removeView(binding.player)
        // Appended as the last child of playerContainer.
        binding.playerContainer.addView(binding.player)
        fullscreenDialog.dismiss()
    }

    private fun handleVideo(videoWrapper: VideoWrapperModel?) {
        videoWrapper?.apply {
            video.videoUrlMp4?.apply {
                prepareVideoPlayer(this.url)
            }

            // Each cocoon receives items.size when created as its position, so positions run 0, 1,
            // 2 in list order: padding 0, presentation 1 if present, date and source 2, or 1
            // without a presentation.
            val items: MutableList<RecyclerViewCocoon> = mutableListOf()

            items.add(CIPaddingRecyclerItemCocoon(items.size))

            // Without enough presentation data this row is left out and every later position
            // shifts down by one.
            if (CICustomerPresentationItem.hasEnoughData(video.customerPresentation)) {
                items.add(CICustomerPresentationRecyclerItemCocoon(
                    items.size, video.customerPresentation.label
                ))
            }

            items.add(CIVideoDatetimeSourceListItemCocoon(items.size, video))
            items.add(CIHeadlineRecyclerListItemCocoon(items.size, video.headline))

            // Content types other than prefix, photo and paragraph are logged and skipped without
            // using a position.
            video.contentItemList.forEach { contentItem ->
                when (ApiModelUtils.typeFor(contentItem)) {
                    ModelType.PREFIX -> {
                        val cocoon = CIPrefixRecyclerListItemCocoon(
                            items.size,
                            (contentItem as ArticlePrefixModel).text
                        )
                        items.add(cocoon)
                    }
                    ModelType.PHOTO -> {
                        items.add(CIPhotoRecyclerItemCocoon(
                            items.size, contentItem as PhotoModel, video.identifier
                        ))
                    }
                    ModelType.PARAGRAPH -> {
                        val cocoon = CIParagraphRecyclerListItemCocoon(
                            items.size, (contentItem as ArticleParagraphModel).text
                        )
                        items.add(cocoon)
                    }
                    else -> {
                        Log.d("F100", "No list item for ${contentItem.modelType}")
                    }
                }
            }

            // The heading needs at least one related video; non-teaser entries are logged and
            // skipped, so the heading can stand with no teasers under it.
            if (relatedVideos.isNotEmpty()) {
                items.add(H1RecyclerListItemCocoon(items.size, R.string.headline_more_videos))

                relatedVideos.forEach { relatedVideo ->
                    when (ApiModelUtils.typeFor(relatedVideo)) {
                        ModelType.VIDEO_TEASER -> {
                            items.add(VideoTeaserListItemCocoon(items.size, relatedVideo))
                        }
                        else -> {
                            Log.d("F100", "No list item found for ${relatedVideo.modelType}")
                        }
                    }
                }
            }

            // Sends a page view each time a video value arrives, including when it is delivered
            // again after recreation.
            track(video)

            // Replaces the whole list with the freshly built items.
            adapter.setAll(items)
        }
    }

    private fun prepareVideoPlayer(url: String) {
        // A new data source factory is built on every call, with a user agent made from the given
        // application name.
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(), Util.getUserAgent(requireContext(), "de.pelreza")
        )

        var videoSource: BaseMediaSource? = null

        // The stream type is chosen only from the url ending, e.g. a url ending in m3u8 goes to
        // HLS; a url ending in mp4 matches neither branch and leads to the snackbar.
        when {
            url.endsWith("mpd") -> {
                videoSource = DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url))
            }
            url.endsWith("m3u8") -> {
                videoSource = HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url))
            }
        }

        if (null != videoSource) {
            // Seeking after prepare resumes at seekPositon, which is 0 on a first load.
            player.prepare(videoSource)
            player.seekTo(seekPositon)
        } else {
            Snackbar.make(binding.root, R.string.video_wrong_format, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Every state other than LOADING, including null, hides the progress indicator.
     */
    private fun handleState(state: ViewModelState?) {
        if (ViewModelState.LOADING == state) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Code 1 is the only code handled; the view model posts it both for unsuccessful responses
        // and for request errors, and the retry reloads the same identifier.
        if (message.code == 1) {
            val snackbar = Snackbar.make(
                binding.root,
                R.string.string_generic_error_headline,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.string_generic_try_again) {
                viewModel.load(identifier)
            }
            snackbar.show()
        }
    }

    private fun track(video: VideoModel?) {
        // A page view is sent only when the video and its identifier are present; otherwise
        // nothing is tracked.
        if (video?.identifier != null) {
            TealiumDataLayer
                .buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.VIDEO)
                .track()
        }
    }
}
