/*
 * Holds the views of the components_button_shuffle_tutorial layout: a ConstraintLayout root with a
 * View named background and an ImageView named buttonShuffle. inflate produces the tree and routes
 * it through bind. bind requires both children and stops at the first missing one. The resulting
 * fields are final and non-null, and main refers to the root.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsButtonShuffleTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView buttonShuffle;

  @NonNull
  public final ConstraintLayout main;

  private ComponentsButtonShuffleTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView buttonShuffle, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.background = background;
    this.buttonShuffle = buttonShuffle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsButtonShuffleTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonShuffleTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The root is added to it afterwards
    // only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.components_button_shuffle_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonShuffleTutorialBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters for the error: with neither child present, background is the id reported,
      // because its lookup fails first.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      ImageView buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      // Reached only when both children exist. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsButtonShuffleTutorialBinding((ConstraintLayout) rootView, background,
          buttonShuffle, main);
    }
    // getResourceName turns the failing id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
