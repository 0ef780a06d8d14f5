/*
 * Holds typed references to the views of the activity_recovery_details layout, so callers reach
 * them without repeated lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or hand an already inflated root straight to bind. bind looks up fifteen child
 * views by id in a fixed order. It builds an instance only when every one of them is found, and
 * otherwise throws a NullPointerException naming the first absent id. The instance keeps no other
 * state, and getRoot returns the root view given to bind, typed as LinearLayout.
 */
package com.android.ybc.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ybc.parent.R;

public final class ActivityRecoveryDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of another type fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null for the life of the instance, because the
   * constructor is only reached after bind has found each view.
   */
  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgTrain;

  @NonNull
  public final LinearLayout lnComplete;

  @NonNull
  public final LinearLayout lnOther;

  @NonNull
  public final LinearLayout lnTrainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final RecyclerView recyclerTrainContent;

  @NonNull
  public final TextView tvCompleteContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTrainContent;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances only come from bind, which guarantees every argument was found under the
   * same root.
   */
  private ActivityRecoveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgComplete, @NonNull ImageView imgOther, @NonNull ImageView imgTrain,
      @NonNull LinearLayout lnComplete, @NonNull LinearLayout lnOther,
      @NonNull LinearLayout lnTrainContent, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerOther, @NonNull RecyclerView recyclerTrainContent,
      @NonNull TextView tvCompleteContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvOtherContent, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTrainContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgComplete = imgComplete;
    this.imgOther = imgOther;
    this.imgTrain = imgTrain;
    this.lnComplete = lnComplete;
    this.lnOther = lnOther;
    this.lnTrainContent = lnTrainContent;
    this.recycler = recycler;
    this.recyclerOther = recyclerOther;
    this.recyclerTrainContent = recyclerTrainContent;
    this.tvCompleteContent = tvCompleteContent;
    this.tvCreateTime = tvCreateTime;
    this.tvOtherContent = tvOtherContent;
    this.tvTeacherName = tvTeacherName;
    this.tvTrainContent = tvTrainContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityRecoveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always with
    // attachToRoot false. Attaching is then done here explicitly, and the view returned is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_recovery_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below the root rather than
   * the root itself. They run in field order, so the error names the earliest missing id.
   */
  @NonNull
  public static ActivityRecoveryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if imgComplete is found but imgOther is not, id still holds R.id.imgOther when the
    // break fires, so the message names imgOther and the thirteen later lookups never run.
    missingId: {
      id = R.id.imgComplete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgTrain;
      ImageView imgTrain = ViewBindings.findChildViewById(rootView, id);
      if (imgTrain == null) {
        break missingId;
      }

      id = R.id.lnComplete;
      LinearLayout lnComplete = ViewBindings.findChildViewById(rootView, id);
      if (lnComplete == null) {
        break missingId;
      }

      id = R.id.lnOther;
      LinearLayout lnOther = ViewBindings.findChildViewById(rootView, id);
      if (lnOther == null) {
        break missingId;
      }

      id = R.id.lnTrainContent;
      LinearLayout lnTrainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnTrainContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerOther;
      RecyclerView recyclerOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOther == null) {
        break missingId;
      }

      id = R.id.recyclerTrainContent;
      RecyclerView recyclerTrainContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrainContent == null) {
        break missingId;
      }

      id = R.id.tvCompleteContent;
      TextView tvCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOtherContent;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTrainContent;
      TextView tvTrainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainContent == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned a view; the cast to LinearLayout is the
      // last step that can fail.
      return new ActivityRecoveryDetailsBinding((LinearLayout) rootView, imgComplete, imgOther,
          imgTrain, lnComplete, lnOther, lnTrainContent, recycler, recyclerOther,
          recyclerTrainContent, tvCompleteContent, tvCreateTime, tvOtherContent, tvTeacherName,
          tvTrainContent, tvType);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // exception message is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
