/*
 * Binds a course_item row: a cover image, a type container and six text views under a LinearLayout
 * root. inflate builds the row and hands it to bind. bind looks up the eight views in declaration
 * order. It either constructs the binding with all of them or throws, naming the first missing ID.
 * The fields are public and final, so a bound row always points at the same views.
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

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout lnType;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already checked by bind; the argument order matches the field order and the order
   * in which bind passes them.
   */
  private CourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull LinearLayout lnType, @NonNull TextView tvDel, @NonNull TextView tvLabel,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.lnType = lnType;
    this.tvDel = tvDel;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against; the
    // three-argument form is the one that can supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView; false returns the row
    // unattached, for its container to add later.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgCover;
      // Each lookup is a separate descendant search from rootView, so every bind runs eight
      // searches.
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.lnType;
      LinearLayout lnType = ViewBindings.findChildViewById(rootView, id);
      if (lnType == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all eight views were found.
      return new CourseItemBinding((LinearLayout) rootView, imgCover, lnType, tvDel, tvLabel, tvNum,
          tvPrice, tvTeacherName, tvTitle);
    }
    // For a row missing both tvLabel and tvPrice, the break at tvLabel leaves id at R.id.tvLabel,
    // so tvPrice is never checked and only tvLabel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
