/*
 * Typed view holder for the components_ad_banner layout, exposing a RelativeLayout found by the
 * bannerView id and the ConstraintLayout root, which is also exposed as main. inflate produces the
 * view tree and bind validates it, returning a complete binding or throwing when bannerView is
 * absent.
 */
package com.lansavel.fribble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansavel.fribble.R;

public final class ComponentsAdBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final ConstraintLayout main;

  private ComponentsAdBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // addView below does the attaching when asked, so a null parent must come with false.
    View root = inflater.inflate(R.layout.components_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsAdBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bannerView;
      RelativeLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // main reuses the root rather than a lookup, so it cannot be missing; the cast fails with
      // ClassCastException if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ComponentsAdBannerBinding((ConstraintLayout) rootView, bannerView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
