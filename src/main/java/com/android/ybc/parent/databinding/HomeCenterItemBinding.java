/*
 * Wraps one row of the home_center_item layout: a LinearLayout root holding five text views.
 * inflate creates the row and hands it to bind, which finds each text view by ID and throws naming
 * the first one absent; otherwise it returns a binding whose fields the caller fills with text.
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

/**
 * Each instance is tied to the single row view it was bound from.
 */
public final class HomeCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path that creates a binding, and only once all five text views
   * exist.
   */
  private HomeCenterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvOrgan, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvOrgan = tvOrgan;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the new row, not the parent, is returned. The parent only
    // supplies layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return, so the code after it runs only when a lookup came
    // back null.
    missingId: {
      // Lookups run in this order, so if both tvTime and tvTitle are missing, the error names
      // tvTime.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrgan;
      TextView tvOrgan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgan == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Also requires the row root itself to be a LinearLayout, or this cast throws.
      return new HomeCenterItemBinding((LinearLayout) rootView, tvNum, tvOrgan, tvStatus, tvTime,
          tvTitle);
    }
    // Turns the failing numeric ID into its package-qualified resource name so the message reads
    // as a layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
