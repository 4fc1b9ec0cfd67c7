/*
 * Binds no_media_native_ad_placeholder_list, a NativeAdView root with six children. The
 * advertiser, app icon and main layout are typed as TextView, ImageView and LinearLayout.
 * Headline, name and stars are plain View, so bind only requires those three ids to exist.
 * Inflation and binding share one path: inflate builds the tree, and bind fills the fields or
 * throws for the first id it cannot find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NoMediaNativeAdPlaceholderListBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * A plain View that is never cast to a text widget, so a view of any class with this id passes
   * bind.
   */
  @NonNull
  public final View adHeadline;

  @NonNull
  public final View adName;

  @NonNull
  public final View adStars;

  @NonNull
  public final LinearLayout mainLayout;

  private NoMediaNativeAdPlaceholderListBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull View adHeadline,
      @NonNull View adName, @NonNull View adStars, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adName = adName;
    this.adStars = adStars;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind runs on a complete tree. The flag only
    // controls the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_media_native_ad_placeholder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order and the first null ends the search. For example, if ad_name
    // is missing, ad_stars and main_layout are not checked and the message names ad_name.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_name;
      View adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      View adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new NoMediaNativeAdPlaceholderListBinding((NativeAdView) rootView, adAdvertiser,
          adAppIcon, adHeadline, adName, adStars, mainLayout);
    }
    // The failure message is built from id, which at this point holds the missing view's id,
    // resolved to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
