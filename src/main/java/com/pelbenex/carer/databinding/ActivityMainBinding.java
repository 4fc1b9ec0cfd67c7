/*
 * Binds the activity_main layout to typed fields: an included scrolling section, a collapsing
 * toolbar and a text view. inflate inflates the layout and hands its root to bind. bind finds each
 * child by id in order, wraps the included section in a ContentScrollingBinding, and returns the
 * binding over the CoordinatorLayout root. If a child is missing, it throws naming the first id
 * not found.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.pelbenex.carer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, so the children of the included layout are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ContentScrollingBinding scrolingContent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPin;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentScrollingBinding scrolingContent,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.scrolingContent = scrolingContent;
    this.toolbarLayout = toolbarLayout;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout params come from the parent. addView below attaches the
    // view when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the missing view. The order is
    // scrolingContent, toolbar_layout, tv_pin.
    missingId: {
      id = R.id.scrolingContent;
      View scrolingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrolingContent == null) {
        break missingId;
      }
      // Built before toolbar_layout and tv_pin are checked, so this nested binding is dropped if
      // either of them is missing.
      ContentScrollingBinding binding_scrolingContent = ContentScrollingBinding.bind(scrolingContent);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_scrolingContent,
          toolbarLayout, tvPin);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
