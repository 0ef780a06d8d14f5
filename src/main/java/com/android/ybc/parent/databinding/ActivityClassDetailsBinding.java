/*
 * Binds the activity_class_details layout, whose root is a LinearLayout, to final typed references
 * for 16 child views: a CircleImageView, two linear layouts and thirteen text views. Callers get a
 * binding from either inflate overload, both of which delegate to bind, or from bind directly on
 * an existing tree. bind resolves each id in a fixed order and builds the instance only once none
 * are missing; the first missing id ends binding with a NullPointerException that carries its
 * resource name.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.android.ybc.parent.view.CircleImageView;

/**
 * References are final and assigned once, so a binding stays tied to the views it was built from.
 */
public final class ActivityClassDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so bind fails with a ClassCastException if the view carrying
   * R.id.imgHead is of another class.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnLeave;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCourseHour;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * tvDes and tvDesc bind two separate ids; both must exist in the layout, and removing either one
   * makes bind throw.
   */
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHaveCourseHour;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and has already rejected null views, so no checks are
   * repeated here.
   */
  private ActivityClassDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnLeave, @NonNull TextView tvCommit, @NonNull TextView tvCourseHour,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime, @NonNull TextView tvDes,
      @NonNull TextView tvDesc, @NonNull TextView tvHaveCourseHour, @NonNull TextView tvLeaveTime,
      @NonNull TextView tvOrganName, @NonNull TextView tvStatus, @NonNull TextView tvStudentName,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.lnContent = lnContent;
    this.lnLeave = lnLeave;
    this.tvCommit = tvCommit;
    this.tvCourseHour = tvCourseHour;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvDes = tvDes;
    this.tvDesc = tvDesc;
    this.tvHaveCourseHour = tvHaveCourseHour;
    this.tvLeaveTime = tvLeaveTime;
    this.tvOrganName = tvOrganName;
    this.tvStatus = tvStatus;
    this.tvStudentName = tvStudentName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; the parent is
    // passed only so its layout params can be applied.
    View root = inflater.inflate(R.layout.activity_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout and refuses incomplete ones instead of returning
   * partial bindings.
   */
  @NonNull
  public static ActivityClassDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of this block; only a full run reaches the return statement at
    // its end.
    missingId: {
      // Setting id before every lookup keeps it equal to the failing id when a break happens,
      // which the error message below relies on.
      id = R.id.imgHead;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnLeave;
      LinearLayout lnLeave = ViewBindings.findChildViewById(rootView, id);
      if (lnLeave == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCourseHour;
      TextView tvCourseHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHour == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHaveCourseHour;
      TextView tvHaveCourseHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCourseHour == null) {
        break missingId;
      }

      id = R.id.tvLeaveTime;
      TextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root class throws
      // ClassCastException here.
      return new ActivityClassDetailsBinding((LinearLayout) rootView, imgHead, lnContent, lnLeave,
          tvCommit, tvCourseHour, tvCourseName, tvCourseTime, tvDes, tvDesc, tvHaveCourseHour,
          tvLeaveTime, tvOrganName, tvStatus, tvStudentName, tvTeacherName, tvTime);
    }
    // Example trace: if imgHead, lnContent and lnLeave resolve but tvCommit does not, id equals
    // R.id.tvCommit, and its resolved resource name forms the exception message; the thirteen
    // lookups that follow are not tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
