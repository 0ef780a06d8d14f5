/*
 * Gives typed access to a test center layout: a root LinearLayout and four ImageViews. Both
 * inflate overloads build the tree and call bind. bind resolves each image by id and returns an
 * instance, or throws naming the first missing id.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivityTestCenterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFour;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  /**
   * The parameters are in the same alphabetical order as the fields, not the numeric order of
   * their names.
   */
  private ActivityTestCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFour,
      @NonNull ImageView imgOne, @NonNull ImageView imgThree, @NonNull ImageView imgTwo) {
    this.rootView = rootView;
    this.imgFour = imgFour;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachToParent true calls addView on parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_test_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically: imgFour, imgOne, imgThree, imgTwo. If both imgOne and imgTwo
      // are missing, the error names imgOne because it is checked first.
      id = R.id.imgFour;
      ImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTestCenterBinding((LinearLayout) rootView, imgFour, imgOne, imgThree,
          imgTwo);
    }
    // id holds the failing lookup's id; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
