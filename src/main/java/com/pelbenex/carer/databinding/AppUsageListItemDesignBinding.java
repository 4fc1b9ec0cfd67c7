/*
 * Inflates the app_usage_list_item_design layout and holds typed references to its root
 * ConstraintLayout and eight child views, so callers need no per-view lookups. Both inflate
 * overloads funnel into bind. bind looks up each child by ID in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID. All fields are final and set once in the private constructor, so one binding
 * always points at the views of a single inflated tree.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file app_usage_list_item_design.
 */
public final class AppUsageListItemDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout, so
   * binding a view of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final CircleImageView expiredKinIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, so instances come only from bind, which has already checked that no child view is
   * null.
   */
  private AppUsageListItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull CircleImageView expiredKinIcon,
      @NonNull ConstraintLayout layout, @NonNull TemplateView nativeAdLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull CardView tempcard,
      @NonNull TextView time, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.divider = divider;
    this.expiredKinIcon = expiredKinIcon;
    this.layout = layout;
    this.nativeAdLayout = nativeAdLayout;
    this.progressIndicator = progressIndicator;
    this.tempcard = tempcard;
    this.time = time;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params written on the root element of the layout are not
   * applied; use the three-argument overload when a container is at hand.
   */
  @NonNull
  public static AppUsageListItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views. If a required view is missing,
   * a NullPointerException naming its ID is thrown.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @param parent the ViewGroup that is the parent of the resulting view
   * @param attachToParent whether the inflated view should be added to the parent
   * @return A new instance of the AppUsageListItemDesignBinding class bound to the inflated
   * layout.
   */
  @NonNull
  public static AppUsageListItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the parent still supplies layout params during
    // inflation while the returned root is always the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.app_usage_list_item_design, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageListItemDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if divider is found but expiredKinIcon is not, the message names
      // the expiredKinIcon resource.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expiredKinIcon;
      CircleImageView expiredKinIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredKinIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new AppUsageListItemDesignBinding((ConstraintLayout) rootView, divider,
          expiredKinIcon, layout, nativeAdLayout, progressIndicator, tempcard, time, tvAppName);
    }
    // Turns the numeric ID into its resource name so the message is readable; this uses the view's
    // Resources and runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
