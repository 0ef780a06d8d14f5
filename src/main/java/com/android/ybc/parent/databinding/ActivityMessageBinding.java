/*
 * Binds the message layout: a LinearLayout root with five LinearLayout children looked up by id.
 * inflate builds the tree and hands its root to bind. bind checks the ids in a fixed order and
 * passes the found views to the private constructor, where the final fields are set once. The
 * first missing id stops binding with a NullPointerException that names it.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields share one type, so swapping two ids in the layout would still bind without
   * error and leave each field pointing at the other view.
   */
  @NonNull
  public final LinearLayout lnActivity;

  @NonNull
  public final LinearLayout lnOrgan;

  @NonNull
  public final LinearLayout lnRemind;

  @NonNull
  public final LinearLayout lnSystem;

  @NonNull
  public final LinearLayout lnUpdate;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnActivity,
      @NonNull LinearLayout lnOrgan, @NonNull LinearLayout lnRemind, @NonNull LinearLayout lnSystem,
      @NonNull LinearLayout lnUpdate) {
    this.rootView = rootView;
    this.lnActivity = lnActivity;
    this.lnOrgan = lnOrgan;
    this.lnRemind = lnRemind;
    this.lnSystem = lnSystem;
    this.lnUpdate = lnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflating with false and then adding by hand
   * keeps the result the layout root, which bind expects, rather than parent.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Setting id before each lookup keeps it naming the failed view at the break. With lnOrgan and
    // lnUpdate both absent, lnOrgan is reported because its check runs first.
    missingId: {
      id = R.id.lnActivity;
      LinearLayout lnActivity = ViewBindings.findChildViewById(rootView, id);
      if (lnActivity == null) {
        break missingId;
      }

      id = R.id.lnOrgan;
      LinearLayout lnOrgan = ViewBindings.findChildViewById(rootView, id);
      if (lnOrgan == null) {
        break missingId;
      }

      id = R.id.lnRemind;
      LinearLayout lnRemind = ViewBindings.findChildViewById(rootView, id);
      if (lnRemind == null) {
        break missingId;
      }

      id = R.id.lnSystem;
      LinearLayout lnSystem = ViewBindings.findChildViewById(rootView, id);
      if (lnSystem == null) {
        break missingId;
      }

      id = R.id.lnUpdate;
      LinearLayout lnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lnUpdate == null) {
        break missingId;
      }

      return new ActivityMessageBinding((LinearLayout) rootView, lnActivity, lnOrgan, lnRemind,
          lnSystem, lnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
