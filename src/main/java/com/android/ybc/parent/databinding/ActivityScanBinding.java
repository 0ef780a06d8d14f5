/*
 * Binds the activity_scan layout, whose only required child is the ZXingView with id zxingview, to
 * a typed field. inflate produces the root and passes it to bind, which either returns the binding
 * or throws naming the missing id.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.ybc.parent.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attaching, when asked,
    // happens through addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can name it; with a single
    // lookup it can only be R.id.zxingview when the block is left.
    int id;
    missingId: {
      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only when zxingview was found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityScanBinding((LinearLayout) rootView, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
