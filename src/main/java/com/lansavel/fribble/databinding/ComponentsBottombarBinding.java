/*
 * Typed view holder for the components_bottombar layout, binding five custom bar buttons
 * (favorite, favorites, previous, shuffle, sound) under a ConstraintLayout root that is also
 * exposed as main. inflate creates the tree, and bind checks the buttons by id in a fixed order,
 * returning only when all five are found. The constructor is private, so every binding that exists
 * holds non-null references to each button.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Components.Bar.Buttons.FavoriteButton;
import com.lansavel.fribble.View.Components.Bar.Buttons.FavoritesButton;
import com.lansavel.fribble.View.Components.Bar.Buttons.PreviousButton;
import com.lansavel.fribble.View.Components.Bar.Buttons.ShuffleButton;
import com.lansavel.fribble.View.Components.Bar.Buttons.SoundButton;

public final class ComponentsBottombarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FavoriteButton buttonFavorite;

  @NonNull
  public final FavoritesButton buttonFavorites;

  @NonNull
  public final PreviousButton buttonPrevious;

  @NonNull
  public final ShuffleButton buttonShuffle;

  @NonNull
  public final SoundButton buttonSound;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Parameters mirror the order of bind's lookups, and main is the same object as rootView.
   */
  private ComponentsBottombarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavoriteButton buttonFavorite, @NonNull FavoritesButton buttonFavorites,
      @NonNull PreviousButton buttonPrevious, @NonNull ShuffleButton buttonShuffle,
      @NonNull SoundButton buttonSound, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.buttonFavorites = buttonFavorites;
    this.buttonPrevious = buttonPrevious;
    this.buttonShuffle = buttonShuffle;
    this.buttonSound = buttonSound;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.components_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsBottombarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup's declared type must match the view class in the layout; a type mismatch
      // surfaces as a ClassCastException, while a missing id jumps to the error below.
      id = R.id.button_favorite;
      FavoriteButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_favorites;
      FavoritesButton buttonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.button_previous;
      PreviousButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      ShuffleButton buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.button_sound;
      SoundButton buttonSound = ViewBindings.findChildViewById(rootView, id);
      if (buttonSound == null) {
        break missingId;
      }

      // The root is reused as main, so this step cannot break out and leaves id at button_sound.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsBottombarBinding((ConstraintLayout) rootView, buttonFavorite,
          buttonFavorites, buttonPrevious, buttonShuffle, buttonSound, main);
    }
    // Example: if the sound button is absent but the other four are present, id equals
    // R.id.button_sound here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
