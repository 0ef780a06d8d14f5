/*
 * Binds the training_report_item layout, which exposes no child views and only a LinearLayout
 * root. inflate leads to bind, and bind only checks for null and casts.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ybc.parent.R;

public final class TrainingReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state, set once and returned by getRoot.
   */
  private TrainingReportItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingReportItemBinding bind(@NonNull View rootView) {
    // No child lookups run here to catch a null root, and casting null would succeed, so this
    // check keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrainingReportItemBinding((LinearLayout) rootView);
  }
}
