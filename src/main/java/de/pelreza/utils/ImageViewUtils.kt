/*
 * Loads remote images into ImageView widgets through Glide, and adds small helpers for resource
 * images, rotation and a bitmap fade-in. Every URL-based and model-based loader ends in the main
 * load overload. That overload clears the view, checks the URL and the context, swaps the fallback
 * URL for a bundled drawable, and reports the outcome to an optional ImageLoadedListener. The
 * loadOrGone variants hide the view instead when there is nothing to load. Photo loading picks a
 * pixel width before building its URL, and posts to the view when layout has not measured it yet.
 */
package de.pelreza.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.Photo
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.snippets.SnippetPhotoModel
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.utils.models.ApiModelUtils

/**
 * <p>
 * Utility routines for ImageView handling
 * </p>
 */
object ImageViewUtils : Constants {

    /**
     * A single factory is shared by every Glide request built here, with cross-fade enabled so the
     * placeholder fades out while the loaded image fades in.
     */
    private val drawableCrossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    /**
     * Passes a null listener, so no success or failure callback is made.
     */
    fun load(imageView: ImageView, url: String?, noPlaceholder: Boolean) {
        load(imageView, url, null, noPlaceholder)
    }

    @JvmStatic
    @JvmOverloads
    fun load(imageView: ImageView, url: String?, listener: ImageLoadedListener? = null, noPlaceholder: Boolean = false, activity: Activity? = null,
             skipCache: Boolean = false) {
        // A given Activity takes precedence over the view's own context, both for Glide's
        // lifecycle binding and for the validity check below.
        val context: Context = activity ?: imageView.context
        imageView.visibility = View.VISIBLE

        // Clearing first means a blank URL or a rejected context leaves the view visible and empty
        // instead of showing an earlier image.
        imageView.setImageBitmap(null)
        // Trimming with <= ' ' treats whitespace-only URLs as empty. When this check fails, no
        // request is made and the listener is never called.
        if (url != null && url.trim { it <= ' ' }.isNotEmpty() && isValidContextForGlide(context)) {
            // A URL equal to this string resource loads the bundled drawable instead of going to
            // the network.
            val fallbackUrl: String = context.getString(R.string.fallback_article_photo_url)
            // With skipCache true, both the disk cache and the memory cache are bypassed for this
            // request.
            val builder: RequestBuilder<Drawable?> = Glide.with(context)
                .load(if (fallbackUrl == url) R.drawable.ic_fallback_articlephoto else url)
                .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(skipCache)
                .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
            (if (!noPlaceholder) builder.placeholder(R.drawable.ic_img_placeholder) else builder)
                .listener(object : RequestListener<Drawable?> {
                // Returning false lets Glide go on with its own failure handling on the target, so
                // the listener only observes the result.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                    listener?.onImageLoaded(false)
                    return false
                }

                // Returning false leaves Glide to set the drawable and run the cross-fade itself.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener?.onImageLoaded(true)
                    return false
                }
            })
                .into(imageView)
        }
    }

    fun loadOrGone(imageView: ImageView, url: String?, activity: Activity? = null): Boolean {
        // TextUtils.isEmpty only checks for null or zero length, so "  " takes the load branch,
        // keeps the view visible and returns true.
        return if (!TextUtils.isEmpty(url)) {
            load(imageView, url, activity = activity)
            true
        } else {
            imageView.visibility = View.GONE
            false
        }
    }

    @JvmStatic
    fun load(imageView: ImageView, photo: PhotoModel?) {
        // A null or blank resolved URL ends in the main load's empty path, which leaves the view
        // visible but cleared.
        load(imageView, ApiModelUtils.resolvePhotoUrl(imageView, photo))
    }

    @JvmStatic
    fun loadOrGone(imageView: ImageView, photo: PhotoModel?): Boolean {
        return loadOrGone(imageView, ApiModelUtils.resolvePhotoUrl(imageView, photo))
    }

    @JvmStatic
    fun load(imageView: ImageView, photo: Photo?) {
        // A null photo does nothing, so the view keeps its current image and visibility.
        photo?.let {
            val imageWidth: Int = imageView.width

            // Width is not known before layout, so resolve it once the view has been posted
            if (imageWidth <= 0) {
                // The posted runnable reads the width again through getWidth, which falls back to
                // the display width if the view is still unmeasured.
                imageView.post { load(imageView, photo.getUrl(F100Application.getInstance(), getWidth(imageView)).toString()) }
            } else {
                load(imageView, photo.getUrl(F100Application.getInstance(), imageWidth).toString())
            }
        }
    }

    @JvmStatic
    fun loadOrGone(imageView: ImageView, photo: SnippetPhotoModel?) {
        // A non-null photo keeps the view visible even if its URL turns out empty.
        if (photo != null) {
            load(imageView, photo.getUrl())
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * For example, with view width 0, display width 1080 and image resolution 720, the result is
     * 720. If both widths are 0, 790 is used and then capped the same way.
     */
    private fun getWidth(view: View): Int {
        val imageResolution: Int = Configuration.getImageResolution()
        val viewWidth: Int = view.width
        var size: Int = if (viewWidth > 0) viewWidth else DisplayUtils.getDisplayWidth(view)
        // Yes I guess it should not happen to never have a size. But if it does happen, at least make sure
        // we at least have something to show.
        if (size <= 0) {
            size = 790
        }
        size = if (size > imageResolution) imageResolution else size
        return size
    }

    fun setImageResource(root: View?, id: Int, resId: Int) {
        // A null root, or an id that finds no view, is silently ignored.
        if (root != null) {
            val view: View? = ViewUtils.findViewById(root, id)
            if (view != null) {
                setImageResource(view as ImageView, resId)
            }
        }
    }

    @JvmStatic
    fun setImageResource(root: View?, id: Int, resId: Int, performance: Performance) {
        if (root != null) {
            val imageView: ImageView = ViewUtils.findViewById(root, id) as ImageView
            setImageResource(imageView, resId, performance)
        }
    }

    fun setImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setImageResource(imageView: ImageView, resId: Int, performance: Performance) {
        imageView.setImageResource(resId)
        // The rotation is set in degrees and replaces any earlier rotation on the view.
        imageView.rotation = performance.angelOfRotation
    }

    @JvmStatic
    fun fadeIn(view: ImageView, bitmap: Bitmap?) {
        val resources: Resources = view.resources
        // Layer 0 is transparent and layer 1 holds the bitmap, so the transition shows the bitmap
        // appearing out of nothing.
        val backgrounds = arrayOf<Drawable>(ColorDrawable(ContextCompat.getColor(view.context, android.R.color.transparent)), BitmapDrawable(resources, bitmap))
        val crossFader = TransitionDrawable(backgrounds)
        view.setImageDrawable(crossFader)
        crossFader.startTransition(600)
    }

    // Unknown context types are treated as valid
    private fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) {
            return false
        } else if (context is Activity) {
            val activity: Activity = context
            if (activity.isDestroyed || activity.isFinishing) {
                return false
            }
        } else if (context is ContextWrapper) {
            val contextWrapper: ContextWrapper = context
            if (contextWrapper.baseContext.applicationContext != null) {
                // Recursing unwraps wrapper contexts, so a wrapped Activity is still checked for
                // being destroyed or finishing.
                return isValidContextForGlide(contextWrapper.baseContext)
            }
        }
        return true
    }

    /**
     * Receives true when a Glide request delivers a resource and false when it fails. It is not
     * called when the main load skips the request.
     */
    interface ImageLoadedListener {
        fun onImageLoaded(success: Boolean)
    }
}
