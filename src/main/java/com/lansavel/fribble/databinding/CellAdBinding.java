/*
 * Typed view holder for the cell_ad layout, pairing the BannerView found under the ad id with the
 * ConstraintLayout root. The root is kept twice, as rootView for getRoot and as main, so callers
 * can use either. inflate feeds bind, and bind either returns a complete binding or throws.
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

import com.lansavel.fribble.Model.Ads.Banner.BannerView;
import com.lansavel.fribble.R;

public final class CellAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView ad;

  @NonNull
  public final ConstraintLayout main;

  private CellAdBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView ad,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.ad = ad;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the same layout root either way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad;
      BannerView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // main is the root itself rather than a lookup, so no id check is needed; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new CellAdBinding((ConstraintLayout) rootView, ad, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
