/*
 * Binds the home_fragment layout: seven linear layouts, two relative layouts, three recycler
 * views, a progress bar and four text views under a LinearLayout root. Either inflate method
 * creates the tree, and bind resolves all seventeen children in declaration order. bind throws for
 * the first ID it cannot find and otherwise passes every view to the private constructor. Callers
 * read the final fields and use getRoot as the fragment's content; the binding shares no state
 * beyond the views it holds.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

/**
 * Exposes views only; it sets no text, visibility or listeners itself.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be the LinearLayout at the top of home_fragment because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnOne;

  @NonNull
  public final LinearLayout lnOrgan;

  @NonNull
  public final LinearLayout lnParent;

  @NonNull
  public final LinearLayout lnRecommendation;

  @NonNull
  public final LinearLayout lnTask;

  @NonNull
  public final LinearLayout lnToHomeWorkList;

  @NonNull
  public final LinearLayout lnVideo;

  /**
   * mRecyclerview, recycler and recyclerview are three separate lists found under three distinct
   * IDs. Renaming one in the layout breaks only that lookup.
   */
  @NonNull
  public final RecyclerView mRecyclerview;

  /**
   * Bound with whatever range and progress the layout gives it; nothing here changes them.
   */
  @NonNull
  public final ProgressBar pbTestProcess;

  /**
   * reMyOrgan and reNotOrgan are both RelativeLayout fields, and each must exist in the layout,
   * since bind treats every child as required.
   */
  @NonNull
  public final RelativeLayout reMyOrgan;

  @NonNull
  public final RelativeLayout reNotOrgan;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTestCenter;

  /**
   * Private, so a binding can only come from bind, after each argument has been checked non-null.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnOne,
      @NonNull LinearLayout lnOrgan, @NonNull LinearLayout lnParent,
      @NonNull LinearLayout lnRecommendation, @NonNull LinearLayout lnTask,
      @NonNull LinearLayout lnToHomeWorkList, @NonNull LinearLayout lnVideo,
      @NonNull RecyclerView mRecyclerview, @NonNull ProgressBar pbTestProcess,
      @NonNull RelativeLayout reMyOrgan, @NonNull RelativeLayout reNotOrgan,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerview, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvProgress, @NonNull TextView tvTestCenter) {
    this.rootView = rootView;
    this.lnOne = lnOne;
    this.lnOrgan = lnOrgan;
    this.lnParent = lnParent;
    this.lnRecommendation = lnRecommendation;
    this.lnTask = lnTask;
    this.lnToHomeWorkList = lnToHomeWorkList;
    this.lnVideo = lnVideo;
    this.mRecyclerview = mRecyclerview;
    this.pbTestProcess = pbTestProcess;
    this.reMyOrgan = reMyOrgan;
    this.reNotOrgan = reNotOrgan;
    this.recycler = recycler;
    this.recyclerview = recyclerview;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvProgress = tvProgress;
    this.tvTestCenter = tvTestCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller gets a detached root
   * without container layout params.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root and not the parent. When
    // attaching is requested, the root is added below instead.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that came back null.
    int id;
    missingId: {
      id = R.id.lnOne;
      // Searches below rootView only; a root view that itself carried this ID would not count.
      LinearLayout lnOne = ViewBindings.findChildViewById(rootView, id);
      if (lnOne == null) {
        break missingId;
      }

      id = R.id.lnOrgan;
      LinearLayout lnOrgan = ViewBindings.findChildViewById(rootView, id);
      if (lnOrgan == null) {
        break missingId;
      }

      id = R.id.lnParent;
      LinearLayout lnParent = ViewBindings.findChildViewById(rootView, id);
      if (lnParent == null) {
        break missingId;
      }

      id = R.id.lnRecommendation;
      LinearLayout lnRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lnRecommendation == null) {
        break missingId;
      }

      id = R.id.lnTask;
      LinearLayout lnTask = ViewBindings.findChildViewById(rootView, id);
      if (lnTask == null) {
        break missingId;
      }

      id = R.id.lnToHomeWorkList;
      LinearLayout lnToHomeWorkList = ViewBindings.findChildViewById(rootView, id);
      if (lnToHomeWorkList == null) {
        break missingId;
      }

      id = R.id.lnVideo;
      LinearLayout lnVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnVideo == null) {
        break missingId;
      }

      // A null at any step skips the remaining lookups, so a layout missing both mRecyclerview and
      // tvDay reports only mRecyclerview.
      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.pbTestProcess;
      ProgressBar pbTestProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbTestProcess == null) {
        break missingId;
      }

      id = R.id.reMyOrgan;
      RelativeLayout reMyOrgan = ViewBindings.findChildViewById(rootView, id);
      if (reMyOrgan == null) {
        break missingId;
      }

      id = R.id.reNotOrgan;
      RelativeLayout reNotOrgan = ViewBindings.findChildViewById(rootView, id);
      if (reNotOrgan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTestCenter;
      TextView tvTestCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCenter == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Adjacent views of the same
      // type, such as the three RecyclerViews, would otherwise be swapped without any compile
      // error.
      return new HomeFragmentBinding((LinearLayout) rootView, lnOne, lnOrgan, lnParent,
          lnRecommendation, lnTask, lnToHomeWorkList, lnVideo, mRecyclerview, pbTestProcess,
          reMyOrgan, reNotOrgan, recycler, recyclerview, tvDay, tvMonth, tvProgress, tvTestCenter);
    }
    // Example: if only tvTestCenter is absent, every earlier lookup succeeds and id equals
    // R.id.tvTestCenter here. The exception message then ends with the name id/tvTestCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
