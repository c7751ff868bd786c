/*
 * Displays an image passed by URL in intent extras, with an optional title and credit, using view
 * binding on the gallery layout. A tap on the image moves the toolbar and caption layout out of
 * view or back, with uiShown tracking which.
 */
package de.pelreza.activity.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.databinding.ActivityGalleryBinding;
import de.pelreza.utils.ImageViewUtils;

public class ImageGalleryActivity extends AbstractRootActivity {

  private ActivityGalleryBinding binding;
  boolean uiShown = true;
  boolean didTrack = false;

  @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
      | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.ACTIONBAR_UP_TO_FINISH;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bound before the extras check, so binding is set even when the method returns early.
    binding = ActivityGalleryBinding.bind(findViewById(android.R.id.content));

    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      return;
    }

    // A missing key gives null, which TextUtils.isEmpty below treats as empty.
    String imageUrl = extras.getString("url");
    String title = extras.getString("title");
    String credits = extras.getString("credits");

    ImageViewUtils.load(binding.image, imageUrl, null);
    binding.image.setOnClickListener(v -> toggleUi());

    // An empty or absent text hides its label with GONE, so the label takes no space in the
    // caption layout.
    if (!TextUtils.isEmpty(title)) {
      binding.galleryImageTitle.setText(title);
      binding.galleryImageTitle.setVisibility(View.VISIBLE);
    } else {
      binding.galleryImageTitle.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(credits)) {
      binding.galleryImageCredit.setText(credits);
      binding.galleryImageCredit.setVisibility(View.VISIBLE);
    } else {
      binding.galleryImageCredit.setVisibility(View.GONE);
    }
  }

  private void toggleUi() {
    if (uiShown) {
      hideUi();
    } else {
      showUi();
    }
  }

  /**
   * The shifts are relative: the toolbar moves up by its own height and the caption down by its
   * own height over 300 ms. showUi applies the exact opposite in 200 ms, so the views return to
   * their start only when the calls alternate.
   */
  private void hideUi() {
    uiShown = false;
    ViewCompat.animate(getToolBarHelper().getToolbar())
      .translationYBy(-getToolBarHelper().getToolbar().getHeight())
      .setDuration(300);
    ViewCompat.animate(binding.galleryTextLayout)
      .translationYBy(binding.galleryTextLayout.getHeight())
      .setDuration(300);
  }

  /**
   * Public, unlike hideUi. It sets uiShown so that the next tap hides again.
   */
  public void showUi() {
    uiShown = true;
    ViewCompat.animate(getToolBarHelper().getToolbar())
      .translationYBy(getToolBarHelper().getToolbar().getHeight())
      .setDuration(200);
    ViewCompat.animate(binding.galleryTextLayout)
      .translationYBy(-binding.galleryTextLayout.getHeight())
      .setDuration(200);
  }

  @Override
  protected NavigationItem getNavigationItem() {
    return null;
  }

  @Override
  protected int getContentViewResId() {
    return de.pelreza.R.layout.activity_gallery;
  }

  @Override
  protected int getActionBarTitleResId() {
    return de.pelreza.R.string.ab_title_photo;
  }
}
