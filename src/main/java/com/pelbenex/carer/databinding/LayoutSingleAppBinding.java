/*
 * Binds a single-app row layout with a RelativeLayout root to typed fields: a divider view, an
 * icon, an inner LinearLayout, a TemplateView, a SwitchCompat, a CardView and a name text view.
 * The root also appears as layoutMain. Inflation through either inflate overload ends in bind,
 * which looks up seven child ids in order and throws on the first one it cannot find. An instance
 * that is returned has all nine references set, and they stay tied to one view tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class LayoutSingleAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blckLine;

  @NonNull
  public final ImageView kinIcon;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView tvName;

  /**
   * Private and reached only through bind, which passes the root as both rootView and layoutMain.
   */
  private LayoutSingleAppBinding(@NonNull RelativeLayout rootView, @NonNull View blckLine,
      @NonNull ImageView kinIcon, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout mainLayout, @NonNull TemplateView nativeAdLayout,
      @NonNull SwitchCompat switchButton, @NonNull CardView tempcard, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blckLine = blckLine;
    this.kinIcon = kinIcon;
    this.layoutMain = layoutMain;
    this.mainLayout = mainLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.switchButton = switchButton;
    this.tempcard = tempcard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the row has no container layout params yet.
   */
  @NonNull
  public static LayoutSingleAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root params matching the parent and keeps the
    // row as the inflated result. The row is added afterward only on request, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_single_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blckLine;
      // Declared as plain View, so any widget carrying this id satisfies the check.
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      id = R.id.kinIcon;
      ImageView kinIcon = ViewBindings.findChildViewById(rootView, id);
      if (kinIcon == null) {
        break missingId;
      }

      // The root is used as layoutMain without a lookup. Because this cast follows the blckLine
      // and kinIcon checks, a wrong root type surfaces here only when both of those views exist.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // Example: if switch_button and tv_name are both missing, this check fails first, so the
      // message names switch_button alone.
      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The second cast of the root cannot fail here, since the same cast already succeeded when
      // layoutMain was set.
      return new LayoutSingleAppBinding((RelativeLayout) rootView, blckLine, kinIcon, layoutMain,
          mainLayout, nativeAdLayout, switchButton, tempcard, tvName);
    }
    // id holds the lookup that broke out of the block, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
