/*
 * Wraps the components_snack layout, a ConstraintLayout root holding an icon and a label. Callers
 * inflate it here or pass an existing root to bind. bind looks up the two children in order and
 * throws, naming the first missing id, if either is absent. main is the root itself, so it and
 * getRoot refer to one view.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsSnackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout main;

  private ComponentsSnackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSnackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the snack view comes back detached and its root layout parameters are
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so the binding wraps the snack root rather than the
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.components_snack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSnackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // icon is checked before label, so a layout lacking both reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root element of another type throws a
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsSnackBinding((ConstraintLayout) rootView, icon, label, main);
    }
    // Converts the id of the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
