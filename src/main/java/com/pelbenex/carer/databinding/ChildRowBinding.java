/*
 * Wraps the child_row layout: a RelativeLayout root plus nine children found by ID, exposed as
 * final public fields. inflate creates the view tree and hands it to bind. bind checks each child
 * ID in turn and either returns a fully populated binding or throws a NullPointerException naming
 * the first ID it could not find. viewClick is not looked up; it is the root itself, so viewClick
 * and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * This class is used to bind Views in the child_row layout file to fields
 * in the corresponding ChildRowBinding class.
 */
public final class ChildRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final View blckLine;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TemplateView nativeAdLayout;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView time;

  /**
   * Holds the same RelativeLayout as rootView, so anything set on it, such as a listener or
   * visibility, acts on the root.
   */
  @NonNull
  public final RelativeLayout viewClick;

  /**
   * Parameters follow the order bind passes them. Several share the TextView type, so a swapped
   * argument would compile but bind a view to the wrong field.
   */
  private ChildRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull View blckLine, @NonNull TextView childTitle, @NonNull TextView details,
      @NonNull LinearLayout mainLayout, @NonNull TemplateView nativeAdLayout,
      @NonNull TextView parentTitle, @NonNull CardView tempcard, @NonNull TextView time,
      @NonNull RelativeLayout viewClick) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.blckLine = blckLine;
    this.childTitle = childTitle;
    this.details = details;
    this.mainLayout = mainLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.parentTitle = parentTitle;
    this.tempcard = tempcard;
    this.time = time;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params on the root element of
    // child_row are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row root, not the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.child_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves the block, and id keeps that view's ID
      // for the message below.
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.blckLine;
      // blckLine is typed as a plain View, so any view class under that ID is accepted.
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      id = R.id.child_Title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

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

      id = R.id.parent_Title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused and cast to RelativeLayout, which
      // throws ClassCastException if the bound view is another type.
      RelativeLayout viewClick = (RelativeLayout) rootView;

      return new ChildRowBinding((RelativeLayout) rootView, appIcon, blckLine, childTitle, details,
          mainLayout, nativeAdLayout, parentTitle, tempcard, time, viewClick);
    }
    // Failure path only: the resource name of the first missing ID becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
