/*
 * Binds the edit button, email and name fields and back image of the activity_profile layout to
 * typed fields. inflate inflates the layout and passes its root to bind. bind looks each view up
 * by id in a fixed order and either builds the binding over the LinearLayout root or throws naming
 * the first id it could not find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView icBacks;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull ImageView icBacks) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.etEmail = etEmail;
    this.etName = etName;
    this.icBacks = icBacks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below attaches the view when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it on the absent view. The order is
    // btn_edit, etEmail, etName, ic_backs. For example, if etEmail is missing, the message names
    // etEmail, and etName and ic_backs are never searched.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ic_backs;
      ImageView icBacks = ViewBindings.findChildViewById(rootView, id);
      if (icBacks == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, btnEdit, etEmail, etName, icBacks);
    }
    // Turns the numeric id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
