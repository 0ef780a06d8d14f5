/*
 * Gives typed access to a test report layout: a root LinearLayout, an inner LinearLayout and a
 * RecyclerView. Both inflate overloads build the tree and call bind. bind finds both children by
 * id or throws naming the first one missing.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivityTestReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout child, separate from the root although it has the same type.
   */
  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTestReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnNotData, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.lnNotData = lnNotData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lnNotData;
      LinearLayout lnNotData = ViewBindings.findChildViewById(rootView, id);
      if (lnNotData == null) {
        break missingId;
      }

      // For example, if lnNotData was found but this lookup returns null, id stays R.id.recycler
      // and the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so any other root type throws
      // ClassCastException.
      return new ActivityTestReportBinding((LinearLayout) rootView, lnNotData, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
