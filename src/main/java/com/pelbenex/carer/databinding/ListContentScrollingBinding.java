/*
 * Binds the list_content_scrolling layout, whose RelativeLayout root holds one required child with
 * id contentList, which ContentListBinding binds in turn. inflate builds the tree from the
 * resource and passes it to bind. bind looks up that child, binds it, and throws with the child's
 * resource name if it is absent.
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

public final class ListContentScrollingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included group, so callers reach its views through contentList rather
   * than through this class.
   */
  @NonNull
  public final ContentListBinding contentList;

  private ListContentScrollingBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentListBinding contentList) {
    this.rootView = rootView;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentScrollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentList;
      View contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }
      // The found child is handed to ContentListBinding.bind, so any check that nested binding
      // makes runs here, before this object exists.
      ContentListBinding binding_contentList = ContentListBinding.bind(contentList);

      return new ListContentScrollingBinding((RelativeLayout) rootView, binding_contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
