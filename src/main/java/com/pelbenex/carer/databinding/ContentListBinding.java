/*
 * Gives typed access to the content_list layout, whose LinearLayout root contains a RecyclerView,
 * a SwipeRefreshLayout, a native ad TemplateView and several card, image and text views. Callers
 * get an instance through either inflate overload or through bind on an already inflated view, and
 * all three end in bind. bind resolves ten child IDs one after another and stops at the first
 * absent one, turning its ID into a resource name for the NullPointerException it throws. Each
 * field is final and non-null once the constructor has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * This class is used to create and initialize a view binding for the
 * content_list layout file, giving direct access to its views.
 */
public final class ContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSyncApps;

  @NonNull
  public final ImageView ivSyncApps;

  /**
   * Typed as TextView. The view under R.id.ivSyncDetails must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSyncDetails;

  @NonNull
  public final TextView ivSyncText;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSyncApps;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView tvKinsName;

  /**
   * Private, and reached only from bind after every child was found. Arguments must stay in the
   * same order as the call in bind, because several share a type.
   */
  private ContentListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSyncApps,
      @NonNull ImageView ivSyncApps, @NonNull TextView ivSyncDetails, @NonNull TextView ivSyncText,
      @NonNull TemplateView nativeAdLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSyncApps, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull CardView tempcard, @NonNull TextView tvKinsName) {
    this.rootView = rootView;
    this.cvSyncApps = cvSyncApps;
    this.ivSyncApps = ivSyncApps;
    this.ivSyncDetails = ivSyncDetails;
    this.ivSyncText = ivSyncText;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerView = recyclerView;
    this.rlSyncApps = rlSyncApps;
    this.swipeContainer = swipeContainer;
    this.tempcard = tempcard;
    this.tvKinsName = tvKinsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; layout params on the root element are
   * then ignored.
   */
  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cvSyncApps;
      // findChildViewById is generic, so the result is cast to CardView at this assignment. A view
      // of another type under this ID throws ClassCastException rather than yielding null.
      CardView cvSyncApps = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncApps == null) {
        break missingId;
      }

      id = R.id.ivSyncApps;
      ImageView ivSyncApps = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncApps == null) {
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

      id = R.id.nativeAdLayout;
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Looked up by R.id.recycler_view; the field name drops the underscore but refers to the
      // same view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSyncApps;
      RelativeLayout rlSyncApps = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncApps == null) {
        break missingId;
      }

      // Looked up by R.id.swipe_container. Like every other child, it must exist or bind throws.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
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

      // rootView is cast to LinearLayout only after all ten lookups pass, so a missing child is
      // reported before a wrong root type would be.
      return new ContentListBinding((LinearLayout) rootView, cvSyncApps, ivSyncApps,
          ivSyncDetails, ivSyncText, nativeAdLayout, recyclerView, rlSyncApps, swipeContainer,
          tempcard, tvKinsName);
    }
    // Failure path: id still holds the ID whose lookup returned null, and getResourceName turns it
    // into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
