/*
 * Binds the team_item layout, a LinearLayout root with one ImageView and two TextViews, to public
 * final fields. Inflating goes through the three-argument inflate and then bind, while an existing
 * root can go straight to bind. The fields are filled only after every id lookup succeeds;
 * otherwise a NullPointerException names the first id that was not found.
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

public final class TeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoverImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrganName;

  private TeamItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoverImage,
      @NonNull TextView tvAddress, @NonNull TextView tvOrganName) {
    this.rootView = rootView;
    this.imgCoverImage = imgCoverImage;
    this.tvAddress = tvAddress;
    this.tvOrganName = tvOrganName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under the caller's
    // control, while parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break leaves id at the lookup that failed, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.imgCoverImage;
      ImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new TeamItemBinding((LinearLayout) rootView, imgCoverImage, tvAddress, tvOrganName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
