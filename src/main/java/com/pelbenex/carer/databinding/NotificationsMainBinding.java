/*
 * Turns a notifications_main view tree, whose root is a LinearLayout, into typed references for
 * two CardViews, two RecyclerViews, two TextViews and a TemplateView. The tree comes either from
 * inflate, which builds it from the layout and then binds it, or from a caller that passes an
 * existing tree to bind directly, as NotificationsContentScrollingBinding does for its nested
 * view. bind looks the children up one at a time and stops at the first one it cannot find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binds notifications_main. All seven views, including both RecyclerViews and the TemplateView,
 * must be present, or bind throws.
 */
public final class NotificationsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdLastHour;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLastHour;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView tvKinsName;

  @NonNull
  public final TextView tvLastHour;

  private NotificationsMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cdLastHour,
      @NonNull TemplateView nativeAdLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewLastHour, @NonNull CardView tempcard,
      @NonNull TextView tvKinsName, @NonNull TextView tvLastHour) {
    this.rootView = rootView;
    this.cdLastHour = cdLastHour;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewLastHour = recyclerViewLastHour;
    this.tempcard = tempcard;
    this.tvKinsName = tvKinsName;
    this.tvLastHour = tvLastHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the addView below runs; a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.notifications_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. If both tvKinsName and tvLastHour are missing,
    // the message names tvKinsName, because the search stops there.
    missingId: {
      id = R.id.cdLastHour;
      CardView cdLastHour = ViewBindings.findChildViewById(rootView, id);
      if (cdLastHour == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // A view under nativeAdLayout that is not a TemplateView fails here with
      // ClassCastException.
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_viewLastHour;
      RecyclerView recyclerViewLastHour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastHour == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
        break missingId;
      }

      id = R.id.tvKinsName;
      TextView tvKinsName = ViewBindings.findChildViewById(rootView, id);
      if (tvKinsName == null) {
        break missingId;
      }

      id = R.id.tvLastHour;
      TextView tvLastHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLastHour == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of notifications_main is not a
      // LinearLayout.
      return new NotificationsMainBinding((LinearLayout) rootView, cdLastHour, nativeAdLayout,
          recyclerView, recyclerViewLastHour, tempcard, tvKinsName, tvLastHour);
    }
    // Reached only after a break. getResourceName gives the package:id/entry form of the missing
    // id, for example one ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
