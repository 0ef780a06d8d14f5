/*
 * Gives typed access to the teacher details layout: its root LinearLayout and six child views
 * become fields, so callers need no id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child in a fixed order and then either returns an
 * instance or throws, naming the first id it could not find. After that the instance only hands
 * out the same references.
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
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.FitTextView;

public final class ActivityTeacherDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final CircleImageView imgTeacherFace;

  @NonNull
  public final FitTextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private ActivityTeacherDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSex,
      @NonNull CircleImageView imgTeacherFace, @NonNull FitTextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvOrganName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgSex = imgSex;
    this.imgTeacherFace = imgTeacherFace;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvOrganName = tvOrganName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached to nothing and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgSex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.imgTeacherFace;
      CircleImageView imgTeacherFace = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherFace == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FitTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTeacherDetailsBinding((LinearLayout) rootView, imgSex, imgTeacherFace,
          tvContent, tvDesc, tvOrganName, tvTeacherName);
    }
    // id still holds the lookup that failed. For example, if imgSex was found but imgTeacherFace
    // was not, this resolves the name of R.id.imgTeacherFace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
