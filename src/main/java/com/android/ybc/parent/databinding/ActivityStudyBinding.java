/*
 * Binds the seven named views of the activity_study layout, a StandardGSYVideoPlayer and six
 * TextViews, to typed final fields. Inflation through either inflate overload ends in bind. bind
 * resolves the ids in declaration order, starting with gsyVideo, and constructs the binding only
 * after every view is found. A missing view aborts with a NullPointerException naming its id, and
 * getRoot returns the LinearLayout root.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as StandardGSYVideoPlayer, so the view with id gsyVideo must be of that type; a view of
   * another type fails with ClassCastException during bind.
   */
  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final TextView tvOrgAddress;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvStartStudy;

  @NonNull
  public final TextView tvTrainIntended;

  @NonNull
  public final TextView tvTrainProgram;

  @NonNull
  public final TextView tvTrainPurpose;

  /**
   * Private, so every instance comes from bind with views it has already found non-null.
   */
  private ActivityStudyBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVideo, @NonNull TextView tvOrgAddress,
      @NonNull TextView tvOrgName, @NonNull TextView tvStartStudy,
      @NonNull TextView tvTrainIntended, @NonNull TextView tvTrainProgram,
      @NonNull TextView tvTrainPurpose) {
    this.rootView = rootView;
    this.gsyVideo = gsyVideo;
    this.tvOrgAddress = tvOrgAddress;
    this.tvOrgName = tvOrgName;
    this.tvStartStudy = tvStartStudy;
    this.tvTrainIntended = tvTrainIntended;
    this.tvTrainProgram = tvTrainProgram;
    this.tvTrainPurpose = tvTrainPurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToRoot is false, so the layout
    // root itself is returned.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: when only tvTrainProgram is missing, the five lookups from gsyVideo to
    // tvTrainIntended succeed, the break leaves id as R.id.tvTrainProgram, and tvTrainPurpose is
    // never checked.
    missingId: {
      id = R.id.gsyVideo;
      StandardGSYVideoPlayer gsyVideo = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideo == null) {
        break missingId;
      }

      id = R.id.tvOrgAddress;
      TextView tvOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAddress == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvStartStudy;
      TextView tvStartStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStudy == null) {
        break missingId;
      }

      id = R.id.tvTrainIntended;
      TextView tvTrainIntended = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainIntended == null) {
        break missingId;
      }

      id = R.id.tvTrainProgram;
      TextView tvTrainProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainProgram == null) {
        break missingId;
      }

      id = R.id.tvTrainPurpose;
      TextView tvTrainPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPurpose == null) {
        break missingId;
      }

      // Reached only once all seven views are found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityStudyBinding((LinearLayout) rootView, gsyVideo, tvOrgAddress, tvOrgName,
          tvStartStudy, tvTrainIntended, tvTrainProgram, tvTrainPurpose);
    }
    // The leftover id becomes its full resource name, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
