/*
 * Binds the views of the access content dialog layout to typed fields. inflate builds the layout,
 * and bind looks up each required child by ID and returns an object whose final fields hold the
 * views it found. The root must be a LinearLayout, which serves both as getRoot and as the
 * lLayoutBg field.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class AccessContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final TextView etMsg;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private AccessContentDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull TextView etMsg, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etMsg = etMsg;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand means bind always
    // receives the layout's own root rather than the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.access_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessContentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so breaking out leaves the first missing
    // ID in id for the error message.
    missingId: {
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

      id = R.id.et_msg;
      TextView etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      // The child lookups search only below the root, so lLayoutBg is the root itself. A root of
      // any other type fails this cast with ClassCastException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AccessContentDialogBinding((LinearLayout) rootView, btnNeg, btnPos, etMsg,
          lLayoutBg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
