/*
 * Binds the activity_product_list_screen layout to typed fields: an app bar, a back image, a
 * progress bar, an included content section and a swipe-refresh container. inflate inflates the
 * layout and hands its root to bind. bind resolves each child by id in a fixed order and wraps the
 * included section in a ContentSubscriptionBinding. It returns a binding over the
 * CoordinatorLayout root, or throws naming the first id not found.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.pelbenex.carer.R;

public final class ActivityProductListScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Named scrolingContent but typed as ContentSubscriptionBinding, so the included layout's
   * children are reached through that nested binding.
   */
  @NonNull
  public final ContentSubscriptionBinding scrolingContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityProductListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView icBack, @NonNull ProgressBar progressBar,
      @NonNull ContentSubscriptionBinding scrolingContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icBack = icBack;
    this.progressBar = progressBar;
    this.scrolingContent = scrolingContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. addView below attaches on
    // request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it on the missing view. The order is
    // app_bar, ic_back, progressBar, scrolingContent, swipeRefreshLayout. For example, a layout
    // without progressBar reports that id even if later views are also absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrolingContent;
      View scrolingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrolingContent == null) {
        break missingId;
      }
      // Created before swipeRefreshLayout is checked, so this nested binding is discarded if that
      // view is missing.
      ContentSubscriptionBinding binding_scrolingContent = ContentSubscriptionBinding.bind(scrolingContent);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityProductListScreenBinding((CoordinatorLayout) rootView, appBar, icBack,
          progressBar, binding_scrolingContent, swipeRefreshLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
