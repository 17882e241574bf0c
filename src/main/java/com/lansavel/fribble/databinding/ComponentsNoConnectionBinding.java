/*
 * Wraps the components_no_connection layout so callers hold typed references to its image, its try
 * button, and the two text labels. The inflate overloads create the layout and delegate to bind,
 * and bind can also take a root that was inflated elsewhere. Each required child is looked up in
 * turn, and the first missing one ends binding with an exception naming its resource id. The root
 * must be a LinearLayout: both getRoot and main hand back that same view.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsNoConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ConstraintLayout buttonTry;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelButtonPlay;

  /**
   * This is the root view itself, not a child, so it carries the same reference that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  private ComponentsNoConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animation, @NonNull ConstraintLayout buttonTry, @NonNull TextView label,
      @NonNull TextView labelButtonPlay, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.animation = animation;
    this.buttonTry = buttonTry;
    this.label = label;
    this.labelButtonPlay = labelButtonPlay;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the binding always wraps the inflated
    // layout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.components_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsNoConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order animation, button_try, label, label_button_play. When several are
      // absent, only the first is reported.
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button_try;
      ConstraintLayout buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_button_play;
      TextView labelButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (labelButtonPlay == null) {
        break missingId;
      }

      // Cast rather than looked up, because main is the root. If the layout's root element is not
      // a LinearLayout, this throws a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ComponentsNoConnectionBinding((LinearLayout) rootView, animation, buttonTry, label,
          labelButtonPlay, main);
    }
    // getResourceName converts the stored id of the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
