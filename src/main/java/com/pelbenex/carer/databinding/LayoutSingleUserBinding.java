/*
 * Holds typed references to the views of the layout_single_user layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree
 * from the layout resource and hands it to bind, or calls bind directly on a tree it already has.
 * bind checks each expected child id in a fixed order and builds the object only when every one is
 * found. Otherwise it throws with the resource name of the first missing id. All view fields are
 * final and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSingleUserBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as mainLayout, since bind fills both from the
   * one rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blckLine;

  @NonNull
  public final CircleImageView expiredKinIcon;

  @NonNull
  public final TextView expiredTvName;

  @NonNull
  public final AppCompatTextView expiredTvUpgrade;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final CircleImageView kinIcon;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * subscriptionLayout and subscriptionExpiredLayout are separate required children, so both exist
   * in every bound instance whatever a caller later shows or hides.
   */
  @NonNull
  public final LinearLayout subscriptionExpiredLayout;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutSingleUserBinding(@NonNull LinearLayout rootView, @NonNull View blckLine,
      @NonNull CircleImageView expiredKinIcon, @NonNull TextView expiredTvName,
      @NonNull AppCompatTextView expiredTvUpgrade, @NonNull ImageView ivBattery,
      @NonNull ImageView ivOnlineStatus, @NonNull CircleImageView kinIcon,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout subscriptionExpiredLayout,
      @NonNull LinearLayout subscriptionLayout, @NonNull TextView tvDeviceBattery,
      @NonNull TextView tvExp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blckLine = blckLine;
    this.expiredKinIcon = expiredKinIcon;
    this.expiredTvName = expiredTvName;
    this.expiredTvUpgrade = expiredTvUpgrade;
    this.ivBattery = ivBattery;
    this.ivOnlineStatus = ivOnlineStatus;
    this.kinIcon = kinIcon;
    this.mainLayout = mainLayout;
    this.subscriptionExpiredLayout = subscriptionExpiredLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvExp = tvExp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is not attached.
   */
  @NonNull
  public static LayoutSingleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachToRoot is
    // always false here so inflate returns the new root itself rather than the parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_single_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception message then names.
    int id;
    // Each lookup breaks out of this block on the first null. For example, if ivBattery is
    // missing, the checks for blckLine through expiredTvUpgrade have passed, the later ones never
    // run, and id still equals R.id.ivBattery.
    missingId: {
      id = R.id.blckLine;
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      id = R.id.expiredKinIcon;
      CircleImageView expiredKinIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredKinIcon == null) {
        break missingId;
      }

      id = R.id.expired_tv_name;
      TextView expiredTvName = ViewBindings.findChildViewById(rootView, id);
      if (expiredTvName == null) {
        break missingId;
      }

      id = R.id.expiredTvUpgrade;
      AppCompatTextView expiredTvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (expiredTvUpgrade == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivOnlineStatus;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.kinIcon;
      CircleImageView kinIcon = ViewBindings.findChildViewById(rootView, id);
      if (kinIcon == null) {
        break missingId;
      }

      // No lookup here: mainLayout is the root itself, so this cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.subscriptionExpiredLayout;
      LinearLayout subscriptionExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpiredLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceBattery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutSingleUserBinding((LinearLayout) rootView, blckLine, expiredKinIcon,
          expiredTvName, expiredTvUpgrade, ivBattery, ivOnlineStatus, kinIcon, mainLayout,
          subscriptionExpiredLayout, subscriptionLayout, tvDeviceBattery, tvExp, tvName);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
