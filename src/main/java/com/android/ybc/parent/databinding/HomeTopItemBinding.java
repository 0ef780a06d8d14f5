/*
 * Binds one home_top_item row: an image, a CircleImageView from the app's own view package, and
 * five text views under a LinearLayout root. inflate creates the row and passes it to bind. bind
 * finds the seven children by ID in field order and throws for the first one missing; otherwise it
 * returns a binding the caller fills in.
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

/**
 * Instances are tied to the single row view they were bound from.
 */
public final class HomeTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Declared as CircleImageView, so the layout element under imgTeachFace must be that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imgTeachFace;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeachName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; callers get instances only through bind or inflate.
   */
  private HomeTopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull CircleImageView imgTeachFace, @NonNull TextView tvStatus,
      @NonNull TextView tvTeachName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgTeachFace = imgTeachFace;
    this.tvStatus = tvStatus;
    this.tvTeachName = tvTeachName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row itself is returned; the parent only supplies layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can name the failing ID.
    int id;
    missingId: {
      id = R.id.imgHead;
      // findChildViewById skips rootView itself and searches only its descendants.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips the remaining lookups and the return, so only the first missing view in
      // this order is reported.
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgTeachFace;
      CircleImageView imgTeachFace = ViewBindings.findChildViewById(rootView, id);
      if (imgTeachFace == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeachName;
      TextView tvTeachName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout, or this cast throws even though every child
      // exists.
      return new HomeTopItemBinding((LinearLayout) rootView, imgHead, imgTeachFace, tvStatus,
          tvTeachName, tvTime, tvTitle, tvType);
    }
    // Example: a row without tvType passes six lookups, then breaks with id equal to R.id.tvType.
    // The message ends with its resource name, id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
