/*
 * Binds the content_main layout: a LinearLayout root holding 27 child views, among them two
 * RecyclerViews, a SwipeRefreshLayout, a native ad TemplateView and a set of cards, relative
 * layouts, images and texts. Either inflate overload creates the tree and passes it to bind, which
 * can also be called directly on a view inflated elsewhere. bind looks up the children in the same
 * order the fields are declared and keeps the current ID in one variable; on the first null it
 * jumps out of the labelled block and throws a NullPointerException carrying that ID's resource
 * name. The private constructor is called only when all lookups succeed, so every public field is
 * non-null for the life of the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenex.carer.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * This class is used to access the views in the content_main layout file.
 * It provides direct references to the views in the layout.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatImageView, so the view under R.id.appCompatImageView must be that class or a
   * subclass; a plain ImageView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardHome;

  @NonNull
  public final CardView cdLastHour;

  @NonNull
  public final CardView cvInstructions;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final CardView cvUser;

  /**
   * Also typed AppCompatImageView, with the same class requirement as appCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivCross;

  /**
   * Declared as ImageView, so an AppCompatImageView or any other ImageView subclass under this ID
   * also satisfies the lookup.
   */
  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivKin;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TemplateView nativeAdLayout;

  /**
   * Found under R.id.recycler_view, separate from recyclerViewLastHour; each RecyclerView needs
   * its own layout manager and adapter from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.recycler_viewLastHour, so the ID and the field name differ in spelling.
   */
  @NonNull
  public final RecyclerView recyclerViewLastHour;

  @NonNull
  public final RelativeLayout rlInstructions;

  @NonNull
  public final RelativeLayout rlKin;

  @NonNull
  public final RelativeLayout rlProduct;

  /**
   * The SwipeRefreshLayout under R.id.swipe_container; it is bound like any other child and must
   * be present.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CardView tempcard;

  @NonNull
  public final TextView tvKinDesc;

  @NonNull
  public final TextView tvKinName;

  @NonNull
  public final TextView tvKinsName;

  @NonNull
  public final TextView tvLastHour;

  /**
   * Typed AppCompatTextView, unlike the plain TextView fields, so a plain TextView under
   * R.id.tvMsg fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvProducts;

  /**
   * Also AppCompatTextView, with the same type requirement as tvMsg.
   */
  @NonNull
  public final AppCompatTextView tvUpgrade;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and 27 children in the order bind finds them. Many parameters share a type, so
   * keeping this order aligned with the call in bind matters: a swap would compile but bind views
   * to the wrong fields.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardHome,
      @NonNull CardView cdLastHour, @NonNull CardView cvInstructions, @NonNull CardView cvProduct,
      @NonNull CardView cvUser, @NonNull AppCompatImageView ivCross,
      @NonNull ImageView ivInstructions, @NonNull ImageView ivKin, @NonNull ImageView ivProduct,
      @NonNull TemplateView nativeAdLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewLastHour, @NonNull RelativeLayout rlInstructions,
      @NonNull RelativeLayout rlKin, @NonNull RelativeLayout rlProduct,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CardView tempcard,
      @NonNull TextView tvKinDesc, @NonNull TextView tvKinName, @NonNull TextView tvKinsName,
      @NonNull TextView tvLastHour, @NonNull AppCompatTextView tvMsg, @NonNull TextView tvProducts,
      @NonNull AppCompatTextView tvUpgrade, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardHome = cardHome;
    this.cdLastHour = cdLastHour;
    this.cvInstructions = cvInstructions;
    this.cvProduct = cvProduct;
    this.cvUser = cvUser;
    this.ivCross = ivCross;
    this.ivInstructions = ivInstructions;
    this.ivKin = ivKin;
    this.ivProduct = ivProduct;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewLastHour = recyclerViewLastHour;
    this.rlInstructions = rlInstructions;
    this.rlKin = rlKin;
    this.rlProduct = rlProduct;
    this.swipeContainer = swipeContainer;
    this.tempcard = tempcard;
    this.tvKinDesc = tvKinDesc;
    this.tvKinName = tvKinName;
    this.tvKinsName = tvKinsName;
    this.tvLastHour = tvLastHour;
    this.tvMsg = tvMsg;
    this.tvProducts = tvProducts;
    this.tvUpgrade = tvUpgrade;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params on the root element of content_main
   * are ignored.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the content_main root even when a
    // parent is given; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step sets id first and then looks it up. If this first lookup fails, the exception
      // names the appCompatImageView resource and nothing else is searched.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardHome;
      CardView cardHome = ViewBindings.findChildViewById(rootView, id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.cdLastHour;
      CardView cdLastHour = ViewBindings.findChildViewById(rootView, id);
      if (cdLastHour == null) {
        break missingId;
      }

      id = R.id.cvInstructions;
      CardView cvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cvInstructions == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.cvUser;
      CardView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivInstructions;
      ImageView ivInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructions == null) {
        break missingId;
      }

      id = R.id.ivKin;
      ImageView ivKin = ViewBindings.findChildViewById(rootView, id);
      if (ivKin == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      TemplateView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // Two lookups in a row use IDs that differ only by the LastHour suffix. Whichever one fails
      // first is the one reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_viewLastHour;
      RecyclerView recyclerViewLastHour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastHour == null) {
        break missingId;
      }

      id = R.id.rlInstructions;
      RelativeLayout rlInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rlInstructions == null) {
        break missingId;
      }

      id = R.id.rlKin;
      RelativeLayout rlKin = ViewBindings.findChildViewById(rootView, id);
      if (rlKin == null) {
        break missingId;
      }

      id = R.id.rlProduct;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tempcard;
      CardView tempcard = ViewBindings.findChildViewById(rootView, id);
      if (tempcard == null) {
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

      id = R.id.tvKinsName;
      TextView tvKinsName = ViewBindings.findChildViewById(rootView, id);
      if (tvKinsName == null) {
        break missingId;
      }

      id = R.id.tvLastHour;
      TextView tvLastHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLastHour == null) {
        break missingId;
      }

      // The inferred type here is AppCompatTextView, so the cast happens at this assignment and
      // throws ClassCastException for a plain TextView instead of breaking out.
      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // The last of the 27 lookups. Only after it passes does control reach the constructor call.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child was found, so a different root
      // type surfaces as a ClassCastException only once all lookups have succeeded.
      return new ContentMainBinding((LinearLayout) rootView, appCompatImageView, cardHome,
          cdLastHour, cvInstructions, cvProduct, cvUser, ivCross, ivInstructions, ivKin, ivProduct,
          nativeAdLayout, recyclerView, recyclerViewLastHour, rlInstructions, rlKin, rlProduct,
          swipeContainer, tempcard, tvKinDesc, tvKinName, tvKinsName, tvLastHour, tvMsg, tvProducts,
          tvUpgrade, tvUserEmail, tvUserName);
    }
    // Failure path only: id holds the first ID not found, and its resource name becomes the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
