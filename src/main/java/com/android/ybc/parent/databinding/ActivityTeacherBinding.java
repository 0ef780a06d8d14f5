/*
 * Binds the two named views of the activity_teacher layout, the LinearLayout lnNotData and the
 * RecyclerView recycler, to typed final fields. inflate passes the inflated root to bind, which
 * requires both ids to be present and otherwise throws a NullPointerException naming the first
 * missing one.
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

public final class ActivityTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTeacherBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent supplying layout params, so the explicit addView below
    // is the only attach step.
    View root = inflater.inflate(R.layout.activity_teacher, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if lnNotData is absent, id is R.id.lnNotData at the break and recycler is not
    // looked up, so only that id appears in the message.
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

      // Both children were found by this point; the remaining requirement is that the root is a
      // LinearLayout for this cast.
      return new ActivityTeacherBinding((LinearLayout) rootView, lnNotData, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
