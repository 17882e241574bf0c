/*
 * Wraps the components_no_items layout, a LinearLayout root holding a button with its icon and
 * label plus a separate text label. It is used standalone through inflate, and
 * ComponentsFavoritesBinding also calls its bind to wrap a child of the favorites layout. bind
 * checks the four required views in order and throws at the first absent one, so a partial layout
 * never yields a binding.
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

public final class ComponentsNoItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView label;

  private ComponentsNoItemsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout button,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached, with no container available for
    // resolving its root layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned root is always this layout and
    // never the parent. A parent must be supplied whenever attachToParent is true.
    View root = inflater.inflate(R.layout.components_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsNoItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked as button, button_icon, button_label, label. The id variable holds the
      // last one tried, so the error names exactly the view that failed.
      id = R.id.button;
      ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This cast requires the root element to be a LinearLayout; any other root type fails here
      // even if all four children were found.
      return new ComponentsNoItemsBinding((LinearLayout) rootView, button, buttonIcon, buttonLabel,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message carries the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
