/*
 * Wraps the components_button_favorites layout: a LinearLayout root and its one required
 * ImageView, icon. inflate creates the views and delegates to bind, while bind alone suits a root
 * that already exists. In either path a missing icon raises an exception, so callers never see a
 * partially filled object.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsButtonFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  private ComponentsButtonFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.icon = icon;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsButtonFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only provides layout params during inflation. It receives the root
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.components_button_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonFavoritesBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is reused as main without any lookup. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ComponentsButtonFavoritesBinding((LinearLayout) rootView, icon, main);
    }
    // Reached only when the icon lookup returned null, so id here is always the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
