/*
 * Binds the activity_instruction layout's download button and its two text views to typed fields.
 * inflate inflates the layout and passes the root to bind. bind finds each view by id in order and
 * returns the binding around the LinearLayout root, or throws naming the first id it could not
 * find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadKin;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView tvCode;

  private ActivityInstructionBinding(@NonNull LinearLayout rootView, @NonNull Button downloadKin,
      @NonNull TextView link, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.downloadKin = downloadKin;
    this.link = link;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the view detached. It joins parent only through
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id names the missing view. For example,
    // if link is absent, id is R.id.link and tv_code is never searched.
    missingId: {
      id = R.id.downloadKin;
      Button downloadKin = ViewBindings.findChildViewById(rootView, id);
      if (downloadKin == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new ActivityInstructionBinding((LinearLayout) rootView, downloadKin, link, tvCode);
    }
    // Turns the numeric id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
