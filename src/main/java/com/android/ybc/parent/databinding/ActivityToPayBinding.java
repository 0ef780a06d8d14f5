/*
 * Wraps the activity_to_pay layout, which has a LinearLayout root and 13 child views found by id,
 * among them image, layout and text views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then pass the root to bind. bind checks each id
 * in a fixed order and builds the object only when all of them resolve. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.android.ybc.parent.databinding;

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

import com.android.ybc.parent.R;

public final class ActivityToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final ImageView imgAliPay;

  @NonNull
  public final ImageView imgWeChatPay;

  @NonNull
  public final LinearLayout lnCoupon;

  @NonNull
  public final LinearLayout lnMyTeam;

  /**
   * Declared as RelativeLayout, so the view under this id in the layout must be a RelativeLayout
   * or an instance of a subclass.
   */
  @NonNull
  public final RelativeLayout reAliPay;

  @NonNull
  public final RelativeLayout reWeChatPay;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToVip;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityToPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameImage,
      @NonNull ImageView imgAliPay, @NonNull ImageView imgWeChatPay,
      @NonNull LinearLayout lnCoupon, @NonNull LinearLayout lnMyTeam,
      @NonNull RelativeLayout reAliPay, @NonNull RelativeLayout reWeChatPay,
      @NonNull TextView tvCommit, @NonNull TextView tvCoupon, @NonNull TextView tvGameName,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPrice, @NonNull TextView tvToVip) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.imgAliPay = imgAliPay;
    this.imgWeChatPay = imgWeChatPay;
    this.lnCoupon = lnCoupon;
    this.lnMyTeam = lnMyTeam;
    this.reAliPay = reAliPay;
    this.reWeChatPay = reWeChatPay;
    this.tvCommit = tvCommit;
    this.tvCoupon = tvCoupon;
    this.tvGameName = tvGameName;
    this.tvPayPrice = tvPayPrice;
    this.tvPrice = tvPrice;
    this.tvToVip = tvToVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added afterwards; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step records its id first, so a break leaves id naming the view that was not found.
      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.imgAliPay;
      ImageView imgAliPay = ViewBindings.findChildViewById(rootView, id);
      if (imgAliPay == null) {
        break missingId;
      }

      id = R.id.imgWeChatPay;
      ImageView imgWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (imgWeChatPay == null) {
        break missingId;
      }

      id = R.id.lnCoupon;
      LinearLayout lnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lnCoupon == null) {
        break missingId;
      }

      id = R.id.lnMyTeam;
      LinearLayout lnMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (lnMyTeam == null) {
        break missingId;
      }

      id = R.id.reAliPay;
      RelativeLayout reAliPay = ViewBindings.findChildViewById(rootView, id);
      if (reAliPay == null) {
        break missingId;
      }

      id = R.id.reWeChatPay;
      RelativeLayout reWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (reWeChatPay == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Example: if only tvToVip is absent, 12 lookups succeed first, id ends as R.id.tvToVip, and
      // the thrown message ends in id/tvToVip.
      id = R.id.tvToVip;
      TextView tvToVip = ViewBindings.findChildViewById(rootView, id);
      if (tvToVip == null) {
        break missingId;
      }

      // The cast happens here, after all 13 children are found, and the views are passed in the
      // same order as the fields.
      return new ActivityToPayBinding((LinearLayout) rootView, gameImage, imgAliPay, imgWeChatPay,
          lnCoupon, lnMyTeam, reAliPay, reWeChatPay, tvCommit, tvCoupon, tvGameName, tvPayPrice,
          tvPrice, tvToVip);
    }
    // Reached only by a break; the numeric id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
