/*
 * Binds the no_media_native_ad_list layout, a NativeAdView root with nine required children that
 * include a RatingBar and a plain View, into typed public fields. Both inflate overloads build an
 * unattached tree, attach it by hand if asked, and pass it to bind, which is also the entry point
 * for an existing tree. bind checks the ids in a fixed order. It returns a binding only when all
 * nine are found and the root is a NativeAdView; otherwise it throws.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NoMediaNativeAdListBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adName;

  @NonNull
  public final RatingBar adStars;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View blckLine;

  @NonNull
  public final LinearLayout mainLayout;

  private NoMediaNativeAdListBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull TextView adName, @NonNull RatingBar adStars,
      @NonNull View blckLine, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adName = adName;
    this.adStars = adStars;
    this.blckLine = blckLine;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMediaNativeAdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMediaNativeAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says. When a parent is given it only
    // supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.no_media_native_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMediaNativeAdListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: any null lookup breaks out with id still
    // holding the id just searched. For example, if ad_headline is absent the search stops there,
    // and ad_media through main_layout are never looked up.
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

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      // The assignment to RatingBar is an unchecked cast of the generic result, so a view of
      // another class under ad_stars throws ClassCastException instead of taking the missing-id
      // path.
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.blckLine;
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new NoMediaNativeAdListBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
          adCallToAction, adHeadline, adMedia, adName, adStars, blckLine, mainLayout);
    }
    // Reached only through a break. The thrown NullPointerException carries the resolved resource
    // name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
