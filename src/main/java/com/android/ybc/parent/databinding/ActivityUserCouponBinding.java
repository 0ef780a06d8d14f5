/*
 * Wraps the activity_user_coupon layout, which has a LinearLayout root and three children: a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the three ids in order and either builds the object or
 * throws, naming the first id that is missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the library's SmartRefreshLayout, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUserCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnNotData, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lnNotData = lnNotData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lnNotData;
      LinearLayout lnNotData = ViewBindings.findChildViewById(rootView, id);
      if (lnNotData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Example: if refreshLayout alone is missing, the first two lookups succeed and the message
      // ends in id/refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all three lookups succeed.
      return new ActivityUserCouponBinding((LinearLayout) rootView, lnNotData, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
