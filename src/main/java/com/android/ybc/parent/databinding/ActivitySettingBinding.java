/*
 * Binds the five named child views of the activity_setting layout, one LinearLayout and four
 * RelativeLayouts, to typed final fields. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind. bind resolves the ids in field order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnExitAccount;

  /**
   * Typed as RelativeLayout, matching the lookup in bind, so callers must use it as a
   * RelativeLayout whatever its prefix suggests.
   */
  @NonNull
  public final RelativeLayout lnService;

  @NonNull
  public final RelativeLayout reAboutUs;

  @NonNull
  public final RelativeLayout reAccountManager;

  @NonNull
  public final RelativeLayout reHide;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnExitAccount, @NonNull RelativeLayout lnService,
      @NonNull RelativeLayout reAboutUs, @NonNull RelativeLayout reAccountManager,
      @NonNull RelativeLayout reHide) {
    this.rootView = rootView;
    this.lnExitAccount = lnExitAccount;
    this.lnService = lnService;
    this.reAboutUs = reAboutUs;
    this.reAccountManager = reAccountManager;
    this.reHide = reHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if reAboutUs is absent, lnExitAccount and lnService are found first, then the break
    // leaves id as R.id.reAboutUs and reAccountManager and reHide are not looked up.
    missingId: {
      id = R.id.lnExitAccount;
      LinearLayout lnExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnExitAccount == null) {
        break missingId;
      }

      id = R.id.lnService;
      RelativeLayout lnService = ViewBindings.findChildViewById(rootView, id);
      if (lnService == null) {
        break missingId;
      }

      id = R.id.reAboutUs;
      RelativeLayout reAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (reAboutUs == null) {
        break missingId;
      }

      id = R.id.reAccountManager;
      RelativeLayout reAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (reAccountManager == null) {
        break missingId;
      }

      id = R.id.reHide;
      RelativeLayout reHide = ViewBindings.findChildViewById(rootView, id);
      if (reHide == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySettingBinding((LinearLayout) rootView, lnExitAccount, lnService, reAboutUs,
          reAccountManager, reHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
