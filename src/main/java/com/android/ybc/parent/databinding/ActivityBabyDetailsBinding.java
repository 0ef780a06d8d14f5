/*
 * Binds the activity_baby_details layout to typed, final references for its 29 id-bearing child
 * views plus the RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated tree to bind directly.
 * bind looks up every id in a fixed order and builds an instance through the private constructor
 * only once all lookups have succeeded, so a live instance never holds a null view. The first id
 * that cannot be found aborts binding with a NullPointerException that names that resource.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;
import com.android.ybc.parent.view.CircleImageView;
import com.donkingliang.labels.LabelsView;

/**
 * The only state is the view references set once in the constructor; every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class ActivityBabyDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed RelativeLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgHead;

  /**
   * Declared as LabelsView, so bind fails with a ClassCastException rather than a missing-id error
   * if the view carrying R.id.labels is some other class.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout lnBabyDetails;

  @NonNull
  public final LinearLayout lnBabyFamily;

  @NonNull
  public final LinearLayout lnBabyInfo;

  @NonNull
  public final LinearLayout lnBasics;

  @NonNull
  public final LinearLayout lnDetails;

  @NonNull
  public final LinearLayout lnFamily;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeAndSex;

  @NonNull
  public final TextView tvArchiveName;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvBasics;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParentAge;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The three view* fields are typed as plain View, so any widget class carrying these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewBasics;

  @NonNull
  public final View viewDetails;

  @NonNull
  public final View viewFamily;

  /**
   * Private, so instances come only from bind; it copies references without checking them and
   * relies on bind having already rejected nulls.
   */
  private ActivityBabyDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgHead, @NonNull LabelsView labels,
      @NonNull LinearLayout lnBabyDetails, @NonNull LinearLayout lnBabyFamily,
      @NonNull LinearLayout lnBabyInfo, @NonNull LinearLayout lnBasics,
      @NonNull LinearLayout lnDetails, @NonNull LinearLayout lnFamily,
      @NonNull LinearLayout lnTitle, @NonNull TextView tvAddress, @NonNull TextView tvAgeAndSex,
      @NonNull TextView tvArchiveName, @NonNull TextView tvBabyName, @NonNull TextView tvBasics,
      @NonNull TextView tvBirthday, @NonNull TextView tvCreateTime, @NonNull TextView tvDetails,
      @NonNull TextView tvFamily, @NonNull TextView tvFamilyName, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvParentAge, @NonNull TextView tvParentPhone,
      @NonNull TextView tvSex, @NonNull TextView tvTeacherName, @NonNull View viewBasics,
      @NonNull View viewDetails, @NonNull View viewFamily) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.labels = labels;
    this.lnBabyDetails = lnBabyDetails;
    this.lnBabyFamily = lnBabyFamily;
    this.lnBabyInfo = lnBabyInfo;
    this.lnBasics = lnBasics;
    this.lnDetails = lnDetails;
    this.lnFamily = lnFamily;
    this.lnTitle = lnTitle;
    this.tvAddress = tvAddress;
    this.tvAgeAndSex = tvAgeAndSex;
    this.tvArchiveName = tvArchiveName;
    this.tvBabyName = tvBabyName;
    this.tvBasics = tvBasics;
    this.tvBirthday = tvBirthday;
    this.tvCreateTime = tvCreateTime;
    this.tvDetails = tvDetails;
    this.tvFamily = tvFamily;
    this.tvFamilyName = tvFamilyName;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvParentAge = tvParentAge;
    this.tvParentPhone = tvParentPhone;
    this.tvSex = tvSex;
    this.tvTeacherName = tvTeacherName;
    this.viewBasics = viewBasics;
    this.viewDetails = viewDetails;
    this.viewFamily = viewFamily;
  }

  /**
   * Returns the same root that bind received, with its concrete type, so callers can use it as the
   * activity's content view without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityBabyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityBabyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while leaving the actual attaching to the step below.
    View root = inflater.inflate(R.layout.activity_baby_details, parent, false);
    if (attachToParent) {
      // The root is added by hand so that bind always receives the inflated layout root itself;
      // this holds whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout, for example one an activity or fragment has already
   * created, and fails fast instead of returning a binding with missing views.
   */
  @NonNull
  public static ActivityBabyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces 29 nested ifs: every failed lookup breaks straight to the error
    // code after the block, and the return at its end is reached only when all views exist.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed;
      // the error message depends on this order.
      id = R.id.imgBack;
      // The search covers the views beneath rootView, not rootView itself; the result is cast to
      // the declared type on assignment, so a view of the wrong class fails here.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.lnBabyDetails;
      LinearLayout lnBabyDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnBabyDetails == null) {
        break missingId;
      }

      id = R.id.lnBabyFamily;
      LinearLayout lnBabyFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnBabyFamily == null) {
        break missingId;
      }

      id = R.id.lnBabyInfo;
      LinearLayout lnBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnBabyInfo == null) {
        break missingId;
      }

      id = R.id.lnBasics;
      LinearLayout lnBasics = ViewBindings.findChildViewById(rootView, id);
      if (lnBasics == null) {
        break missingId;
      }

      id = R.id.lnDetails;
      LinearLayout lnDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnDetails == null) {
        break missingId;
      }

      id = R.id.lnFamily;
      LinearLayout lnFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnFamily == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgeAndSex;
      TextView tvAgeAndSex = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAndSex == null) {
        break missingId;
      }

      id = R.id.tvArchiveName;
      TextView tvArchiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveName == null) {
        break missingId;
      }

      id = R.id.tvBabyName;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tvBasics;
      TextView tvBasics = ViewBindings.findChildViewById(rootView, id);
      if (tvBasics == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFamily;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParentAge;
      TextView tvParentAge = ViewBindings.findChildViewById(rootView, id);
      if (tvParentAge == null) {
        break missingId;
      }

      id = R.id.tvParentPhone;
      TextView tvParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPhone == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.viewBasics;
      View viewBasics = ViewBindings.findChildViewById(rootView, id);
      if (viewBasics == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      View viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.viewFamily;
      View viewFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewFamily == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root class throws
      // ClassCastException even though every child was found.
      return new ActivityBabyDetailsBinding((RelativeLayout) rootView, imgBack, imgHead, labels,
          lnBabyDetails, lnBabyFamily, lnBabyInfo, lnBasics, lnDetails, lnFamily, lnTitle,
          tvAddress, tvAgeAndSex, tvArchiveName, tvBabyName, tvBasics, tvBirthday, tvCreateTime,
          tvDetails, tvFamily, tvFamilyName, tvLabel, tvName, tvParentAge, tvParentPhone, tvSex,
          tvTeacherName, viewBasics, viewDetails, viewFamily);
    }
    // Reached only through a break; for example, if imgBack and imgHead are found but labels is
    // not, id still equals R.id.labels, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, so after that one is added a later id
    // may still fail on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
