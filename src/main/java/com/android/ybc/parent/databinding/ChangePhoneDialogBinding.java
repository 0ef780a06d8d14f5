/*
 * Binds the views of the change_phone_dialog layout: two buttons, two text fields, a title and the
 * containers around them. One public field, lLayoutBg, is the root view itself rather than a
 * child. bind therefore casts the root once and passes that same object as both rootView and
 * lLayoutBg. bind checks the child IDs in declaration order and throws at the first one missing.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ChangePhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  /**
   * This is the same object that getRoot returns, so changing it changes the root.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout lnPhone;

  @NonNull
  public final RelativeLayout reYzm;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView txtTitle;

  private ChangePhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText edPhone, @NonNull EditText edYzm,
      @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout lnPhone, @NonNull RelativeLayout reYzm,
      @NonNull TextView tvGetYzm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.lLayoutBg = lLayoutBg;
    this.lnPhone = lnPhone;
    this.reYzm = reYzm;
    this.tvGetYzm = tvGetYzm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws; when it is false,
    // the root is returned unattached.
    View root = inflater.inflate(R.layout.change_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Some IDs use underscores (btn_neg, btn_pos, txt_title) while the fields are camel case, so
      // searching the layout for a field name will not find them.
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edYzm;
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      // This field needs no lookup, because it is the root cast to LinearLayout, and id is left at
      // R.id.edYzm. The cast happens before the last four lookups, so a root of another type
      // throws ClassCastException even if those views are missing.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.lnPhone;
      LinearLayout lnPhone = ViewBindings.findChildViewById(rootView, id);
      if (lnPhone == null) {
        break missingId;
      }

      id = R.id.reYzm;
      RelativeLayout reYzm = ViewBindings.findChildViewById(rootView, id);
      if (reYzm == null) {
        break missingId;
      }

      id = R.id.tvGetYzm;
      TextView tvGetYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYzm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // lLayoutBg appears twice because it fills both the private rootView and the public
      // lLayoutBg field.
      return new ChangePhoneDialogBinding(lLayoutBg, btnNeg, btnPos, edPhone, edYzm, lLayoutBg,
          lnPhone, reYzm, tvGetYzm, txtTitle);
    }
    // For example, a missing tvGetYzm leaves id at R.id.tvGetYzm, so txt_title is never checked
    // and only tvGetYzm is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
