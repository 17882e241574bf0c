/*
 * Wraps the components_favorites layout so callers get typed references to its views instead of
 * looking each one up: the dismiss button, the favorites and recents labels and lists, the search
 * box and its container, and the nested no-items panel. A caller either inflates the layout here
 * or hands an already inflated root to bind. Both routes end in bind, which looks up every
 * required child in a fixed order and stops with an exception at the first one that is absent. The
 * no-items child is wrapped by ComponentsNoItemsBinding.bind, so its own required views must also
 * be present for this binding to succeed.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonDismiss;

  @NonNull
  public final ImageView buttonDismissIcon;

  @NonNull
  public final TextView buttonDismissLabel;

  @NonNull
  public final TextView labelFavorites;

  @NonNull
  public final TextView labelRecents;

  @NonNull
  public final ComponentsNoItemsBinding layoutNoItems;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerFavorites;

  @NonNull
  public final RecyclerView recyclerRecents;

  @NonNull
  public final EditText search;

  private ComponentsFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonDismiss, @NonNull ImageView buttonDismissIcon,
      @NonNull TextView buttonDismissLabel, @NonNull TextView labelFavorites,
      @NonNull TextView labelRecents, @NonNull ComponentsNoItemsBinding layoutNoItems,
      @NonNull ConstraintLayout layoutSearch, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerFavorites, @NonNull RecyclerView recyclerRecents,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonDismissIcon = buttonDismissIcon;
    this.buttonDismissLabel = buttonDismissLabel;
    this.labelFavorites = labelFavorites;
    this.labelRecents = labelRecents;
    this.layoutNoItems = layoutNoItems;
    this.layoutSearch = layoutSearch;
    this.main = main;
    this.recyclerFavorites = recyclerFavorites;
    this.recyclerRecents = recyclerRecents;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the inflater has no container to resolve
    // the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so the
    // returned binding wraps the inflated layout rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.components_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both label_recents and search
      // were absent, the exception would name label_recents.
      id = R.id.button_dismiss;
      ConstraintLayout buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_dismiss_icon;
      ImageView buttonDismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismissIcon == null) {
        break missingId;
      }

      id = R.id.button_dismiss_label;
      TextView buttonDismissLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismissLabel == null) {
        break missingId;
      }

      id = R.id.label_favorites;
      TextView labelFavorites = ViewBindings.findChildViewById(rootView, id);
      if (labelFavorites == null) {
        break missingId;
      }

      id = R.id.label_recents;
      TextView labelRecents = ViewBindings.findChildViewById(rootView, id);
      if (labelRecents == null) {
        break missingId;
      }

      id = R.id.layout_no_items;
      View layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }
      // Binding the nested panel happens before layout_search and the lists are checked. A view
      // missing inside the no-items layout therefore throws from that call, with that layout's own
      // id in the message.
      ComponentsNoItemsBinding binding_layoutNoItems = ComponentsNoItemsBinding.bind(layoutNoItems);

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // No lookup is made here because main is the root itself; the cast requires the layout's
      // root element to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_favorites;
      RecyclerView recyclerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorites == null) {
        break missingId;
      }

      id = R.id.recycler_recents;
      RecyclerView recyclerRecents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecents == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ComponentsFavoritesBinding((ConstraintLayout) rootView, buttonDismiss,
          buttonDismissIcon, buttonDismissLabel, labelFavorites, labelRecents,
          binding_layoutNoItems, layoutSearch, main, recyclerFavorites, recyclerRecents, search);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that expects a missing view has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
