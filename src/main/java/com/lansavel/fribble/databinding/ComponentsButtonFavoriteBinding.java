/*
 * Gives typed access to the components_button_favorite layout, whose LinearLayout root holds one
 * required ImageView, icon. inflate builds the view tree and passes its root to bind. bind can
 * also wrap a root inflated elsewhere. Both paths end in the same check, so an instance exists
 * only when icon was found.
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

public final class ComponentsButtonFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  private ComponentsButtonFavoriteBinding(@NonNull LinearLayout rootView,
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
  public static ComponentsButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root and not the parent. addView
    // then attaches it only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.components_button_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonFavoriteBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as main. A root of any type other than LinearLayout throws
      // ClassCastException here, after the icon lookup has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      return new ComponentsButtonFavoriteBinding((LinearLayout) rootView, icon, main);
    }
    // icon is the only id tried, so this message can only name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
