/*
 * Binds a product row whose root is a CardView to typed fields for a ConstraintLayout, a radio
 * button and three text views. The root is exposed both through getRoot and as cardViewProduct, so
 * the two refer to the same object. The inflate overloads produce the tree and bind resolves each
 * child once, throwing if any is absent. A returned instance therefore holds six non-null
 * references that do not change.
 */
package com.pelbenex.carer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ConstraintLayout cvProduct;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProduct;

  /**
   * Receives the root twice, once as rootView and once as cardViewProduct, and bind passes the
   * same object for both.
   */
  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView cardViewProduct,
      @NonNull ConstraintLayout cvProduct, @NonNull AppCompatRadioButton radioButton,
      @NonNull TextView textDescription, @NonNull TextView textPrice, @NonNull TextView textProduct) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.cvProduct = cvProduct;
    this.radioButton = radioButton;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textProduct = textProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the card gets no layout params from a container until it is added to
   * one.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false to the inflater gives the card params fit for that
    // parent but keeps the card as the view handed to bind. When attachToParent is true, parent
    // has to be non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as cardViewProduct without any lookup, and this cast runs before every
      // check. A root that is not a CardView therefore throws ClassCastException even when all
      // child ids exist.
      CardView cardViewProduct = (CardView) rootView;

      id = R.id.cvProduct;
      ConstraintLayout cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Example: if both textPrice and textProduct are missing, textPrice is checked first and
      // breaks out, so the error names textPrice only.
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textProduct;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, cardViewProduct, cvProduct, radioButton,
          textDescription, textPrice, textProduct);
    }
    // Turns the stored id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
