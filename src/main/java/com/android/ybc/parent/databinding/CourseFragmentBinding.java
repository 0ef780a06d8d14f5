/*
 * Binds the course_fragment layout: a BGABanner, two LinearLayout sections and two RecyclerViews
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * each view by ID in declaration order and throws, naming the first missing ID, if any is absent.
 * The private constructor only stores what bind found.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.ybc.parent.R;

public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerGuideContent;

  @NonNull
  public final LinearLayout lnFreeCourse;

  @NonNull
  public final LinearLayout lnQualityCourse;

  /**
   * recycler and recyclerview are two distinct RecyclerViews with separate IDs; their names differ
   * only by a suffix, so check which one a change targets.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerview;

  private CourseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bannerGuideContent, @NonNull LinearLayout lnFreeCourse,
      @NonNull LinearLayout lnQualityCourse, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bannerGuideContent = bannerGuideContent;
    this.lnFreeCourse = lnFreeCourse;
    this.lnQualityCourse = lnQualityCourse;
    this.recycler = recycler;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters; addView below runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The banner's ID uses underscores, banner_guide_content, while the field is
      // bannerGuideContent.
      id = R.id.banner_guide_content;
      // The lookup result is cast to BGABanner at assignment, so a view with this ID but of
      // another class throws ClassCastException rather than the missing-view exception.
      BGABanner bannerGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideContent == null) {
        break missingId;
      }

      id = R.id.lnFreeCourse;
      LinearLayout lnFreeCourse = ViewBindings.findChildViewById(rootView, id);
      if (lnFreeCourse == null) {
        break missingId;
      }

      id = R.id.lnQualityCourse;
      LinearLayout lnQualityCourse = ViewBindings.findChildViewById(rootView, id);
      if (lnQualityCourse == null) {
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

      // This is reached only after all five lookups succeed; the root cast then requires a
      // LinearLayout.
      return new CourseFragmentBinding((LinearLayout) rootView, bannerGuideContent, lnFreeCourse,
          lnQualityCourse, recycler, recyclerview);
    }
    // If recycler is present but recyclerview is not, id ends at R.id.recyclerview and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
