/*
 * Wraps the activity_test_time layout: it inflates the layout or accepts an already inflated root,
 * finds 32 child views by id, and keeps them in final fields next to the LinearLayout root. Both
 * inflate overloads end in bind. Every instance is built by bind, and only after each lookup has
 * returned a view. If any lookup fails, bind throws instead, naming the first id it could not
 * find. getRoot hands back the top view for placing on screen, and the public fields give direct
 * access to the children without further lookups.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.android.ybc.parent.view.CircleImageView;

public final class ActivityTestTimeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and holds the view found under the id of the
   * same name; rvTestBody is the one exception, since its id is rv_test_body.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView gameRecyclerview;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final CircleImageView imgTeachFace;

  @NonNull
  public final LinearLayout lnCourse;

  @NonNull
  public final LinearLayout lnDota;

  @NonNull
  public final LinearLayout lnGame;

  @NonNull
  public final LinearLayout lnGrowthCenter;

  @NonNull
  public final LinearLayout lnHomeWork;

  /**
   * Bound from its own id, separate from lnHomeWork; both must be present in the layout or bind
   * throws.
   */
  @NonNull
  public final LinearLayout lnHomeWorks;

  @NonNull
  public final LinearLayout lnLastWeek;

  @NonNull
  public final LinearLayout lnNextWeek;

  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final LinearLayout lnRecommendation;

  @NonNull
  public final LinearLayout lnRecovery;

  @NonNull
  public final LinearLayout lnSearch;

  @NonNull
  public final LinearLayout lnTitles;

  @NonNull
  public final RecyclerView mDotaRecyclerView;

  @NonNull
  public final ProgressBar pbTestProcess;

  @NonNull
  public final RecyclerView recoveryRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHomeWork;

  /**
   * recycler and recyclerview come from two different ids, and both lookups must succeed.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The field name differs from its id: bind looks this view up under R.id.rv_test_body.
   */
  @NonNull
  public final RecyclerView rvTestBody;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from its own id, separate from tvName; removing either id from the layout makes bind
   * fail.
   */
  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvStartStatus;

  @NonNull
  public final TextView tvTeachName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYearAndMonth;

  /**
   * The constructor is private, so bind is the only way in, and every field arrives already
   * checked as non-null.
   */
  private ActivityTestTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull RecyclerView gameRecyclerview, @NonNull ImageView imgHead,
      @NonNull CircleImageView imgTeachFace, @NonNull LinearLayout lnCourse,
      @NonNull LinearLayout lnDota, @NonNull LinearLayout lnGame,
      @NonNull LinearLayout lnGrowthCenter, @NonNull LinearLayout lnHomeWork,
      @NonNull LinearLayout lnHomeWorks, @NonNull LinearLayout lnLastWeek,
      @NonNull LinearLayout lnNextWeek, @NonNull LinearLayout lnNotData,
      @NonNull LinearLayout lnRecommendation, @NonNull LinearLayout lnRecovery,
      @NonNull LinearLayout lnSearch, @NonNull LinearLayout lnTitles,
      @NonNull RecyclerView mDotaRecyclerView, @NonNull ProgressBar pbTestProcess,
      @NonNull RecyclerView recoveryRecycler, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerHomeWork, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView rvTestBody, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvNames, @NonNull TextView tvStartStatus, @NonNull TextView tvTeachName,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvYearAndMonth) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.gameRecyclerview = gameRecyclerview;
    this.imgHead = imgHead;
    this.imgTeachFace = imgTeachFace;
    this.lnCourse = lnCourse;
    this.lnDota = lnDota;
    this.lnGame = lnGame;
    this.lnGrowthCenter = lnGrowthCenter;
    this.lnHomeWork = lnHomeWork;
    this.lnHomeWorks = lnHomeWorks;
    this.lnLastWeek = lnLastWeek;
    this.lnNextWeek = lnNextWeek;
    this.lnNotData = lnNotData;
    this.lnRecommendation = lnRecommendation;
    this.lnRecovery = lnRecovery;
    this.lnSearch = lnSearch;
    this.lnTitles = lnTitles;
    this.mDotaRecyclerView = mDotaRecyclerView;
    this.pbTestProcess = pbTestProcess;
    this.recoveryRecycler = recoveryRecycler;
    this.recycler = recycler;
    this.recyclerHomeWork = recyclerHomeWork;
    this.recyclerview = recyclerview;
    this.rvTestBody = rvTestBody;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNames = tvNames;
    this.tvStartStatus = tvStartStatus;
    this.tvTeachName = tvTeachName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvYearAndMonth = tvYearAndMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, while parent is still used
    // to create the root's layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_test_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent at this point, so if bind throws for a missing view, the
    // tree stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTestTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The block can only be left by a break, because its last statement returns; reaching the code
    // after it therefore always means a lookup failed.
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed. The order
      // of these steps decides which id is reported when several views are missing.
      id = R.id.editSearch;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // of another type throws ClassCastException here rather than reaching the missing-id path.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.gameRecyclerview;
      RecyclerView gameRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerview == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgTeachFace;
      CircleImageView imgTeachFace = ViewBindings.findChildViewById(rootView, id);
      if (imgTeachFace == null) {
        break missingId;
      }

      id = R.id.lnCourse;
      LinearLayout lnCourse = ViewBindings.findChildViewById(rootView, id);
      if (lnCourse == null) {
        break missingId;
      }

      id = R.id.lnDota;
      LinearLayout lnDota = ViewBindings.findChildViewById(rootView, id);
      if (lnDota == null) {
        break missingId;
      }

      id = R.id.lnGame;
      LinearLayout lnGame = ViewBindings.findChildViewById(rootView, id);
      if (lnGame == null) {
        break missingId;
      }

      id = R.id.lnGrowthCenter;
      LinearLayout lnGrowthCenter = ViewBindings.findChildViewById(rootView, id);
      if (lnGrowthCenter == null) {
        break missingId;
      }

      id = R.id.lnHomeWork;
      LinearLayout lnHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (lnHomeWork == null) {
        break missingId;
      }

      id = R.id.lnHomeWorks;
      LinearLayout lnHomeWorks = ViewBindings.findChildViewById(rootView, id);
      if (lnHomeWorks == null) {
        break missingId;
      }

      id = R.id.lnLastWeek;
      LinearLayout lnLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lnLastWeek == null) {
        break missingId;
      }

      id = R.id.lnNextWeek;
      LinearLayout lnNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (lnNextWeek == null) {
        break missingId;
      }

      id = R.id.lnNotData;
      LinearLayout lnNotData = ViewBindings.findChildViewById(rootView, id);
      if (lnNotData == null) {
        break missingId;
      }

      id = R.id.lnRecommendation;
      LinearLayout lnRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lnRecommendation == null) {
        break missingId;
      }

      id = R.id.lnRecovery;
      LinearLayout lnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (lnRecovery == null) {
        break missingId;
      }

      // Example: if only lnSearch is absent, the 15 lookups before it succeed, id holds
      // R.id.lnSearch, the break fires, and the message ends in id/lnSearch.
      id = R.id.lnSearch;
      LinearLayout lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.lnTitles;
      LinearLayout lnTitles = ViewBindings.findChildViewById(rootView, id);
      if (lnTitles == null) {
        break missingId;
      }

      id = R.id.mDotaRecyclerView;
      RecyclerView mDotaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mDotaRecyclerView == null) {
        break missingId;
      }

      id = R.id.pbTestProcess;
      ProgressBar pbTestProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbTestProcess == null) {
        break missingId;
      }

      id = R.id.recoveryRecycler;
      RecyclerView recoveryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recoveryRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHomeWork;
      RecyclerView recyclerHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHomeWork == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_test_body;
      RecyclerView rvTestBody = ViewBindings.findChildViewById(rootView, id);
      if (rvTestBody == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvStartStatus;
      TextView tvStartStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStatus == null) {
        break missingId;
      }

      id = R.id.tvTeachName;
      TextView tvTeachName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvYearAndMonth;
      TextView tvYearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearAndMonth == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 32 lookups have succeeded, so a root of another
      // type fails here even when every child is present.
      return new ActivityTestTimeBinding((LinearLayout) rootView, editSearch, gameRecyclerview,
          imgHead, imgTeachFace, lnCourse, lnDota, lnGame, lnGrowthCenter, lnHomeWork, lnHomeWorks,
          lnLastWeek, lnNextWeek, lnNotData, lnRecommendation, lnRecovery, lnSearch, lnTitles,
          mDotaRecyclerView, pbTestProcess, recoveryRecycler, recycler, recyclerHomeWork,
          recyclerview, rvTestBody, tvCount, tvName, tvNames, tvStartStatus, tvTeachName, tvTime,
          tvType, tvYearAndMonth);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
