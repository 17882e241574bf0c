/*
 * Gives typed access to the views of the controller_tutorial layout: inflate builds the tree and
 * hands its root to bind, which finds the bottomBar child and wraps it with the root in one
 * immutable object. bind returns a full binding or throws.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Tutorial.Components.BottomBarTutorial;

public final class ControllerTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBarTutorial bottomBar;

  private ControllerTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarTutorial bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached to nothing and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards; parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.controller_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTutorialBinding bind(@NonNull View rootView) {
    // On a missing child, the id is kept so the exception can name the view.
    int id;
    missingId: {
      BottomBarTutorial bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
      if (bottomBar == null) {
        id = R.id.bottomBar;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ControllerTutorialBinding((ConstraintLayout) rootView, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
