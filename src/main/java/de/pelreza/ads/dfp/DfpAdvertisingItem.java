/*
 * Manages one inflated ad slot that shows either a custom native template ad or a banner view,
 * never both. currentElement records what is shown, and each handle method reads it to choose
 * between an instant swap, collapsing the other container before expanding, or expanding in place.
 * The display methods call clear() first, then measure against the parent's width to get the
 * expanded height, and report the result to tracking as either displayed or dropped. The current
 * ads are held only through weak references, onResume/onPause pass through to the banner, and a
 * "bannerView_close" app event collapses the visible container.
 */
package de.pelreza.ads.dfp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.ads.AdConfig;
import de.pelreza.databinding.ViewItemAdsCompoundBinding;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.AnimatorUtils;

import java.lang.ref.WeakReference;

public class DfpAdvertisingItem implements AppEventListener {

	/**
	 * Created once by the constructor through init; every other method assumes it is non-null.
	 */
	private ViewItemAdsCompoundBinding binding;
	/**
	 * Starts as an empty reference rather than null, so get() can be called before any ad arrives.
	 */
	private WeakReference<PublisherAdView> currentBannerRef;
	private WeakReference<NativeCustomTemplateAd> currentNativeRef;
	/**
	 * 0 means nothing shown, 1 a native ad, 2 a banner; set by the display methods and reset to 0
	 * by clear().
	 */
	private int currentElement = 0;

	public DfpAdvertisingItem(final Context context, final ViewGroup root) {
		currentNativeRef = new WeakReference<>(null);
		currentBannerRef = new WeakReference<>(null);
		init(context, root);
	}

	/**
	 * Only the banner is resumed; nothing happens if it has been collected or none was set.
	 */
	public void onResume() {
		if (currentBannerRef.get() != null) {
			currentBannerRef.get().resume();
		}
	}

	public void onPause() {
		if (currentBannerRef.get() != null) {
			currentBannerRef.get().pause();
		}
	}

	private void init(final Context context, final ViewGroup root) {
		// attachToRoot is false, so the caller must add getView() to a parent itself.
		binding = ViewItemAdsCompoundBinding.inflate(LayoutInflater.from(context), root, false);
	}

	public View getView() {
		return binding.getRoot();
	}

	/**
	 * With a banner showing and initial false, the banner container collapses to 0 and the native
	 * ad expands in its end callback; otherwise the native ad is shown at once or expanded.
	 */
	public void handle(final NativeCustomTemplateAd nativeAd, final AdConfig adConfig, final boolean initial, final boolean fixedHeight) {
		Log.d("F100Dfp", "Handle NATIVE, instant: " + initial);

		if (currentElement == 2) {
			final View sourceView = binding.publisherAdContainer;
			if (initial) {
				displayNativeAd(nativeAd, adConfig, true, fixedHeight, false);
			} else {
				if (fixedHeight) {
					final ViewGroup.LayoutParams params = binding.compoundContainer.getLayoutParams();
					// The params object is changed in place without setLayoutParams, so the 500 px
					// height takes effect on the next layout pass.
					params.height = 500;
				}
				AnimatorUtils.dfpCollapse(sourceView, sourceView.getMeasuredHeight(), 0, animation -> {
					binding.publisherAdContainer.removeAllViews();
					displayNativeAd(nativeAd, adConfig, false, fixedHeight, false);
				});
			}
		} else {
			displayNativeAd(nativeAd, adConfig, initial, fixedHeight, currentElement == 1);
		}

		// Stored right away, even while the collapse animation is still pending.
		currentNativeRef = new WeakReference<>(nativeAd);
	}

	private void displayNativeAd(final NativeCustomTemplateAd nativeAd, final AdConfig adConfig, final boolean instant, final boolean fixedHeight, final boolean expandFromNative) {
		clear();
		currentElement = 1;

		if (fixedHeight) {
			final ViewGroup.LayoutParams params = binding.compoundContainer.getLayoutParams();
			params.height = 500;
		}

		fillNativeTeaser(nativeAd);

		// Without a parent there is no width to measure against, so the ad is tracked as dropped
		// and stays hidden.
		final View root = (View) binding.getRoot().getParent();

		if (root != null) {
			setMargins(binding.nativeAdContainer, adConfig);

			// Exact parent width with unbounded height yields the teaser's natural wrapped height,
			// e.g. its height at 1080 px width.
			binding.nativeAdContainer.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Reuses the last laid-out height when a native ad was already shown, so the expansion
			// starts from its old size instead of 0.
			final int fromHeight = expandFromNative ? binding.nativeAdContainer.getHeight() : 0;
			final int toHeight = binding.nativeAdContainer.getMeasuredHeight();

			binding.nativeAdContainer.setVisibility(View.VISIBLE);
			// Instant display records the impression immediately; the animated path records it and
			// tracks only in the expand end callback.
			if (instant) {
				final ViewGroup.LayoutParams params = binding.nativeAdContainer.getLayoutParams();
				params.height = toHeight;
				nativeAd.recordImpression();
				trackDisplayedBanner(adConfig);
			} else {
				AnimatorUtils.dfpExpand(binding.nativeAdContainer, fromHeight, toHeight, animation -> {
					nativeAd.recordImpression();
					trackDisplayedBanner(adConfig);
				});
			}
		} else {
			trackDroppedBanner(adConfig);
		}
	}

	/**
	 * Mirrors the native handle method: a shown native ad is collapsed first unless initial, and
	 * an existing banner expands from its current height.
	 */
	public void handle(final PublisherAdView publisherAdView, final AdConfig adConfig, final boolean initial, final boolean fixedHeight) {
		Log.d("F100Dfp", "Handle BANNER, instant: " + initial);
		currentBannerRef = new WeakReference<>(publisherAdView);

		if (currentElement == 1) {
			final View sourceView = binding.nativeAdContainer;
			if (initial) {
				displayBannerAd(publisherAdView, adConfig, true, fixedHeight, false);
			} else {
				if (fixedHeight) {
					final ViewGroup.LayoutParams params = binding.compoundContainer.getLayoutParams();
					params.height = 500;
				}
				AnimatorUtils.dfpCollapse(sourceView, sourceView.getMeasuredHeight(), 0,
						animation -> {
							binding.publisherAdContainer.removeAllViews();
							displayBannerAd(publisherAdView, adConfig, false, fixedHeight, false);
							currentBannerRef = new WeakReference<>(publisherAdView);
						});
			}
		} else {
			displayBannerAd(publisherAdView, adConfig, initial, fixedHeight, currentElement == 2);
		}
		// displayBannerAd's clear() empties the reference created above, so it is set again here;
		// in the animated path clear() runs later in the callback, hence the assignment there as
		// well.
		currentBannerRef = new WeakReference<>(publisherAdView);
	}

	private void displayBannerAd(final PublisherAdView publisherAdView, final AdConfig adConfig, final boolean initial, final boolean fixedHeight, final boolean expandFromBanner) {
		clear();
		currentElement = 2;

		if (fixedHeight) {
			final ViewGroup.LayoutParams params = binding.compoundContainer.getLayoutParams();
			params.height = 500;
		}

		final View root = (View) binding.getRoot().getParent();

		if (root != null) {
			setMargins(binding.publisherAdContainer, adConfig);

			binding.publisherAdContainer.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			final int fromHeight = expandFromBanner ? binding.publisherAdContainer.getHeight() : 0;
			// Measured container height (no children after clear) plus the ad height converted
			// from dp, e.g. a 50 dp banner at density 3 adds 150 px.
			final int toHeight = binding.publisherAdContainer.getMeasuredHeight() + publisherAdView.getAdSize().getHeightInPixels(F100Application.getInstance());

			// A banner wider than the container is dropped, e.g. a 320 dp ad is 640 px at density
			// 2 and will not fit a 600 px container.
			if (binding.publisherAdContainer.getMeasuredWidth() >= publisherAdView.getAdSize().getWidthInPixels(F100Application.getInstance())) {
				binding.publisherAdContainer.setVisibility(View.VISIBLE);

				if (initial) {
					final ViewGroup.LayoutParams params = binding.publisherAdContainer.getLayoutParams();
					params.height = toHeight;
					// A view can have only one parent, and addView throws if it is still attached
					// elsewhere.
					if (publisherAdView.getParent() != null) {
						((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
					}
					binding.publisherAdContainer.addView(publisherAdView);
					trackDisplayedBanner(adConfig);
				} else {
					// The banner is attached only when the expansion ends, so the container grows
					// while still empty.
					AnimatorUtils.dfpExpand(binding.publisherAdContainer, fromHeight, toHeight, animation -> {
						if (publisherAdView.getParent() != null) {
							((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
						}
						binding.publisherAdContainer.addView(publisherAdView);
						trackDisplayedBanner(adConfig);
					});
				}
			} else {
				trackDroppedBanner(adConfig);
			}
		} else {
			trackDroppedBanner(adConfig);
		}
	}

	/**
	 * Returns the slot to state 0, including undoing any fixed 500 px height by restoring
	 * wrap_content.
	 */
	public void clear() {
		final ViewGroup.LayoutParams params = binding.compoundContainer.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		binding.publisherAdContainer.removeAllViews();
		binding.publisherAdContainer.setVisibility(View.GONE);
		binding.nativeAdContainer.setVisibility(View.GONE);
		// The existing references are emptied rather than replaced, so later get() calls return
		// null.
		currentBannerRef.clear();
		currentNativeRef.clear();
		this.currentElement = 0;
	}

	/**
	 * Each margin in adConfig is a dimension resource id; 0 means no resource and gives a 0 px
	 * margin.
	 */
	private void setMargins(final ViewGroup container, final AdConfig adConfig) {
		final F100Application gvApp = F100Application.getInstance();

		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
		params.setMargins(adConfig.getAdMarginStart() != 0 ? gvApp.getResources().getDimensionPixelSize(adConfig.getAdMarginStart()) : 0,
				adConfig.getAdMarginTop() != 0 ? gvApp.getResources().getDimensionPixelSize(adConfig.getAdMarginTop()) : 0,
				adConfig.getAdMarginEnd() != 0 ? gvApp.getResources().getDimensionPixelSize(adConfig.getAdMarginEnd()) : 0,
				adConfig.getAdMarginBottom() != 0 ? gvApp.getResources().getDimensionPixelSize(adConfig.getAdMarginBottom()) : 0);

		container.setLayoutParams(params);
	}

	private void fillNativeTeaser(final NativeCustomTemplateAd nativeAd) {
		final F100Application application = F100Application.getInstance();

		binding.nativeAdContent.teaser.footer.setVisibility(View.GONE);
		binding.nativeAdContent.teaser.headline.setText(nativeAd.getText("TeaserHeadline"));
		// Resets the recycled image first, so a missing asset does not leave the previous ad's
		// picture.
		binding.nativeAdContent.teaser.image.setImageBitmap(null);
		// Prefers the "ImageMobile" asset and falls back to "ImageDesktop" only when the mobile
		// one is absent.
		final NativeAd.Image image = nativeAd.getImage(nativeAd.getImage("ImageMobile") == null ? "ImageDesktop" : "ImageMobile");
		if (image != null) {
			binding.nativeAdContent.teaser.image.setImageDrawable(image.getDrawable());
		}

		// A "LinkTyp" of "extern" shows the external-link icon; any other value hides it.
		if (nativeAd.getText("LinkTyp").equals("extern")) {
			binding.nativeAdContent.teaser.externalLinkIcon.setVisibility(View.VISIBLE);
		} else {
			binding.nativeAdContent.teaser.externalLinkIcon.setVisibility(View.GONE);
		}

		binding.nativeAdContent.teaser.kickerImage.setImageBitmap(null);
		binding.nativeAdContent.teaser.kickerImage.setVisibility(View.GONE);
		// A label containing "gesponsert" shows the customer logo with a fixed kicker when a logo
		// exists, otherwise a formatted kicker with the customer name; other labels are shown as
		// they are.
		if (nativeAd.getText("AdLabel").toString().contains("gesponsert")) {
			final NativeAd.Image logo = nativeAd.getImage("KundenLogo");
			if (logo != null) {
				binding.nativeAdContent.teaser.kicker.setText(R.string.new_native_ad_kicker);
				binding.nativeAdContent.teaser.kickerImage.setImageDrawable(logo.getDrawable());
				binding.nativeAdContent.teaser.kickerImage.setVisibility(View.VISIBLE);
			} else {
				binding.nativeAdContent.teaser.kicker.setText(application.getResources().getString(R.string.old_native_ad_kicker, nativeAd.getText("KundenName")));
			}
		} else {
			binding.nativeAdContent.teaser.kicker.setText(nativeAd.getText("AdLabel"));
		}

		// A tap anywhere on the container is reported as a click on the "TeaserHeadline" asset.
		binding.nativeAdContainer.setOnClickListener(view -> nativeAd.performClick("TeaserHeadline"));
	}

	/**
	 * Non-interactive event labelled with the ad unit's value, sent for native and banner ads
	 * alike.
	 */
	private void trackDroppedBanner(final AdConfig adConfig) {
		final Tracking tracker = Tracking.Companion.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE);
		tracker.action(EventCategory.ADVERTISING, EventAction.DROP_AD_BANNER);
		tracker.eventLabel(adConfig.getAdUnit().getDfpValue());
		tracker.track();
	}

	private void trackDisplayedBanner(final AdConfig adConfig) {
		final Tracking tracker = Tracking.Companion.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE);
		tracker.action(EventCategory.ADVERTISING, EventAction.DISPLAY_AD_BANNER);
		tracker.eventLabel(adConfig.getAdUnit().getDfpValue());
		tracker.track();
	}

	/**
	 * Reacts only to "bannerView_close" with info "true"; any state other than 1, including 0,
	 * collapses the banner container, and the end callback empties only the banner container.
	 */
	@Override
	public void onAppEvent(final String name, final String info) {
		if ("bannerView_close".equals(name) && "true".equals(info)) {
			final View toBeCollapsed;
			if (currentElement == 1) {
				toBeCollapsed = binding.nativeAdContainer;
			} else {
				toBeCollapsed = binding.publisherAdContainer;
			}
			final int targetHeight = toBeCollapsed.getMeasuredHeight();
			AnimatorUtils.dfpCollapse(toBeCollapsed, targetHeight, 0, animation -> binding.publisherAdContainer.removeAllViews());
		}
	}
}
