/*
 * Binds notifications_content_scrolling, a RelativeLayout root with one required child whose
 * subtree is itself bound by NotificationsMainBinding, so that binding's fields are reached
 * through notificationsList. A missing notificationsList id throws here. A missing view inside it
 * throws from NotificationsMainBinding.bind, naming that view's id.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class NotificationsContentScrollingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NotificationsMainBinding notificationsList;

  private NotificationsContentScrollingBinding(@NonNull RelativeLayout rootView,
      @NonNull NotificationsMainBinding notificationsList) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then attached by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsContentScrollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationsList;
      View notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }
      // The found view goes to the nested bind, which requires it to be a LinearLayout holding all
      // seven of its own children.
      NotificationsMainBinding binding_notificationsList = NotificationsMainBinding.bind(notificationsList);

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new NotificationsContentScrollingBinding((RelativeLayout) rootView,
          binding_notificationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
