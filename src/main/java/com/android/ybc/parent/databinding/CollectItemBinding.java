/*
 * Binds the five views of a collect_item row, two images and three text views, under a
 * LinearLayout root. inflate creates the row and passes its root to bind. bind finds each view by
 * ID in declaration order and builds the binding only when all five exist; otherwise it throws,
 * naming the first missing ID.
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

public final class CollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private and its only caller is bind, so every field is non-null once
   * construction returns.
   */
  private CollectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollect,
      @NonNull ImageView imgHead, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgHead = imgHead;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgCollect;
      // findChildViewById searches below rootView, so a root that itself carried this ID would not
      // satisfy the lookup.
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all five views
      // were found.
      return new CollectItemBinding((LinearLayout) rootView, imgCollect, imgHead, tvNum, tvTitle,
          tvType);
    }
    // For example, with only tvType absent, the first four lookups succeed and the message names
    // R.id.tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
