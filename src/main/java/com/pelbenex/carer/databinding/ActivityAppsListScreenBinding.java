/*
 * Binds the views of the activity_apps_list_screen layout to typed fields so callers reach them
 * without findViewById. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each required child by id and builds the binding, or throws naming the first id it
 * could not find. The included scrolling section is wrapped in a ListContentScrollingBinding by
 * that class's own bind. The root must be a CoordinatorLayout, because bind casts it to one.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.pelbenex.carer.R;

public final class ActivityAppsListScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ListContentScrollingBinding listScrolingContent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPin;

  private ActivityAppsListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView icBack, @NonNull ListContentScrollingBinding listScrolingContent,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.icBack = icBack;
    // Holds a nested binding rather than a View, so the children of the included layout are
    // reached through this field.
    this.listScrolingContent = listScrolingContent;
    this.toolbarLayout = toolbarLayout;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and attaching is left to
    // the optional addView below. That addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_apps_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsListScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labelled block leaves it holding the
    // view that was not found. Checks run in a fixed order, ic_back first and tv_pin last, so only
    // the first gap is reported.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.listScrolingContent;
      View listScrolingContent = ViewBindings.findChildViewById(rootView, id);
      if (listScrolingContent == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks run, so it is thrown away if
      // toolbar_layout or tv_pin turns out to be absent.
      ListContentScrollingBinding binding_listScrolingContent = ListContentScrollingBinding.bind(listScrolingContent);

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

      return new ActivityAppsListScreenBinding((CoordinatorLayout) rootView, icBack,
          binding_listScrolingContent, toolbarLayout, tvPin);
    }
    // Resolves the numeric id to its resource name for the message. This String local and the
    // block label share the name missingId without conflict, because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
