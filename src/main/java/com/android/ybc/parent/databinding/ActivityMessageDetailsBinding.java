/*
 * Binds the message details layout: a LinearLayout root holding lnNotData, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads create the tree and pass its root to bind. bind looks
 * up the three children in order and hands them to the private constructor; if one is absent, it
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the refresh library's layout class, so the view under this id must be that class.
   * Anything else fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMessageDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView would throw
   * NullPointerException otherwise.
   */
  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The LinearLayout cast comes last, so a wrong
      // root type throws ClassCastException rather than the missing-view error.
      return new ActivityMessageDetailsBinding((LinearLayout) rootView, lnNotData, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
