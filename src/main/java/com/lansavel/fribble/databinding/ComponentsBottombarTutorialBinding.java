/*
 * Holds typed references to the views of the components_bottombar_tutorial layout: five button
 * containers (one of them a ShuffleButtonTutorial), a hand image, a label and the ConstraintLayout
 * root. Callers either inflate the layout, which passes the new root to bind, or call bind on a
 * root they already have. bind looks up every child once, so the fields never change afterwards
 * and none is null. A layout that lacks any of the seven ids fails inside bind rather than later,
 * when the field is used.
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
import com.lansavel.fribble.View.Controllers.Tutorial.Components.ShuffleButtonTutorial;

public final class ComponentsBottombarTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonFavorite;

  @NonNull
  public final LinearLayout buttonFavorites;

  @NonNull
  public final LinearLayout buttonPrevious;

  @NonNull
  public final ShuffleButtonTutorial buttonShuffle;

  @NonNull
  public final LinearLayout buttonSound;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout main;

  private ComponentsBottombarTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonFavorite, @NonNull LinearLayout buttonFavorites,
      @NonNull LinearLayout buttonPrevious, @NonNull ShuffleButtonTutorial buttonShuffle,
      @NonNull LinearLayout buttonSound, @NonNull ImageView hand, @NonNull TextView label,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.buttonFavorites = buttonFavorites;
    this.buttonPrevious = buttonPrevious;
    this.buttonShuffle = buttonShuffle;
    this.buttonSound = buttonSound;
    this.hand = hand;
    this.label = label;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsBottombarTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsBottombarTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is always the layout's own root and
    // can be handed to bind. A given parent only supplies layout params. Attaching is done by
    // addView below, so a true attachToParent needs a non-null parent, or that call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.components_bottombar_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsBottombarTutorialBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With button_previous and label both absent, the
      // search stops at button_previous, and only that name reaches the error.
      id = R.id.button_favorite;
      LinearLayout buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_favorites;
      LinearLayout buttonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.button_previous;
      LinearLayout buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      ShuffleButtonTutorial buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.button_sound;
      LinearLayout buttonSound = ViewBindings.findChildViewById(rootView, id);
      if (buttonSound == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after all seven children are found. A root that
      // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsBottombarTutorialBinding((ConstraintLayout) rootView, buttonFavorite,
          buttonFavorites, buttonPrevious, buttonShuffle, buttonSound, hand, label, main);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
