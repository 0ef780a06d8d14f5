/*
 * Binds the user_fragment layout: a LinearLayout root with 23 children, namely two
 * CircleImageViews, two ImageViews, twelve LinearLayouts, one RelativeLayout and six TextViews.
 * Callers reach it either through inflate, which inflates without attaching, optionally attaches
 * by hand, and then calls bind, or by passing an existing root to bind. bind resolves each child
 * id in the order the fields are declared and stops at the first id it cannot find, throwing a
 * NullPointerException that names that id. The constructor runs only after all 23 lookups succeed,
 * so the public final fields are never null and keep pointing at the same views for the binding's
 * lifetime.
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
import com.android.ybc.parent.view.CircleImageView;

public final class UserFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgWuMan;

  @NonNull
  public final LinearLayout lnAddBaby;

  @NonNull
  public final LinearLayout lnBaby;

  @NonNull
  public final LinearLayout lnCoupon;

  @NonNull
  public final LinearLayout lnFeedBack;

  @NonNull
  public final LinearLayout lnMessage;

  @NonNull
  public final LinearLayout lnMyCandy;

  @NonNull
  public final LinearLayout lnMyFavorite;

  @NonNull
  public final LinearLayout lnMyTeacher;

  @NonNull
  public final LinearLayout lnMyTeam;

  @NonNull
  public final LinearLayout lnOrderInfo;

  @NonNull
  public final LinearLayout lnScan;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final RelativeLayout reVip;

  @NonNull
  public final TextView tvAddBaby;

  @NonNull
  public final TextView tvCandyNumCount;

  @NonNull
  public final TextView tvGoldCoinNumCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private, so bind is the only caller, and it passes arguments in the field order; swapping two
   * arguments of the same type here would silently mix up fields.
   */
  private UserFragmentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull CircleImageView imgIcon, @NonNull ImageView imgMan, @NonNull ImageView imgWuMan,
      @NonNull LinearLayout lnAddBaby, @NonNull LinearLayout lnBaby,
      @NonNull LinearLayout lnCoupon, @NonNull LinearLayout lnFeedBack,
      @NonNull LinearLayout lnMessage, @NonNull LinearLayout lnMyCandy,
      @NonNull LinearLayout lnMyFavorite, @NonNull LinearLayout lnMyTeacher,
      @NonNull LinearLayout lnMyTeam, @NonNull LinearLayout lnOrderInfo,
      @NonNull LinearLayout lnScan, @NonNull LinearLayout lnSetting,
      @NonNull RelativeLayout reVip, @NonNull TextView tvAddBaby,
      @NonNull TextView tvCandyNumCount, @NonNull TextView tvGoldCoinNumCount,
      @NonNull TextView tvName, @NonNull TextView tvVip, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgIcon = imgIcon;
    this.imgMan = imgMan;
    this.imgWuMan = imgWuMan;
    this.lnAddBaby = lnAddBaby;
    this.lnBaby = lnBaby;
    this.lnCoupon = lnCoupon;
    this.lnFeedBack = lnFeedBack;
    this.lnMessage = lnMessage;
    this.lnMyCandy = lnMyCandy;
    this.lnMyFavorite = lnMyFavorite;
    this.lnMyTeacher = lnMyTeacher;
    this.lnMyTeam = lnMyTeam;
    this.lnOrderInfo = lnOrderInfo;
    this.lnScan = lnScan;
    this.lnSetting = lnSetting;
    this.reVip = reVip;
    this.tvAddBaby = tvAddBaby;
    this.tvCandyNumCount = tvCandyNumCount;
    this.tvGoldCoinNumCount = tvGoldCoinNumCount;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout parameters and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout parameters; when
    // attachToParent is true, the addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup sets id before searching, so at a break id names the view that was not found.
    missingId: {
      id = R.id.imgHead;
      // The lookup result is cast to the declared type at assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the missing-view error.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMan;
      ImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.imgWuMan;
      ImageView imgWuMan = ViewBindings.findChildViewById(rootView, id);
      if (imgWuMan == null) {
        break missingId;
      }

      // The twelve LinearLayout lookups from lnAddBaby to lnSetting run in declaration order, and
      // any one of them missing ends the lookups there.
      id = R.id.lnAddBaby;
      LinearLayout lnAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (lnAddBaby == null) {
        break missingId;
      }

      id = R.id.lnBaby;
      LinearLayout lnBaby = ViewBindings.findChildViewById(rootView, id);
      if (lnBaby == null) {
        break missingId;
      }

      id = R.id.lnCoupon;
      LinearLayout lnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lnCoupon == null) {
        break missingId;
      }

      id = R.id.lnFeedBack;
      LinearLayout lnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (lnFeedBack == null) {
        break missingId;
      }

      id = R.id.lnMessage;
      LinearLayout lnMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnMessage == null) {
        break missingId;
      }

      id = R.id.lnMyCandy;
      LinearLayout lnMyCandy = ViewBindings.findChildViewById(rootView, id);
      if (lnMyCandy == null) {
        break missingId;
      }

      id = R.id.lnMyFavorite;
      LinearLayout lnMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lnMyFavorite == null) {
        break missingId;
      }

      id = R.id.lnMyTeacher;
      LinearLayout lnMyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lnMyTeacher == null) {
        break missingId;
      }

      id = R.id.lnMyTeam;
      LinearLayout lnMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (lnMyTeam == null) {
        break missingId;
      }

      id = R.id.lnOrderInfo;
      LinearLayout lnOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnOrderInfo == null) {
        break missingId;
      }

      id = R.id.lnScan;
      LinearLayout lnScan = ViewBindings.findChildViewById(rootView, id);
      if (lnScan == null) {
        break missingId;
      }

      id = R.id.lnSetting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      // reVip is the only RelativeLayout child; a view with this id of another class fails at this
      // assignment with ClassCastException.
      id = R.id.reVip;
      RelativeLayout reVip = ViewBindings.findChildViewById(rootView, id);
      if (reVip == null) {
        break missingId;
      }

      id = R.id.tvAddBaby;
      TextView tvAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBaby == null) {
        break missingId;
      }

      id = R.id.tvCandyNumCount;
      TextView tvCandyNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyNumCount == null) {
        break missingId;
      }

      id = R.id.tvGoldCoinNumCount;
      TextView tvGoldCoinNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinNumCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Example: if all of the first 22 views exist and only tvVipTime is missing, the code does
      // 22 successful lookups, sets id to R.id.tvVipTime, then breaks, so the error names
      // tvVipTime.
      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException after all 23 lookups have already succeeded.
      return new UserFragmentBinding((LinearLayout) rootView, imgHead, imgIcon, imgMan, imgWuMan,
          lnAddBaby, lnBaby, lnCoupon, lnFeedBack, lnMessage, lnMyCandy, lnMyFavorite,
          lnMyTeacher, lnMyTeam, lnOrderInfo, lnScan, lnSetting, reVip, tvAddBaby, tvCandyNumCount,
          tvGoldCoinNumCount, tvName, tvVip, tvVipTime);
    }
    // getResourceName converts the numeric id into its package:id/name form, so the thrown message
    // shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
