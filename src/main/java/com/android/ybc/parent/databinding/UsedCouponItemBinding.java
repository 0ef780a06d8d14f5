/*
 * Gives typed access to the ten children of the used_coupon_item layout under a RelativeLayout
 * root: two ImageViews, two LinearLayouts and six TextViews. The inflate overloads lead to bind,
 * and bind is also the entry point for a root the caller already has. bind checks the ids in
 * declaration order, imgLine first and tvTime last, and builds the binding only after all ten are
 * found. Otherwise it throws with the resource name of the first missing id. The fields are final
 * and public, so callers update the row through them directly.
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

public final class UsedCouponItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lnLine;

  @NonNull
  public final LinearLayout lnLineVis;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoToUse;

  @NonNull
  public final TextView tvMny;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private UsedCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLine,
      @NonNull ImageView imgStatus, @NonNull LinearLayout lnLine, @NonNull LinearLayout lnLineVis,
      @NonNull TextView tvDesc, @NonNull TextView tvGoToUse, @NonNull TextView tvMny,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgLine = imgLine;
    this.imgStatus = imgStatus;
    this.lnLine = lnLine;
    this.lnLineVis = lnLineVis;
    this.tvDesc = tvDesc;
    this.tvGoToUse = tvGoToUse;
    this.tvMny = tvMny;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsedCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsedCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens below via addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.used_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsedCouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups stop at the first miss; a layout missing several views reports only the earliest
    // one in this order.
    missingId: {
      id = R.id.imgLine;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lnLine;
      // The lookup is generic, so a view with this id that is not a LinearLayout fails at this
      // assignment with ClassCastException instead of the missing-view error.
      LinearLayout lnLine = ViewBindings.findChildViewById(rootView, id);
      if (lnLine == null) {
        break missingId;
      }

      id = R.id.lnLineVis;
      LinearLayout lnLineVis = ViewBindings.findChildViewById(rootView, id);
      if (lnLineVis == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoToUse;
      TextView tvGoToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUse == null) {
        break missingId;
      }

      id = R.id.tvMny;
      TextView tvMny = ViewBindings.findChildViewById(rootView, id);
      if (tvMny == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if the other nine views exist and only tvTime is absent, nine lookups succeed
      // before id is set to R.id.tvTime and the break leads to an error naming it.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException here.
      return new UsedCouponItemBinding((RelativeLayout) rootView, imgLine, imgStatus, lnLine,
          lnLineVis, tvDesc, tvGoToUse, tvMny, tvMoney, tvName, tvTime);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
