/*
 * Holds typed references to the child views of the homework details layout so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up all eighteen children in a fixed order and passes them to the
 * private constructor, where the final fields are set once. If any id is absent, bind stops at the
 * first missing one and throws a NullPointerException naming it, so a partly filled binding is
 * never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.FitTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityHomeWorkDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so a layout rooted in another view type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeWorkRecycler;

  @NonNull
  public final ImageView imgContent;

  /**
   * Typed as a project view class rather than ImageView, so the view under this id must be a
   * CircleImageView. The generic lookup in bind casts on assignment and throws ClassCastException
   * for any other class.
   */
  @NonNull
  public final CircleImageView imgTeacherFace;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout lnMyWork;

  @NonNull
  public final LinearLayout lnTeacherStar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHomeWorkContent;

  @NonNull
  public final TextView tvHomeWorkTime;

  @NonNull
  public final TextView tvHomeWorkTitle;

  @NonNull
  public final FitTextView tvMyWork;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final FitTextView tvTeacherStar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityHomeWorkDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeWorkRecycler, @NonNull ImageView imgContent,
      @NonNull CircleImageView imgTeacherFace, @NonNull ImageView imgType,
      @NonNull LinearLayout lnMyWork, @NonNull LinearLayout lnTeacherStar,
      @NonNull RecyclerView recycler, @NonNull TextView tvHomeWorkContent,
      @NonNull TextView tvHomeWorkTime, @NonNull TextView tvHomeWorkTitle,
      @NonNull FitTextView tvMyWork, @NonNull TextView tvOrganName, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmit, @NonNull TextView tvTeacherName,
      @NonNull FitTextView tvTeacherStar, @NonNull TextView tvType,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.homeWorkRecycler = homeWorkRecycler;
    this.imgContent = imgContent;
    this.imgTeacherFace = imgTeacherFace;
    this.imgType = imgType;
    this.lnMyWork = lnMyWork;
    this.lnTeacherStar = lnTeacherStar;
    this.recycler = recycler;
    this.tvHomeWorkContent = tvHomeWorkContent;
    this.tvHomeWorkTime = tvHomeWorkTime;
    this.tvHomeWorkTitle = tvHomeWorkTitle;
    this.tvMyWork = tvMyWork;
    this.tvOrganName = tvOrganName;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherStar = tvTeacherStar;
    this.tvType = tvType;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityHomeWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityHomeWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the root detached. Attaching separately below means bind always gets the layout root, not
    // the parent that inflate returns when it attaches the view itself.
    View root = inflater.inflate(R.layout.activity_home_work_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its subtree holds every required id.
   * Checks run in a fixed order and the first absent id is reported: if tvSubmit and videoPlayer
   * were both missing, the message names tvSubmit, whose check comes first.
   */
  @NonNull
  public static ActivityHomeWorkDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a break leaves the block, id still holds
      // the view that was not found.
      id = R.id.homeWorkRecycler;
      // findChildViewById returns null rather than throwing when no view beneath rootView has this
      // id, which is why each result is tested.
      RecyclerView homeWorkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkRecycler == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgTeacherFace;
      CircleImageView imgTeacherFace = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherFace == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lnMyWork;
      LinearLayout lnMyWork = ViewBindings.findChildViewById(rootView, id);
      if (lnMyWork == null) {
        break missingId;
      }

      id = R.id.lnTeacherStar;
      LinearLayout lnTeacherStar = ViewBindings.findChildViewById(rootView, id);
      if (lnTeacherStar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvHomeWorkContent;
      TextView tvHomeWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWorkContent == null) {
        break missingId;
      }

      id = R.id.tvHomeWorkTime;
      TextView tvHomeWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWorkTime == null) {
        break missingId;
      }

      id = R.id.tvHomeWorkTitle;
      TextView tvHomeWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWorkTitle == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      FitTextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTeacherStar;
      FitTextView tvTeacherStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherStar == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The LinearLayout cast comes after them,
      // so a wrong root type surfaces as ClassCastException rather than the missing-view error.
      return new ActivityHomeWorkDetailsBinding((LinearLayout) rootView, homeWorkRecycler,
          imgContent, imgTeacherFace, imgType, lnMyWork, lnTeacherStar, recycler, tvHomeWorkContent,
          tvHomeWorkTime, tvHomeWorkTitle, tvMyWork, tvOrganName, tvStatus, tvSubmit, tvTeacherName,
          tvTeacherStar, tvType, videoPlayer);
    }
    // getResourceName turns the integer id into its full name in the form package:id/entry, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
