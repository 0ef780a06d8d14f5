/*
 * Binds the three text views of a candy_item row, whose root is a RelativeLayout. inflate creates
 * the row, optionally adds it to parent, and hands it to bind. bind checks tvCount, tvGameName and
 * tvTime in that order and fails at the first one missing. Use the three-argument inflate with a
 * parent container, since the parent is needed for the root's layout parameters.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class CandyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, after confirming that all three views exist.
   */
  private CandyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvGameName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvGameName = tvGameName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CandyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.candy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandyItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here,
      // after the three lookups.
      return new CandyItemBinding((RelativeLayout) rootView, tvCount, tvGameName, tvTime);
    }
    // If tvGameName is missing, id was last set to R.id.tvGameName, so that resource name is in
    // the message and tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
