/*
 * Holds the five TextViews of the test_report_item layout under a RelativeLayout root, so list
 * rows can set text without repeated findViewById calls. Control runs from inflate, or from a
 * caller's own root, into bind. bind checks the five ids one after another, in the order
 * tvEnglishName, tvNum, tvOrganName, tvTime, tvTitle. The constructor only runs once all five are
 * found, so a binding never holds a null field.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class TestReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private TestReportItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEnglishName,
      @NonNull TextView tvNum, @NonNull TextView tvOrganName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEnglishName = tvEnglishName;
    this.tvNum = tvNum;
    this.tvOrganName = tvOrganName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so inflate(inflater) with a null parent returns a
    // detached root.
    View root = inflater.inflate(R.layout.test_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestReportItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id already
    // set.
    missingId: {
      id = R.id.tvEnglishName;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Example: if tvEnglishName and tvNum exist but tvOrganName does not, the two later lookups
      // are never tried and the error reports tvOrganName.
      id = R.id.tvOrganName;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type fails with ClassCastException.
      return new TestReportItemBinding((RelativeLayout) rootView, tvEnglishName, tvNum, tvOrganName,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
