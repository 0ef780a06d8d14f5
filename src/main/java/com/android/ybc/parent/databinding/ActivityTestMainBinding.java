/*
 * Wraps a test main layout whose only bound view is its root ConstraintLayout, with no child
 * fields. bind checks for null and casts, and both inflate overloads end in bind.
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

public final class ActivityTestMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // Checked by hand despite @NonNull, so a null root from a caller fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast; a root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityTestMainBinding((ConstraintLayout) rootView);
  }
}
