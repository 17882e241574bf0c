/*
 * Binds the components_button_previous layout, a LinearLayout root with one required ImageView
 * named icon. inflate produces the views and hands the root to bind. bind validates that icon
 * exists and builds the immutable holder. Callers that already have the root can call bind
 * directly and get the same check.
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

public final class ComponentsButtonPreviousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  private ComponentsButtonPreviousBinding(@NonNull LinearLayout rootView,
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
  public static ComponentsButtonPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsButtonPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind working on the layout root. The optional
    // addView attaches it afterwards and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.components_button_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsButtonPreviousBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // main and rootView are the same instance. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ComponentsButtonPreviousBinding((LinearLayout) rootView, icon, main);
    }
    // The message uses the resolved resource name, which is more readable than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
