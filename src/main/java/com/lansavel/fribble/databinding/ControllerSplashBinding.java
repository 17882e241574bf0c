/*
 * Wraps the controller_splash layout, whose ConstraintLayout root holds two LinearLayout groups,
 * app and company. Each group has an icon and a label, and a description label sits alongside
 * them. The inflate overloads build the layout and pass its root to bind. bind looks up all seven
 * children in a fixed order and stops with an exception naming the first missing id. getRoot is
 * the only route to the root view, since no other field holds it.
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

public final class ControllerSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout app;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView iconCompany;

  @NonNull
  public final TextView labelApp;

  @NonNull
  public final TextView labelCompany;

  @NonNull
  public final TextView labelDescription;

  private ControllerSplashBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout app,
      @NonNull LinearLayout company, @NonNull ImageView iconApp, @NonNull ImageView iconCompany,
      @NonNull TextView labelApp, @NonNull TextView labelCompany,
      @NonNull TextView labelDescription) {
    this.rootView = rootView;
    this.app = app;
    this.company = company;
    this.iconApp = iconApp;
    this.iconCompany = iconCompany;
    this.labelApp = labelApp;
    this.labelCompany = labelCompany;
    this.labelDescription = labelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent returns a detached splash view whose root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root given to bind is always the splash layout itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.controller_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The containers app and company are checked before their icons and labels. If company and
      // label_app were both missing, company would be reported.
      id = R.id.app;
      LinearLayout app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.company;
      LinearLayout company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.icon_app;
      // findChildViewById searches rootView's descendants, so iconApp resolves whether or not it
      // sits inside the app container.
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_company;
      ImageView iconCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconCompany == null) {
        break missingId;
      }

      id = R.id.label_app;
      TextView labelApp = ViewBindings.findChildViewById(rootView, id);
      if (labelApp == null) {
        break missingId;
      }

      id = R.id.label_company;
      TextView labelCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelCompany == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; all seven children must already have
      // been found.
      return new ControllerSplashBinding((ConstraintLayout) rootView, app, company, iconApp,
          iconCompany, labelApp, labelCompany, labelDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException style as the sibling bindings, carrying the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
