/*
 * Gives typed access to the children of the teacher_item layout: a LinearLayout root holding one
 * CircleImageView and two TextViews. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up each child by id in a fixed
 * order and throws at the first one it cannot find, so any binding it returns has every field set.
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

public final class TeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgTeacherFace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all three
   * lookups succeed.
   */
  private TeacherItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgTeacherFace, @NonNull TextView tvDesc,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgTeacherFace = imgTeacherFace;
    this.tvDesc = tvDesc;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.imgTeacherFace;
      CircleImageView imgTeacherFace = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherFace == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new TeacherItemBinding((LinearLayout) rootView, imgTeacherFace, tvDesc,
          tvTeacherName);
    }
    // Example: if imgTeacherFace is found but tvDesc is not, id still holds R.id.tvDesc here, and
    // the message ends with a resource name of the form package:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
