/*
 * Binds the six views of the activity_kin_app_usage layout to typed fields: a back image, a card,
 * three text views and a RecyclerView. inflate inflates the layout and hands the root to bind.
 * bind resolves the children by id in a fixed order and, if all are present, wraps them with the
 * LinearLayout root. Otherwise it throws with the name of the first missing id. Fields are final
 * and set once in the private constructor, so a binding is only obtained through bind or inflate.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ActivityKinAppUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cvSyncApps;

  /**
   * Despite the iv prefix, this field and ivSyncText are typed as TextView, and bind looks them up
   * as TextView.
   */
  @NonNull
  public final TextView ivSyncDetails;

  @NonNull
  public final TextView ivSyncText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalUsage;

  private ActivityKinAppUsageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CardView cvSyncApps, @NonNull TextView ivSyncDetails, @NonNull TextView ivSyncText,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalUsage) {
    this.rootView = rootView;
    this.back = back;
    this.cvSyncApps = cvSyncApps;
    this.ivSyncDetails = ivSyncDetails;
    this.ivSyncText = ivSyncText;
    this.recyclerView = recyclerView;
    this.totalUsage = totalUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKinAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKinAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_kin_app_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKinAppUsageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, cvSyncApps, ivSyncDetails, ivSyncText, recycler_view, total_usage. For
    // example, if cvSyncApps is found but ivSyncDetails is not, id equals R.id.ivSyncDetails at
    // the break, and the message names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cvSyncApps;
      CardView cvSyncApps = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncApps == null) {
        break missingId;
      }

      id = R.id.ivSyncDetails;
      TextView ivSyncDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncDetails == null) {
        break missingId;
      }

      id = R.id.ivSyncText;
      TextView ivSyncText = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_usage;
      TextView totalUsage = ViewBindings.findChildViewById(rootView, id);
      if (totalUsage == null) {
        break missingId;
      }

      return new ActivityKinAppUsageBinding((LinearLayout) rootView, back, cvSyncApps,
          ivSyncDetails, ivSyncText, recyclerView, totalUsage);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
