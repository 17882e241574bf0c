/*
 * Typed view holder for the cell_favorites layout, whose root is a SwipeLayout from the swipe
 * library. bind looks up ten child views by id in a fixed order and stops at the first one
 * missing, then wraps them with the root. The root fills both rootView and swipeToDelete, while
 * main is a child found by id. The constructor is private, so instances come only from inflate and
 * bind, and every field of a returned binding is non-null.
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

import com.daimajia.swipe.SwipeLayout;
import com.lansavel.fribble.R;

public final class CellFavoritesBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconActive;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelDelete;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeLayout swipeToDelete;

  @NonNull
  public final LinearLayout swipeToDeleteButton;

  /**
   * Arguments arrive in the order bind collects them, and swipeToDelete is the same object as
   * rootView.
   */
  private CellFavoritesBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView button, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ImageView iconActive, @NonNull ImageView iconDelete,
      @NonNull TextView label, @NonNull TextView labelDelete, @NonNull ConstraintLayout main,
      @NonNull SwipeLayout swipeToDelete, @NonNull LinearLayout swipeToDeleteButton) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.button = button;
    this.divider = divider;
    this.icon = icon;
    this.iconActive = iconActive;
    this.iconDelete = iconDelete;
    this.label = label;
    this.labelDelete = labelDelete;
    this.main = main;
    this.swipeToDelete = swipeToDelete;
    this.swipeToDeleteButton = swipeToDeleteButton;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step writes id before its lookup, so whichever lookup fails leaves its own id behind
      // for the error message.
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_active;
      ImageView iconActive = ViewBindings.findChildViewById(rootView, id);
      if (iconActive == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_delete;
      TextView labelDelete = ViewBindings.findChildViewById(rootView, id);
      if (labelDelete == null) {
        break missingId;
      }

      // main is searched for among the root's children by id, unlike cell_ad or cell_recent, where
      // main is the root itself.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root doubles as swipeToDelete, so this step neither changes id nor can break out; a
      // root that is not a SwipeLayout throws ClassCastException.
      SwipeLayout swipeToDelete = (SwipeLayout) rootView;

      id = R.id.swipeToDelete_button;
      LinearLayout swipeToDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeToDeleteButton == null) {
        break missingId;
      }

      return new CellFavoritesBinding((SwipeLayout) rootView, bottomWrapper, button, divider, icon,
          iconActive, iconDelete, label, labelDelete, main, swipeToDelete, swipeToDeleteButton);
    }
    // Example: if icon_active is absent, id still equals R.id.icon_active here, and
    // getResourceName yields a name in the package:id/icon_active form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
