/*
 * Binds the six named views of the activity_register_psd layout to final fields: two EditTexts, an
 * ImageView, a RelativeLayout and two TextViews. Either inflate overload inflates the layout and
 * ends in bind. bind finds each child by id and stops at the first absent one, throwing a
 * NullPointerException with its resource name. Otherwise it builds the instance around the
 * LinearLayout root.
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

public final class ActivityRegisterPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edNewPwd;

  @NonNull
  public final EditText edPsd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout reCommit;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPassWord;

  /**
   * Private; bind is the only caller and passes views that were all found under rootView.
   */
  private ActivityRegisterPsdBinding(@NonNull LinearLayout rootView, @NonNull EditText edNewPwd,
      @NonNull EditText edPsd, @NonNull ImageView imgBack, @NonNull RelativeLayout reCommit,
      @NonNull TextView tvDes, @NonNull TextView tvPassWord) {
    this.rootView = rootView;
    this.edNewPwd = edNewPwd;
    this.edPsd = edPsd;
    this.imgBack = imgBack;
    this.reCommit = reCommit;
    this.tvDes = tvDes;
    this.tvPassWord = tvPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, because attachToRoot is always false here.
    View root = inflater.inflate(R.layout.activity_register_psd, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if edNewPwd and edPsd resolve but imgBack does not, id equals R.id.imgBack at the
    // break, and the three remaining lookups are skipped.
    missingId: {
      id = R.id.edNewPwd;
      EditText edNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edNewPwd == null) {
        break missingId;
      }

      id = R.id.edPsd;
      EditText edPsd = ViewBindings.findChildViewById(rootView, id);
      if (edPsd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.reCommit;
      RelativeLayout reCommit = ViewBindings.findChildViewById(rootView, id);
      if (reCommit == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPassWord;
      TextView tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ActivityRegisterPsdBinding((LinearLayout) rootView, edNewPwd, edPsd, imgBack,
          reCommit, tvDes, tvPassWord);
    }
    // Converts the last id tried into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
