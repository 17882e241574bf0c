/*
 * Binds the components_button_shuffle_pressed layout: a ConstraintLayout root holding a single
 * required ImageView, buttonShuffle. inflate builds the views and delegates to bind. bind can also
 * wrap a root obtained some other way. An instance is returned only when buttonShuffle exists
 * under the root, and main is the root itself.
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

public final class ComponentsButtonShufflePressedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonShuffle;

  @NonNull
  public final ConstraintLayout main;

  private ComponentsButtonShufflePressedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonShuffle, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.buttonShuffle = buttonShuffle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsButtonShufflePressedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonShufflePressedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root, which bind needs.
    // Attaching via addView happens only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.components_button_shuffle_pressed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonShufflePressedBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.button_shuffle;
      ImageView buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      // The root itself becomes main. Any root type other than ConstraintLayout triggers
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsButtonShufflePressedBinding((ConstraintLayout) rootView, buttonShuffle,
          main);
    }
    // button_shuffle is the only id looked up, so it is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
