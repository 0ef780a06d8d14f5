/*
 * Holds typed references to the line chart, linear layouts, list and text views of the
 * growth_center_fragment layout. The two inflate methods inflate that layout and pass the new view
 * to bind. bind looks up each required child by ID in a fixed order, stops at the first one it
 * cannot find, and otherwise builds the binding from all of them. Callers then read the public
 * final fields and give getRoot to whatever hosts the view, so each binding stays tied to the one
 * view tree it was built from.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding so code written against any binding can still reach the root view through
 * getRoot.
 */
public final class GrowthCenterFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Line chart from the charting library, found under R.id.chart the same way as every other
   * field.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout lnFour;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final LinearLayout lnMoreReport;

  @NonNull
  public final LinearLayout lnNotData;

  @NonNull
  public final LinearLayout lnOne;

  @NonNull
  public final LinearLayout lnTestReport;

  @NonNull
  public final LinearLayout lnThree;

  @NonNull
  public final LinearLayout lnTwo;

  /**
   * Bound as found in the layout; nothing here sets an adapter or layout manager, so the caller
   * must supply both before items can show.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRecoverContent;

  @NonNull
  public final TextView tvRecoverCount;

  @NonNull
  public final TextView tvRecoverTime;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private GrowthCenterFragmentBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout lnFour, @NonNull LinearLayout lnMore,
      @NonNull LinearLayout lnMoreReport, @NonNull LinearLayout lnNotData,
      @NonNull LinearLayout lnOne, @NonNull LinearLayout lnTestReport,
      @NonNull LinearLayout lnThree, @NonNull LinearLayout lnTwo, @NonNull RecyclerView recycler,
      @NonNull TextView tvCourseContent, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCourseTime, @NonNull TextView tvGameContent,
      @NonNull TextView tvGameCount, @NonNull TextView tvGameTime, @NonNull TextView tvMonth,
      @NonNull TextView tvRecoverContent, @NonNull TextView tvRecoverCount,
      @NonNull TextView tvRecoverTime, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTime, @NonNull TextView tvWeek,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.chart = chart;
    this.lnFour = lnFour;
    this.lnMore = lnMore;
    this.lnMoreReport = lnMoreReport;
    this.lnNotData = lnNotData;
    this.lnOne = lnOne;
    this.lnTestReport = lnTestReport;
    this.lnThree = lnThree;
    this.lnTwo = lnTwo;
    this.recycler = recycler;
    this.tvCourseContent = tvCourseContent;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseTime = tvCourseTime;
    this.tvGameContent = tvGameContent;
    this.tvGameCount = tvGameCount;
    this.tvGameTime = tvGameTime;
    this.tvMonth = tvMonth;
    this.tvRecoverContent = tvRecoverContent;
    this.tvRecoverCount = tvRecoverCount;
    this.tvRecoverTime = tvRecoverTime;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static GrowthCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when a parent is given, because inflate would then
    // return the parent instead of the new view. The parent is still used to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.growth_center_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthCenterFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the labeled block is left early it still holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.chart;
      // findChildViewById searches only below rootView and skips rootView itself.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      // A null jumps past the constructor call straight to the error path, and the later lookups
      // never run. Only the first missing ID in this order is reported, even if several are
      // absent.
      if (chart == null) {
        break missingId;
      }

      id = R.id.lnFour;
      LinearLayout lnFour = ViewBindings.findChildViewById(rootView, id);
      if (lnFour == null) {
        break missingId;
      }

      id = R.id.lnMore;
      LinearLayout lnMore = ViewBindings.findChildViewById(rootView, id);
      if (lnMore == null) {
        break missingId;
      }

      id = R.id.lnMoreReport;
      LinearLayout lnMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (lnMoreReport == null) {
        break missingId;
      }

      id = R.id.lnNotData;
      LinearLayout lnNotData = ViewBindings.findChildViewById(rootView, id);
      if (lnNotData == null) {
        break missingId;
      }

      id = R.id.lnOne;
      LinearLayout lnOne = ViewBindings.findChildViewById(rootView, id);
      if (lnOne == null) {
        break missingId;
      }

      id = R.id.lnTestReport;
      LinearLayout lnTestReport = ViewBindings.findChildViewById(rootView, id);
      if (lnTestReport == null) {
        break missingId;
      }

      id = R.id.lnThree;
      LinearLayout lnThree = ViewBindings.findChildViewById(rootView, id);
      if (lnThree == null) {
        break missingId;
      }

      id = R.id.lnTwo;
      LinearLayout lnTwo = ViewBindings.findChildViewById(rootView, id);
      if (lnTwo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCourseContent;
      TextView tvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvGameContent;
      TextView tvGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tvGameCount;
      TextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRecoverContent;
      TextView tvRecoverContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverContent == null) {
        break missingId;
      }

      id = R.id.tvRecoverCount;
      TextView tvRecoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverCount == null) {
        break missingId;
      }

      id = R.id.tvRecoverTime;
      TextView tvRecoverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTime == null) {
        break missingId;
      }

      id = R.id.tvTaskContent;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new GrowthCenterFragmentBinding((LinearLayout) rootView, chart, lnFour, lnMore,
          lnMoreReport, lnNotData, lnOne, lnTestReport, lnThree, lnTwo, recycler, tvCourseContent,
          tvCourseCount, tvCourseTime, tvGameContent, tvGameCount, tvGameTime, tvMonth,
          tvRecoverContent, tvRecoverCount, tvRecoverTime, tvTaskContent, tvTaskStatus, tvTaskTime,
          tvWeek, tvYear);
    }
    // Example: if only tvWeek is missing, every lookup up to tvTaskTime succeeds and id still
    // equals R.id.tvWeek at the break. getResourceName then yields the package-qualified name
    // ending in id/tvWeek, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though the real cause is a layout that does not
    // match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
