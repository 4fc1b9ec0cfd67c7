/*
 * Binds no_media_native_ad_placeholder_apps_list, holding the root as a NativeAdView plus seven
 * children found by id. Six of the children are typed only as View, so bind checks just that each
 * of those ids exists, not which widget it is; tbLL alone must be a LinearLayout. Inflation hands
 * the tree to bind, which either returns a fully filled binding or throws, naming the first id it
 * could not find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NoMediaNativeAdPlaceholderAppsListBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Declared as View, so callers must cast it before using widget-specific methods such as setting
   * text.
   */
  @NonNull
  public final View adAdvertiser;

  @NonNull
  public final View adAppIcon;

  @NonNull
  public final View adCallToAction;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final View adLabel;

  @NonNull
  public final View adMedia;

  @NonNull
  public final LinearLayout tbLL;

  private NoMediaNativeAdPlaceholderAppsListBinding(@NonNull NativeAdView rootView,
      @NonNull View adAdvertiser, @NonNull View adAppIcon, @NonNull View adCallToAction,
      @NonNull View adHeadline, @NonNull View adLabel, @NonNull View adMedia,
      @NonNull LinearLayout tbLL) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
    this.tbLL = tbLL;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderAppsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the whole tree before any attach. If attachToParent is
    // true and the parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.no_media_native_ad_placeholder_apps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMediaNativeAdPlaceholderAppsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the reported id depends on this
      // order. With both ad_advertiser and tbLL absent, only ad_advertiser is reported.
      id = R.id.ad_advertiser;
      View adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      View adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      View adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adLabel;
      View adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      View adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.tbLL;
      LinearLayout tbLL = ViewBindings.findChildViewById(rootView, id);
      if (tbLL == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's top element is not a
      // NativeAdView.
      return new NoMediaNativeAdPlaceholderAppsListBinding((NativeAdView) rootView, adAdvertiser,
          adAppIcon, adCallToAction, adHeadline, adLabel, adMedia, tbLL);
    }
    // id still holds the last id searched, and getResourceName converts it to its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
