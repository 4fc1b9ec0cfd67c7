/*
 * Binds a notification row layout with a RelativeLayout root to typed fields: an icon, a divider
 * view, an inner LinearLayout, a TemplateView for a native ad, a CardView and four text views. The
 * root is also exposed as layoutMain, so that field and getRoot return the same object. The
 * inflate overloads hand the new tree to bind, which resolves nine child ids in a fixed order. Any
 * missing id stops binding with an exception, so every instance has all ten references set.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class LayoutNotificaionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final View blckLine;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Takes the root twice, as rootView and as layoutMain, and bind supplies the same object for
   * both.
   */
  private LayoutNotificaionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull View blckLine, @NonNull RelativeLayout layoutMain, @NonNull LinearLayout mainLayout,
      @NonNull TemplateView nativeAdLayout, @NonNull CardView tempcard,
      @NonNull TextView tvAppName, @NonNull TextView tvDateTime, @NonNull TextView tvDescription,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.blckLine = blckLine;
    this.layoutMain = layoutMain;
    this.mainLayout = mainLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.tempcard = tempcard;
    this.tvAppName = tvAppName;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the row has no container layout params and is not attached.
   */
  @NonNull
  public static LayoutNotificaionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificaionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false for attach sizes the root for that parent
    // and still returns the row itself to bind. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_notificaion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificaionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so exactly one missing id is reported even if several are
    // absent.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.blckLine;
      // Typed as plain View, so any widget with this id passes; only a missing id fails.
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      // This cast sits between lookups. If appIcon and blckLine are found but the root is not a
      // RelativeLayout, ClassCastException is thrown here. If appIcon is missing, the missing-view
      // error comes first.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // The view with this id must be a TemplateView, because the result is assigned to that type.
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Example: with both tvDescription and tvNotificationTitle absent, this check breaks first,
      // so the message names tvDescription.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new LayoutNotificaionItemBinding((RelativeLayout) rootView, appIcon, blckLine,
          layoutMain, mainLayout, nativeAdLayout, tempcard, tvAppName, tvDateTime, tvDescription,
          tvNotificationTitle);
    }
    // Reached only after a break, with id set to the view that failed, which is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
