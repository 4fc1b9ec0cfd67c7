/*
 * Gives the list_item_setting layout typed access to its views: two cards, a delete button, kin
 * name and description text, two plain views, and icon and row pairs for about, app usage, apps,
 * battery, kin, locations, notifications, ping, screen lock and sync. inflate builds the view tree
 * from the resource and passes it to bind, which is also the entry point for a tree a caller
 * already has. bind looks up twenty-seven required children in a fixed order. It either returns a
 * fully populated instance or throws on the first missing id. All references are final and fixed
 * at construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ListItemSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; item refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * appUsageView and view are plain View references, so only View methods such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View appUsageView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final CardView cdApps;

  @NonNull
  public final CardView cdSetting;

  /**
   * Not a child lookup: bind sets it to the root, so item is the same object getRoot returns for
   * every instance.
   */
  @NonNull
  public final LinearLayout item;

  /**
   * Icons and rows come in pairs with matching suffixes (ivAbout and rlAbout, ivSync and rlSync).
   * Each one is looked up separately in bind, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAppUsage;

  @NonNull
  public final ImageView ivApps;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivKin;

  @NonNull
  public final ImageView ivLocations;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivPing;

  @NonNull
  public final ImageView ivScreenLock;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAppUsage;

  @NonNull
  public final RelativeLayout rlApps;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final RelativeLayout rlKin;

  @NonNull
  public final RelativeLayout rlLocations;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlPing;

  @NonNull
  public final RelativeLayout rlScreenLock;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final TextView tvKinDesc;

  @NonNull
  public final TextView tvKinName;

  @NonNull
  public final View view;

  /**
   * Takes the root first and then every other reference in alphabetical field order, the same
   * order bind passes them in. Because many arguments share a type, swapping two of them would
   * still compile but would store the wrong views.
   */
  private ListItemSettingBinding(@NonNull LinearLayout rootView, @NonNull View appUsageView,
      @NonNull AppCompatButton btnDelete, @NonNull CardView cdApps, @NonNull CardView cdSetting,
      @NonNull LinearLayout item, @NonNull ImageView ivAbout, @NonNull ImageView ivAppUsage,
      @NonNull ImageView ivApps, @NonNull ImageView ivBattery, @NonNull ImageView ivKin,
      @NonNull ImageView ivLocations, @NonNull ImageView ivNotifications,
      @NonNull ImageView ivPing, @NonNull ImageView ivScreenLock, @NonNull ImageView ivSync,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAppUsage,
      @NonNull RelativeLayout rlApps, @NonNull RelativeLayout rlBattery,
      @NonNull RelativeLayout rlKin, @NonNull RelativeLayout rlLocations,
      @NonNull RelativeLayout rlNotifications, @NonNull RelativeLayout rlPing,
      @NonNull RelativeLayout rlScreenLock, @NonNull RelativeLayout rlSync,
      @NonNull TextView tvKinDesc, @NonNull TextView tvKinName, @NonNull View view) {
    this.rootView = rootView;
    this.appUsageView = appUsageView;
    this.btnDelete = btnDelete;
    this.cdApps = cdApps;
    this.cdSetting = cdSetting;
    this.item = item;
    this.ivAbout = ivAbout;
    this.ivAppUsage = ivAppUsage;
    this.ivApps = ivApps;
    this.ivBattery = ivBattery;
    this.ivKin = ivKin;
    this.ivLocations = ivLocations;
    this.ivNotifications = ivNotifications;
    this.ivPing = ivPing;
    this.ivScreenLock = ivScreenLock;
    this.ivSync = ivSync;
    this.rlAbout = rlAbout;
    this.rlAppUsage = rlAppUsage;
    this.rlApps = rlApps;
    this.rlBattery = rlBattery;
    this.rlKin = rlKin;
    this.rlLocations = rlLocations;
    this.rlNotifications = rlNotifications;
    this.rlPing = rlPing;
    this.rlScreenLock = rlScreenLock;
    this.rlSync = rlSync;
    this.tvKinDesc = tvKinDesc;
    this.tvKinName = tvKinName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate is always declined so that the inflated root, not the parent, is
    // returned and bound; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.list_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break out of the labeled block, the
    // exception can name it.
    int id;
    // Lookups run in the listed order and stop at the first null, so only one missing view is
    // reported per call. For example, if both ivPing and rlSync were absent, the exception would
    // name ivPing because its check comes first.
    missingId: {
      id = R.id.app_usage_view;
      View appUsageView = ViewBindings.findChildViewById(rootView, id);
      if (appUsageView == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cdApps;
      CardView cdApps = ViewBindings.findChildViewById(rootView, id);
      if (cdApps == null) {
        break missingId;
      }

      id = R.id.cdSetting;
      CardView cdSetting = ViewBindings.findChildViewById(rootView, id);
      if (cdSetting == null) {
        break missingId;
      }

      // The root is reused as item rather than searched for, and this cast needs the layout's root
      // to be a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivAppUsage;
      ImageView ivAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppUsage == null) {
        break missingId;
      }

      id = R.id.ivApps;
      ImageView ivApps = ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      // A single R.id.ivBattery constant serves every layout that declares that id. The search
      // stays under this root, so a view with the same id elsewhere on screen is never picked up.
      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivKin;
      ImageView ivKin = ViewBindings.findChildViewById(rootView, id);
      if (ivKin == null) {
        break missingId;
      }

      id = R.id.ivLocations;
      ImageView ivLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivLocations == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivPing;
      ImageView ivPing = ViewBindings.findChildViewById(rootView, id);
      if (ivPing == null) {
        break missingId;
      }

      id = R.id.ivScreenLock;
      ImageView ivScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLock == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlAppUsage;
      RelativeLayout rlAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (rlAppUsage == null) {
        break missingId;
      }

      id = R.id.rlApps;
      RelativeLayout rlApps = ViewBindings.findChildViewById(rootView, id);
      if (rlApps == null) {
        break missingId;
      }

      id = R.id.rlBattery;
      RelativeLayout rlBattery = ViewBindings.findChildViewById(rootView, id);
      if (rlBattery == null) {
        break missingId;
      }

      id = R.id.rlKin;
      RelativeLayout rlKin = ViewBindings.findChildViewById(rootView, id);
      if (rlKin == null) {
        break missingId;
      }

      id = R.id.rlLocations;
      RelativeLayout rlLocations = ViewBindings.findChildViewById(rootView, id);
      if (rlLocations == null) {
        break missingId;
      }

      id = R.id.rlNotifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rlPing;
      RelativeLayout rlPing = ViewBindings.findChildViewById(rootView, id);
      if (rlPing == null) {
        break missingId;
      }

      id = R.id.rlScreenLock;
      RelativeLayout rlScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenLock == null) {
        break missingId;
      }

      id = R.id.rlSync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.tvKinDesc;
      TextView tvKinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKinDesc == null) {
        break missingId;
      }

      id = R.id.tvKinName;
      TextView tvKinName = ViewBindings.findChildViewById(rootView, id);
      if (tvKinName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so every @NonNull field receives a non-null
      // view.
      return new ListItemSettingBinding((LinearLayout) rootView, appUsageView, btnDelete, cdApps,
          cdSetting, item, ivAbout, ivAppUsage, ivApps, ivBattery, ivKin, ivLocations,
          ivNotifications, ivPing, ivScreenLock, ivSync, rlAbout, rlAppUsage, rlApps, rlBattery,
          rlKin, rlLocations, rlNotifications, rlPing, rlScreenLock, rlSync, tvKinDesc, tvKinName,
          view);
    }
    // Turns the failed id into its full resource name, so the message reads like "Missing required
    // view with ID: " followed by the package, id type and entry name, such as rlPing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
