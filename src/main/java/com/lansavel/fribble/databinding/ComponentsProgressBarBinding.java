/*
 * Wraps the components_progress_bar layout, a ConstraintLayout holding three progress bars: back,
 * first and second. The inflate overloads build the layout and pass its root to bind. bind finds
 * the bars in that order and throws on the first that is missing, naming its resource id. No field
 * refers to the root apart from getRoot.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBack;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final ProgressBar progressSecond;

  private ComponentsProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBack, @NonNull ProgressBar progressFirst,
      @NonNull ProgressBar progressSecond) {
    this.rootView = rootView;
    this.progressBack = progressBack;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means nothing is attached and no container resolves the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment follows separately, so bind always
    // receives the layout's own root. attachToParent true demands a non-null parent.
    View root = inflater.inflate(R.layout.components_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absent bar. For example, with progress_first and progress_second
      // both missing, only progress_first is named.
      id = R.id.progress_back;
      ProgressBar progressBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBack == null) {
        break missingId;
      }

      id = R.id.progress_first;
      ProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.progress_second;
      ProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every bar has already been
      // found.
      return new ComponentsProgressBarBinding((ConstraintLayout) rootView, progressBack,
          progressFirst, progressSecond);
    }
    // Turns the id from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
