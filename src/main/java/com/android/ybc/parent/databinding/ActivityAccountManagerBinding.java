/*
 * Binds the account manager screen layout to typed fields: three RelativeLayout rows and the
 * TextViews tvName, tvPhone and tvWeChatName. inflate creates the view tree and passes its root to
 * bind. bind fetches each child by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. bind casts the given view to LinearLayout to fill it, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reAccountName;

  @NonNull
  public final RelativeLayout rePhone;

  @NonNull
  public final RelativeLayout reWeChatBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChatName;

  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reAccountName, @NonNull RelativeLayout rePhone,
      @NonNull RelativeLayout reWeChatBind, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvWeChatName) {
    this.rootView = rootView;
    this.reAccountName = reAccountName;
    this.rePhone = rePhone;
    this.reWeChatBind = reWeChatBind;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvWeChatName = tvWeChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root pointing at the inflated
    // layout, which is what bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null result breaks out with id still set to that
    // view's ID, and later views are not searched.
    missingId: {
      id = R.id.reAccountName;
      RelativeLayout reAccountName = ViewBindings.findChildViewById(rootView, id);
      if (reAccountName == null) {
        break missingId;
      }

      id = R.id.rePhone;
      RelativeLayout rePhone = ViewBindings.findChildViewById(rootView, id);
      if (rePhone == null) {
        break missingId;
      }

      id = R.id.reWeChatBind;
      RelativeLayout reWeChatBind = ViewBindings.findChildViewById(rootView, id);
      if (reWeChatBind == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWeChatName;
      TextView tvWeChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatName == null) {
        break missingId;
      }

      return new ActivityAccountManagerBinding((LinearLayout) rootView, reAccountName, rePhone,
          reWeChatBind, tvName, tvPhone, tvWeChatName);
    }
    // getResourceName turns the numeric ID into a package:type/name string, so a missing tvPhone
    // yields a message ending in id/tvPhone. It throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
