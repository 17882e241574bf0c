/*
 * Wraps the components_waiting layout, whose children include a BannerView, an icon inside its
 * box, a label, a ProgressbarComponent and a standard ProgressBar. The inflate overloads create
 * the layout and delegate to bind, which fetches all six children in order. The first one missing
 * ends binding with an exception naming its id. Because the lookup assigns straight into typed
 * locals, a view found under an id but of another class fails at that assignment rather than
 * later.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.Model.Ads.Banner.BannerView;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Controllers.Game.Components.Waiting.ProgressbarComponent;

public final class ComponentsWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ConstraintLayout boxIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressbarComponent progress;

  @NonNull
  public final ProgressBar progressWaiting;

  private ComponentsWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
      @NonNull ConstraintLayout boxIcon, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ProgressbarComponent progress, @NonNull ProgressBar progressWaiting) {
    this.rootView = rootView;
    this.banner = banner;
    this.boxIcon = boxIcon;
    this.icon = icon;
    this.label = label;
    this.progress = progress;
    this.progressWaiting = progressWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view detached, with no container resolving its root layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the waiting layout. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.components_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsWaitingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById returns a generic type matched to the local variable, so a view with
      // this id that is not a BannerView would throw a ClassCastException at this assignment.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.box_icon;
      ConstraintLayout boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      // Like banner, this relies on the view under progress being a ProgressbarComponent; the null
      // check only covers absence, not a wrong type.
      ProgressbarComponent progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_waiting;
      ProgressBar progressWaiting = ViewBindings.findChildViewById(rootView, id);
      if (progressWaiting == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout for
      // this cast.
      return new ComponentsWaitingBinding((ConstraintLayout) rootView, banner, boxIcon, icon, label,
          progress, progressWaiting);
    }
    // The id still holds the value of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
