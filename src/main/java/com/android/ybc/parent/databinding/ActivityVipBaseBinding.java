/*
 * Holds typed references to the views of the activity_vip_base layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds fourteen required descendants by ID in a fixed order and then calls the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. Every
 * public field is final and set once, so a binding keeps pointing at the one view tree it was
 * built from.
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

public final class ActivityVipBaseBinding implements ViewBinding {
  /**
   * The root is kept as a LinearLayout rather than a View, so getRoot can return the concrete
   * type; bind casts to it, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAliPay;

  @NonNull
  public final ImageView imgWeChatPay;

  @NonNull
  public final LinearLayout lnMonth;

  @NonNull
  public final LinearLayout lnQuality;

  @NonNull
  public final LinearLayout lnYear;

  @NonNull
  public final RelativeLayout reAliPay;

  @NonNull
  public final RelativeLayout reWeChatPay;

  @NonNull
  public final TextView tvMonthDiscountPrice;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvQuarterDiscountPrice;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvYearDiscountPrice;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument was found.
   */
  private ActivityVipBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAliPay,
      @NonNull ImageView imgWeChatPay, @NonNull LinearLayout lnMonth,
      @NonNull LinearLayout lnQuality, @NonNull LinearLayout lnYear,
      @NonNull RelativeLayout reAliPay, @NonNull RelativeLayout reWeChatPay,
      @NonNull TextView tvMonthDiscountPrice, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvQuarterDiscountPrice, @NonNull TextView tvQuarterPrice,
      @NonNull TextView tvToPay, @NonNull TextView tvYearDiscountPrice,
      @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.imgAliPay = imgAliPay;
    this.imgWeChatPay = imgWeChatPay;
    this.lnMonth = lnMonth;
    this.lnQuality = lnQuality;
    this.lnYear = lnYear;
    this.reAliPay = reAliPay;
    this.reWeChatPay = reWeChatPay;
    this.tvMonthDiscountPrice = tvMonthDiscountPrice;
    this.tvMonthPrice = tvMonthPrice;
    this.tvQuarterDiscountPrice = tvQuarterDiscountPrice;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvToPay = tvToPay;
    this.tvYearDiscountPrice = tvYearDiscountPrice;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against; use the
   * three-argument form when the view is going into a container.
   */
  @NonNull
  public static ActivityVipBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while leaving the add to the next step; when attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is looked up among the descendants of rootView, and the search stops at the first
   * one that is absent. A view found under the right ID but of another class fails with
   * ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityVipBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, so the only ways past it are the return
    // at its end or the throw below.
    missingId: {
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

      id = R.id.lnMonth;
      LinearLayout lnMonth = ViewBindings.findChildViewById(rootView, id);
      if (lnMonth == null) {
        break missingId;
      }

      id = R.id.lnQuality;
      LinearLayout lnQuality = ViewBindings.findChildViewById(rootView, id);
      if (lnQuality == null) {
        break missingId;
      }

      id = R.id.lnYear;
      LinearLayout lnYear = ViewBindings.findChildViewById(rootView, id);
      if (lnYear == null) {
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

      id = R.id.tvMonthDiscountPrice;
      TextView tvMonthDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvQuarterDiscountPrice;
      TextView tvQuarterDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvQuarterPrice;
      TextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tvYearDiscountPrice;
      TextView tvYearDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout; bound against another root type, it
      // throws ClassCastException after all fourteen lookups have succeeded.
      return new ActivityVipBaseBinding((LinearLayout) rootView, imgAliPay, imgWeChatPay, lnMonth,
          lnQuality, lnYear, reAliPay, reWeChatPay, tvMonthDiscountPrice, tvMonthPrice,
          tvQuarterDiscountPrice, tvQuarterPrice, tvToPay, tvYearDiscountPrice, tvYearPrice);
    }
    // id still holds the last ID tried, which is the first missing one. For example, with both
    // imgWeChatPay and tvToPay absent, the break at the second lookup leaves id at
    // R.id.imgWeChatPay, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
