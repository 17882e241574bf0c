/*
 * Exposes the views of the components_button_refresh layout: the LinearLayout root and one
 * required ImageView, icon. inflate creates the tree and routes its root through bind. bind is
 * also the entry point for a root inflated elsewhere. Since bind throws when icon is absent, every
 * instance carries a non-null icon.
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

public final class ComponentsButtonRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  private ComponentsButtonRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout main) {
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
  public static ComponentsButtonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root. The parent gets it
    // through addView only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.components_button_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonRefreshBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than searched. Any root type other than LinearLayout gives
      // ClassCastException at this point.
      LinearLayout main = (LinearLayout) rootView;

      return new ComponentsButtonRefreshBinding((LinearLayout) rootView, icon, main);
    }
    // With a single lookup, id can only be the icon id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
