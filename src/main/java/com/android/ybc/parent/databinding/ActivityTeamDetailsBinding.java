/*
 * Gives typed access to the team details layout: its root LinearLayout and eleven child views,
 * among them a banner, a RecyclerView, an inner LinearLayout and eight TextViews. Both inflate
 * overloads produce a root view and hand it to bind. bind looks up the children one by one in
 * declaration order and stops at the first miss. An instance exists only once every child was
 * found, and it keeps nothing beyond those references.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.ybc.parent.R;

public final class ActivityTeamDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerGuideContent;

  @NonNull
  public final ImageView imgLogo;

  /**
   * An inner LinearLayout child, separate from the root even though it has the same type.
   */
  @NonNull
  public final LinearLayout lnCallPhone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExitOrgan;

  @NonNull
  public final TextView tvOrganDes;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvSchoolTime;

  /**
   * Private; bind is the only caller, and it passes a view for every field only after each lookup
   * succeeded.
   */
  private ActivityTeamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerGuideContent, @NonNull ImageView imgLogo,
      @NonNull LinearLayout lnCallPhone, @NonNull RecyclerView recycler, @NonNull TextView tvAddress,
      @NonNull TextView tvExitOrgan, @NonNull TextView tvOrganDes, @NonNull TextView tvOrganName,
      @NonNull TextView tvPhone, @NonNull TextView tvPrincipal, @NonNull TextView tvSchoolTime) {
    this.rootView = rootView;
    this.bannerGuideContent = bannerGuideContent;
    this.imgLogo = imgLogo;
    this.lnCallPhone = lnCallPhone;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvExitOrgan = tvExitOrgan;
    this.tvOrganDes = tvOrganDes;
    this.tvOrganName = tvOrganName;
    this.tvPhone = tvPhone;
    this.tvPrincipal = tvPrincipal;
    this.tvSchoolTime = tvSchoolTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be built from it, but attaching is always left to
    // the step below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in field order, and each one sets id before searching, so id always
    // names the latest attempt.
    missingId: {
      id = R.id.banner_guide_content;
      BGABanner bannerGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideContent == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lnCallPhone;
      LinearLayout lnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (lnCallPhone == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvExitOrgan;
      TextView tvExitOrgan = ViewBindings.findChildViewById(rootView, id);
      if (tvExitOrgan == null) {
        break missingId;
      }

      id = R.id.tvOrganDes;
      TextView tvOrganDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganDes == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPrincipal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tvSchoolTime;
      TextView tvSchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolTime == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; any other root type throws ClassCastException.
      return new ActivityTeamDetailsBinding((LinearLayout) rootView, bannerGuideContent, imgLogo,
          lnCallPhone, recycler, tvAddress, tvExitOrgan, tvOrganDes, tvOrganName, tvPhone,
          tvPrincipal, tvSchoolTime);
    }
    // For example, if the first eight views are found and tvPhone is not, id equals R.id.tvPhone.
    // Its resource name goes into the message, and later views such as tvPrincipal are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
