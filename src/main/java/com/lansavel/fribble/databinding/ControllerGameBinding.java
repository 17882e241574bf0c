/*
 * Wraps the controller_game layout, a ConstraintLayout that holds a bottom bar, a favorites panel,
 * a waiting overlay, a no-connection view and a WebView. Apart from WebView, each child is typed
 * as a project view class. Callers inflate here or bind an existing root. bind resolves the
 * children in a fixed order and throws at the first absent one. main is the root itself, so no
 * lookup is needed for it.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Components.Bar.BottomBar;
import com.lansavel.fribble.View.Components.Widgets.NoConnectionView;
import com.lansavel.fribble.View.Controllers.Game.Components.Favorites.FavoritesView;
import com.lansavel.fribble.View.Controllers.Game.Components.Waiting.WaitingLayout;

public final class ControllerGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FavoritesView favorites;

  @NonNull
  public final WaitingLayout layoutWaiting;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NoConnectionView viewNoConnection;

  @NonNull
  public final WebView webView;

  private ControllerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FavoritesView favorites,
      @NonNull WaitingLayout layoutWaiting, @NonNull ConstraintLayout main,
      @NonNull NoConnectionView viewNoConnection, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.favorites = favorites;
    this.layoutWaiting = layoutWaiting;
    this.main = main;
    this.viewNoConnection = viewNoConnection;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the game layout comes back detached with its root layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately, so the binding wraps the game root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids bottomBar and webView are camelCase while the others use underscores; the R.id
      // names must match the layout exactly.
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.favorites;
      // Assigning to the FavoritesView local casts the found view, so a different class under this
      // id fails here with a ClassCastException.
      FavoritesView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      WaitingLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      // A cast instead of a lookup, placed between lookups; it throws if the layout's root element
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.view_no_connection;
      NoConnectionView viewNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (viewNoConnection == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ControllerGameBinding((ConstraintLayout) rootView, bottomBar, favorites,
          layoutWaiting, main, viewNoConnection, webView);
    }
    // Converts the id left from the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
