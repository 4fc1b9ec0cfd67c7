/*
 * Gives typed access to the four text entries of the pop_up_menu_sort layout. Inflation creates
 * the LinearLayout tree and passes it to bind, which finds each entry by id. Bind either returns a
 * binding holding all four views or throws, naming the first one it could not find.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class PopUpMenuSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView share;

  private PopUpMenuSortBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull TextView logout, @NonNull TextView rateUs, @NonNull TextView share) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.logout = logout;
    this.rateUs = rateUs;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMenuSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must place the menu view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMenuSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_menu_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMenuSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order feedback, logout, rateUs, share, and id is overwritten before each
    // one. So if rateUs and share are both absent, the error names only rateUs.
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, which is the type
      // getRoot returns.
      return new PopUpMenuSortBinding((LinearLayout) rootView, feedback, logout, rateUs, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
