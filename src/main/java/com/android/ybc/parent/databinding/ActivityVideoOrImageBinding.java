/*
 * Wraps the activity_video_or_image layout: a LinearLayout root holding an ImageView and a
 * StandardGSYVideoPlayer from the GSYVideoPlayer library. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and pass the root to bind. bind requires both views to
 * be present, checking imgContent first, and throws with the name of the first id it cannot find.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoOrImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContent;

  /**
   * Typed as StandardGSYVideoPlayer, so the view with this id must be that player class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityVideoOrImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgContent, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoOrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoOrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video_or_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoOrImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // Reached only once imgContent has been found; if both views are missing, the message names
      // imgContent, not videoPlayer.
      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed.
      return new ActivityVideoOrImageBinding((LinearLayout) rootView, imgContent, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
