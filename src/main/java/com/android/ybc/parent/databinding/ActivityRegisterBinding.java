/*
 * Binds the eight named child views of the activity_register layout to typed final fields. inflate
 * inflates the layout and passes the root to bind. bind looks each view up by id in declaration
 * order: the two EditTexts, then the ImageView, the two containers and the three TextViews. It
 * constructs the binding only when all eight are present. A missing view stops the remaining
 * lookups and raises a NullPointerException carrying that view's resource name, and getRoot
 * returns the root cast to LinearLayout.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnPhone;

  @NonNull
  public final RelativeLayout reYzm;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPassWord;

  /**
   * Reached only from bind, so each argument has already been checked for null there.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull EditText edYzm, @NonNull ImageView imgBack, @NonNull LinearLayout lnPhone,
      @NonNull RelativeLayout reYzm, @NonNull TextView tvGetYzm, @NonNull TextView tvNext,
      @NonNull TextView tvPassWord) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.imgBack = imgBack;
    this.lnPhone = lnPhone;
    this.reYzm = reYzm;
    this.tvGetYzm = tvGetYzm;
    this.tvNext = tvNext;
    this.tvPassWord = tvPassWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot stays false so that
    // attaching happens solely through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with every view present except tvNext, the first six lookups succeed, id is left as
    // R.id.tvNext, and tvPassWord is never looked up.
    missingId: {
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPassWord;
      TextView tvPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPassWord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, edPhone, edYzm, imgBack, lnPhone,
          reYzm, tvGetYzm, tvNext, tvPassWord);
    }
    // The id left over from the labeled block is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
