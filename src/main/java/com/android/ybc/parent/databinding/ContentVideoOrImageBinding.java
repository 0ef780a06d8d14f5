/*
 * Wraps a content_video_or_image layout whose root is a ConstraintLayout and which exposes no
 * child views, so bind only checks and casts the root.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.ybc.parent.R;

public final class ContentVideoOrImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentVideoOrImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoOrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoOrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_video_or_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoOrImageBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException.
    return new ContentVideoOrImageBinding((ConstraintLayout) rootView);
  }
}
