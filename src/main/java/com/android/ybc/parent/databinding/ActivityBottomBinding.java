/*
 * Binds the activity_bottom layout, whose root is a LinearLayout, to final typed references for 15
 * child views: five image views, five linear layouts and five text views. Both inflate overloads
 * end in bind, and bind is also public for trees that are already inflated. bind checks each id in
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

/**
 * All fields are final and set only by the private constructor, so a binding's references cannot
 * be pointed at other views later.
 */
public final class ActivityBottomBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivCrossTraining;

  @NonNull
  public final ImageView ivGrowthCenter;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llCrossTraining;

  @NonNull
  public final LinearLayout llGrowthCenter;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCrossTraining;

  @NonNull
  public final TextView tvGrowthCenter;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvUser;

  /**
   * Reachable only from bind, which checks every argument for null first; this constructor just
   * stores them.
   */
  private ActivityBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourse,
      @NonNull ImageView ivCrossTraining, @NonNull ImageView ivGrowthCenter,
      @NonNull ImageView ivHome, @NonNull ImageView ivUser, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llCrossTraining, @NonNull LinearLayout llGrowthCenter,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llUser, @NonNull TextView tvCourse,
      @NonNull TextView tvCrossTraining, @NonNull TextView tvGrowthCenter, @NonNull TextView tvHome,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.ivCrossTraining = ivCrossTraining;
    this.ivGrowthCenter = ivGrowthCenter;
    this.ivHome = ivHome;
    this.ivUser = ivUser;
    this.llCourse = llCourse;
    this.llCrossTraining = llCrossTraining;
    this.llGrowthCenter = llGrowthCenter;
    this.llHome = llHome;
    this.llUser = llUser;
    this.tvCourse = tvCourse;
    this.tvCrossTraining = tvCrossTraining;
    this.tvGrowthCenter = tvGrowthCenter;
    this.tvHome = tvHome;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; any attaching happens in the explicit
    // addView step so that bind gets the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on an incomplete tree rather than returning a binding with missing views.
   */
  @NonNull
  public static ActivityBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code below, which is skipped only by
    // the return at the block's end.
    missingId: {
      // Resource ids here use underscores while the fields use camel case, so
      // R.id.iv_cross_training, for example, ends up in ivCrossTraining; renaming an id in the
      // layout means renaming the field and this lookup together.
      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_cross_training;
      ImageView ivCrossTraining = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossTraining == null) {
        break missingId;
      }

      id = R.id.iv_growth_center;
      ImageView ivGrowthCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthCenter == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_cross_training;
      LinearLayout llCrossTraining = ViewBindings.findChildViewById(rootView, id);
      if (llCrossTraining == null) {
        break missingId;
      }

      id = R.id.ll_growth_center;
      LinearLayout llGrowthCenter = ViewBindings.findChildViewById(rootView, id);
      if (llGrowthCenter == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_cross_training;
      TextView tvCrossTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossTraining == null) {
        break missingId;
      }

      id = R.id.tv_growth_center;
      TextView tvGrowthCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthCenter == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all 15
      // children were found.
      return new ActivityBottomBinding((LinearLayout) rootView, ivCourse, ivCrossTraining,
          ivGrowthCenter, ivHome, ivUser, llCourse, llCrossTraining, llGrowthCenter, llHome, llUser,
          tvCourse, tvCrossTraining, tvGrowthCenter, tvHome, tvUser);
    }
    // id still holds the last id tried; if, for example, iv_home is missing, the lookups for the
    // four ll_ and five tv_ ids never run, and only iv_home is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
