/*
 * Binds a subscription screen layout with a ConstraintLayout root to typed fields: a start button,
 * a LinearLayoutCompat, a RecyclerView and two text views. Both inflate overloads pass the new
 * tree to bind, and bind can also wrap a tree inflated elsewhere. bind either finds all five views
 * or throws, so callers never see a partly filled binding. The RecyclerView is returned exactly as
 * found, with no adapter or layout manager set here.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class KinSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartTrail;

  @NonNull
  public final LinearLayoutCompat layoutGetStarted;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView textAvailableSubscription;

  @NonNull
  public final TextView tvPlanRenews;

  /**
   * Private and used only by bind once every view is found, so each public field is non-null and
   * final.
   */
  private KinSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartTrail, @NonNull LinearLayoutCompat layoutGetStarted,
      @NonNull RecyclerView rvProductList, @NonNull TextView textAvailableSubscription,
      @NonNull TextView tvPlanRenews) {
    this.rootView = rootView;
    this.btnStartTrail = btnStartTrail;
    this.layoutGetStarted = layoutGetStarted;
    this.rvProductList = rvProductList;
    this.textAvailableSubscription = textAvailableSubscription;
    this.tvPlanRenews = tvPlanRenews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach, so the root has no container layout params yet.
   */
  @NonNull
  public static KinSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that parent, and attach is always
    // false so the inflater returns the layout root itself. The manual addView means a null parent
    // with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.kin_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each check breaks at the first null, so later views are never looked up. For example, if
    // btnStartTrail is absent, the error names btnStartTrail even when rvProductList is also
    // missing.
    missingId: {
      id = R.id.btnStartTrail;
      AppCompatButton btnStartTrail = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrail == null) {
        break missingId;
      }

      id = R.id.layoutGetStarted;
      LinearLayoutCompat layoutGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetStarted == null) {
        break missingId;
      }

      // The list view is typed as RecyclerView, so the view with this id must be one for the
      // assignment to hold.
      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.textAvailableSubscription;
      TextView textAvailableSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableSubscription == null) {
        break missingId;
      }

      id = R.id.tvPlanRenews;
      TextView tvPlanRenews = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRenews == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new KinSubscriptionBinding((ConstraintLayout) rootView, btnStartTrail,
          layoutGetStarted, rvProductList, textAvailableSubscription, tvPlanRenews);
    }
    // id still holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
