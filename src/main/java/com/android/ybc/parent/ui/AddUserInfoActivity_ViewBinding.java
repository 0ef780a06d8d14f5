/*
 * Looks up AddUserInfoActivity's bound views under a root view, assigns them to its fields and
 * wires click listeners to its onClick methods. The constructor must run before the activity uses
 * any of those fields. unbind clears every field and listener and may be called once.
 */
package com.android.ybc.parent.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ybc.parent.R;
import com.android.ybc.parent.view.CircleImageView;

public class AddUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private AddUserInfoActivity target;
  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View reBoyView;
  private View reGirlsView;
  private View reFatherView;
  private View reMotherView;
  private View lnCommitView;
  private View circleImageViewView;
  private View imgBackView;
  private View tvStudyBirthdayView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.edStudyName = Utils.findRequiredViewAsType(source, R.id.edStudyName, "field 'edStudyName'", EditText.class);
    target.edStudyAge = Utils.findRequiredViewAsType(source, R.id.edStudyAge, "field 'edStudyAge'", EditText.class);
    target.imgBoy = Utils.findRequiredViewAsType(source, R.id.imgBoy, "field 'imgBoy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reBoy, "field 'reBoy' and method 'onClick'");
    target.reBoy = Utils.castView(view, R.id.reBoy, "field 'reBoy'", RelativeLayout.class);
    reBoyView = view;
    // DebouncingOnClickListener ignores a second click that arrives too soon after the first, so
    // one tap opens one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGirls = Utils.findRequiredViewAsType(source, R.id.imgGirls, "field 'imgGirls'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reGirls, "field 'reGirls' and method 'onClick'");
    target.reGirls = Utils.castView(view, R.id.reGirls, "field 'reGirls'", RelativeLayout.class);
    reGirlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edStudyParentName = Utils.findRequiredViewAsType(source, R.id.edStudyParentName, "field 'edStudyParentName'", EditText.class);
    target.imgFather = Utils.findRequiredViewAsType(source, R.id.imgFather, "field 'imgFather'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reFather, "field 'reFather' and method 'onClick'");
    target.reFather = Utils.castView(view, R.id.reFather, "field 'reFather'", RelativeLayout.class);
    reFatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMother = Utils.findRequiredViewAsType(source, R.id.imgMother, "field 'imgMother'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reMother, "field 'reMother' and method 'onClick'");
    target.reMother = Utils.castView(view, R.id.reMother, "field 'reMother'", RelativeLayout.class);
    reMotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCommit, "field 'lnCommit' and method 'onClick'");
    target.lnCommit = Utils.castView(view, R.id.lnCommit, "field 'lnCommit'", LinearLayout.class);
    lnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onClick'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    circleImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view feeds two handlers, the view-taking onClick and the no-argument onClick.
    view = Utils.findRequiredView(source, R.id.tvStudyBirthday, "field 'tvStudyBirthday', method 'onClick', and method 'onClick'");
    target.tvStudyBirthday = Utils.castView(view, R.id.tvStudyBirthday, "field 'tvStudyBirthday'", TextView.class);
    tvStudyBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view-taking onClick runs first and opens the date picker. The no-argument one then
        // runs and does nothing.
        target.onClick(v);
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddUserInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so any use of them after unbind fails.
    target.edStudyName = null;
    target.edStudyAge = null;
    target.imgBoy = null;
    target.reBoy = null;
    target.imgGirls = null;
    target.reGirls = null;
    target.edStudyParentName = null;
    target.imgFather = null;
    target.reFather = null;
    target.imgMother = null;
    target.reMother = null;
    target.lnCommit = null;
    target.circleImageView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvStudyBirthday = null;

    // Removing the listeners drops the views' references to the activity. The stored view fields
    // are then cleared.
    reBoyView.setOnClickListener(null);
    reBoyView = null;
    reGirlsView.setOnClickListener(null);
    reGirlsView = null;
    reFatherView.setOnClickListener(null);
    reFatherView = null;
    reMotherView.setOnClickListener(null);
    reMotherView = null;
    lnCommitView.setOnClickListener(null);
    lnCommitView = null;
    circleImageViewView.setOnClickListener(null);
    circleImageViewView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvStudyBirthdayView.setOnClickListener(null);
    tvStudyBirthdayView = null;
  }
}
