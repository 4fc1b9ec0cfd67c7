/*
 * Wraps the parent_row layout so callers reach its child views through typed final fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands it to bind. Bind
 * resolves every required child once, in a fixed order, and returns an immutable binding. Bind can
 * also be called directly on a row view that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ParentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blckLine;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Unlike the other fields, this is not found by id: it is the same object as the root view, so
   * it and getRoot return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentClick;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView parentTitleDetails;

  private ParentRowBinding(@NonNull RelativeLayout rootView, @NonNull View blckLine,
      @NonNull ImageView downIv, @NonNull ImageView imageView, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout parentClick, @NonNull TextView parentTitle,
      @NonNull TextView parentTitleDetails) {
    this.rootView = rootView;
    this.blckLine = blckLine;
    this.downIv = downIv;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.parentClick = parentClick;
    this.parentTitle = parentTitle;
    this.parentTitleDetails = parentTitleDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view, and the returned root stays the row itself. Parent must be
    // non-null when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first missing view. For
    // example, if down_iv is absent, the lookups stop there and the code after the block reports
    // down_iv.
    missingId: {
      id = R.id.blckLine;
      View blckLine = ViewBindings.findChildViewById(rootView, id);
      if (blckLine == null) {
        break missingId;
      }

      id = R.id.down_iv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      RelativeLayout parentClick = (RelativeLayout) rootView;

      id = R.id.parent_Title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.parentTitleDetails;
      TextView parentTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (parentTitleDetails == null) {
        break missingId;
      }

      return new ParentRowBinding((RelativeLayout) rootView, blckLine, downIv, imageView,
          mainLayout, parentClick, parentTitle, parentTitleDetails);
    }
    // getResourceName gives the full "package:id/name" form, so the message names exactly which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
