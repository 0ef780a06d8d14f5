/*
 * Binds the add-user-info layout: a CircleImageView, three EditTexts, four ImageViews with four
 * RelativeLayouts named to match them, two LabelsView fields, a commit LinearLayout and a birthday
 * TextView. inflate builds the tree from R.layout.activity_add_user_info and hands the root to
 * bind. bind looks up all sixteen children by ID and either returns a binding holding them or
 * throws, naming the first one missing. getRoot returns the root LinearLayout, and all fields are
 * final and set once in the private constructor.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CircleImageView, so the view with this ID must be that class or a
   * subclass. Any other class makes the lookup fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final EditText edStudyAge;

  @NonNull
  public final EditText edStudyName;

  @NonNull
  public final EditText edStudyParentName;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgFather;

  @NonNull
  public final ImageView imgGirls;

  @NonNull
  public final ImageView imgMother;

  /**
   * labels and relation are both LabelsView instances from an imported library, and only their IDs
   * tell them apart.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout lnCommit;

  @NonNull
  public final RelativeLayout reBoy;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final RelativeLayout reGirls;

  @NonNull
  public final RelativeLayout reMother;

  @NonNull
  public final LabelsView relation;

  @NonNull
  public final TextView tvStudyBirthday;

  /**
   * Receives every view after bind has checked it for null, which is why each parameter can be
   * marked NonNull.
   */
  private ActivityAddUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull EditText edStudyAge,
      @NonNull EditText edStudyName, @NonNull EditText edStudyParentName, @NonNull ImageView imgBoy,
      @NonNull ImageView imgFather, @NonNull ImageView imgGirls, @NonNull ImageView imgMother,
      @NonNull LabelsView labels, @NonNull LinearLayout lnCommit, @NonNull RelativeLayout reBoy,
      @NonNull RelativeLayout reFather, @NonNull RelativeLayout reGirls,
      @NonNull RelativeLayout reMother, @NonNull LabelsView relation,
      @NonNull TextView tvStudyBirthday) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.edStudyAge = edStudyAge;
    this.edStudyName = edStudyName;
    this.edStudyParentName = edStudyParentName;
    this.imgBoy = imgBoy;
    this.imgFather = imgFather;
    this.imgGirls = imgGirls;
    this.imgMother = imgMother;
    this.labels = labels;
    this.lnCommit = lnCommit;
    this.reBoy = reBoy;
    this.reFather = reFather;
    this.reGirls = reGirls;
    this.reMother = reMother;
    this.relation = relation;
    this.tvStudyBirthday = tvStudyBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned root is the layout's
    // LinearLayout, not the parent. When attachToParent is true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All sixteen lookups sit in this labeled block, and a null result jumps past the return with
    // id holding the ID that failed. For example, if reFather is absent, every view before it in
    // this order is found, id becomes R.id.reFather, and the message names that ID.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.edStudyAge;
      EditText edStudyAge = ViewBindings.findChildViewById(rootView, id);
      if (edStudyAge == null) {
        break missingId;
      }

      id = R.id.edStudyName;
      EditText edStudyName = ViewBindings.findChildViewById(rootView, id);
      if (edStudyName == null) {
        break missingId;
      }

      id = R.id.edStudyParentName;
      EditText edStudyParentName = ViewBindings.findChildViewById(rootView, id);
      if (edStudyParentName == null) {
        break missingId;
      }

      id = R.id.imgBoy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.imgFather;
      ImageView imgFather = ViewBindings.findChildViewById(rootView, id);
      if (imgFather == null) {
        break missingId;
      }

      id = R.id.imgGirls;
      ImageView imgGirls = ViewBindings.findChildViewById(rootView, id);
      if (imgGirls == null) {
        break missingId;
      }

      id = R.id.imgMother;
      ImageView imgMother = ViewBindings.findChildViewById(rootView, id);
      if (imgMother == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.lnCommit;
      // lnCommit is looked up among the descendants like the others, so it must be a child of the
      // root, not the root itself.
      LinearLayout lnCommit = ViewBindings.findChildViewById(rootView, id);
      if (lnCommit == null) {
        break missingId;
      }

      id = R.id.reBoy;
      RelativeLayout reBoy = ViewBindings.findChildViewById(rootView, id);
      if (reBoy == null) {
        break missingId;
      }

      id = R.id.reFather;
      RelativeLayout reFather = ViewBindings.findChildViewById(rootView, id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.reGirls;
      RelativeLayout reGirls = ViewBindings.findChildViewById(rootView, id);
      if (reGirls == null) {
        break missingId;
      }

      id = R.id.reMother;
      RelativeLayout reMother = ViewBindings.findChildViewById(rootView, id);
      if (reMother == null) {
        break missingId;
      }

      id = R.id.relation;
      LabelsView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.tvStudyBirthday;
      TextView tvStudyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyBirthday == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The root is cast to LinearLayout here, so a
      // layout with a different root type throws ClassCastException.
      return new ActivityAddUserInfoBinding((LinearLayout) rootView, circleImageView, edStudyAge,
          edStudyName, edStudyParentName, imgBoy, imgFather, imgGirls, imgMother, labels, lnCommit,
          reBoy, reFather, reGirls, reMother, relation, tvStudyBirthday);
    }
    // The exception is a NullPointerException carrying the resource name of the first missing
    // view, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
