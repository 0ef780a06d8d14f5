/*
 * Holds typed references to the nineteen child views of the login layout, which is rooted in a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind checks
 * each id in a fixed order and hands the found views to the private constructor; the fields are
 * final and set only there. A missing id ends binding with a NullPointerException naming the first
 * one absent, so callers either get every view or none.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold the views, not their contents, so reading text from edPhone, edUserName or
   * edUserPsd gives whatever is in the field at the time of the call.
   */
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edUserPsd;

  @NonNull
  public final EditText edYzm;

  /**
   * Despite its img prefix this field is a CheckBox, and bind needs the view under this id to be
   * one. Any other class there fails the cast on assignment with ClassCastException.
   */
  @NonNull
  public final CheckBox imgRememberPsd;

  @NonNull
  public final ImageView imgWeChart;

  @NonNull
  public final LinearLayout lnPhone;

  @NonNull
  public final LinearLayout lnRegister;

  @NonNull
  public final LinearLayout lnRememberPsd;

  /**
   * Container views such as the RelativeLayout fields are checked as strictly as the inputs, so
   * removing any of them from the layout breaks bind whether or not callers use it.
   */
  @NonNull
  public final RelativeLayout reLogin;

  @NonNull
  public final RelativeLayout reNotPwd;

  @NonNull
  public final RelativeLayout reUserName;

  @NonNull
  public final RelativeLayout reUserPassWord;

  @NonNull
  public final RelativeLayout reYzm;

  @NonNull
  public final TextView tvForGotPsd;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView tvLoginDes;

  @NonNull
  public final TextView tvPassWord;

  @NonNull
  public final TextView tvYzm;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull EditText edUserName, @NonNull EditText edUserPsd, @NonNull EditText edYzm,
      @NonNull CheckBox imgRememberPsd, @NonNull ImageView imgWeChart, @NonNull LinearLayout lnPhone,
      @NonNull LinearLayout lnRegister, @NonNull LinearLayout lnRememberPsd,
      @NonNull RelativeLayout reLogin, @NonNull RelativeLayout reNotPwd,
      @NonNull RelativeLayout reUserName, @NonNull RelativeLayout reUserPassWord,
      @NonNull RelativeLayout reYzm, @NonNull TextView tvForGotPsd, @NonNull TextView tvGetYzm,
      @NonNull TextView tvLoginDes, @NonNull TextView tvPassWord, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.edUserName = edUserName;
    this.edUserPsd = edUserPsd;
    this.edYzm = edYzm;
    this.imgRememberPsd = imgRememberPsd;
    this.imgWeChart = imgWeChart;
    this.lnPhone = lnPhone;
    this.lnRegister = lnRegister;
    this.lnRememberPsd = lnRememberPsd;
    this.reLogin = reLogin;
    this.reNotPwd = reNotPwd;
    this.reUserName = reUserName;
    this.reUserPassWord = reUserPassWord;
    this.reYzm = reYzm;
    this.tvForGotPsd = tvForGotPsd;
    this.tvGetYzm = tvGetYzm;
    this.tvLoginDes = tvLoginDes;
    this.tvPassWord = tvPassWord;
    this.tvYzm = tvYzm;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view equal to the layout root,
    // which bind needs; inflating with true would return parent instead. parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen ids. With both edYzm and tvYzm missing, the
   * error names edYzm, since its check comes earlier.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup leaves it naming the view that failed when a break exits the
      // block.
      id = R.id.edPhone;
      // findChildViewById searches only beneath rootView and returns null instead of throwing when
      // the id is absent.
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.edUserPsd;
      EditText edUserPsd = ViewBindings.findChildViewById(rootView, id);
      if (edUserPsd == null) {
        break missingId;
      }

      id = R.id.edYzm;
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.imgRememberPsd;
      CheckBox imgRememberPsd = ViewBindings.findChildViewById(rootView, id);
      if (imgRememberPsd == null) {
        break missingId;
      }

      id = R.id.imgWeChart;
      ImageView imgWeChart = ViewBindings.findChildViewById(rootView, id);
      if (imgWeChart == null) {
        break missingId;
      }

      id = R.id.lnPhone;
      LinearLayout lnPhone = ViewBindings.findChildViewById(rootView, id);
      if (lnPhone == null) {
        break missingId;
      }

      id = R.id.lnRegister;
      LinearLayout lnRegister = ViewBindings.findChildViewById(rootView, id);
      if (lnRegister == null) {
        break missingId;
      }

      id = R.id.lnRememberPsd;
      LinearLayout lnRememberPsd = ViewBindings.findChildViewById(rootView, id);
      if (lnRememberPsd == null) {
        break missingId;
      }

      id = R.id.reLogin;
      RelativeLayout reLogin = ViewBindings.findChildViewById(rootView, id);
      if (reLogin == null) {
        break missingId;
      }

      id = R.id.reNotPwd;
      RelativeLayout reNotPwd = ViewBindings.findChildViewById(rootView, id);
      if (reNotPwd == null) {
        break missingId;
      }

      id = R.id.reUserName;
      RelativeLayout reUserName = ViewBindings.findChildViewById(rootView, id);
      if (reUserName == null) {
        break missingId;
      }

      id = R.id.reUserPassWord;
      RelativeLayout reUserPassWord = ViewBindings.findChildViewById(rootView, id);
      if (reUserPassWord == null) {
        break missingId;
      }

      id = R.id.reYzm;
      RelativeLayout reYzm = ViewBindings.findChildViewById(rootView, id);
      if (reYzm == null) {
        break missingId;
      }

      id = R.id.tvForGotPsd;
      TextView tvForGotPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForGotPsd == null) {
        break missingId;
      }

      id = R.id.tvGetYzm;
      TextView tvGetYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYzm == null) {
        break missingId;
      }

      id = R.id.tvLoginDes;
      TextView tvLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDes == null) {
        break missingId;
      }

      id = R.id.tvPassWord;
      TextView tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      id = R.id.tvYzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast comes after them, so a
      // wrong root type shows up as ClassCastException, not the missing-view message.
      return new ActivityLoginBinding((LinearLayout) rootView, edPhone, edUserName, edUserPsd,
          edYzm, imgRememberPsd, imgWeChart, lnPhone, lnRegister, lnRememberPsd, reLogin, reNotPwd,
          reUserName, reUserPassWord, reYzm, tvForGotPsd, tvGetYzm, tvLoginDes, tvPassWord, tvYzm);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message ends, for
    // instance, in id/reLogin when reLogin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
