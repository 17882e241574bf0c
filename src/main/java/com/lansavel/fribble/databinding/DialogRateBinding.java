/*
 * Gives typed access to the views of the dialog_rate layout, a title, a body and two option rows
 * named yes and no, each row with an image and a text. inflate builds the tree from
 * R.layout.dialog_rate and passes its root to bind. bind looks up each child by id in a fixed
 * order, keeping the id currently being searched for. The first lookup that finds nothing leaves
 * the labeled block, and that id's resource name goes into a NullPointerException. A
 * DialogRateBinding therefore exists only when all eight children were found.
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

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yes;

  @NonNull
  public final ImageView yesImg;

  @NonNull
  public final TextView yesTxt;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ConstraintLayout main, @NonNull LinearLayout no, @NonNull ImageView noImg,
      @NonNull TextView noTxt, @NonNull TextView title, @NonNull LinearLayout yes,
      @NonNull ImageView yesImg, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.body = body;
    this.main = main;
    this.no = no;
    this.noImg = noImg;
    this.noTxt = noTxt;
    this.title = title;
    this.yes = yes;
    this.yesImg = yesImg;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards sends both cases through
    // bind in the same way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // On a missing child, the id is kept so the exception can name the view.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view that was missing; with both
      // no_img and title absent, the message names no_img, because no_img is checked first.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // main is not looked up: it is the root itself cast to ConstraintLayout, so main and
      // getRoot() return the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.no;
      LinearLayout no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.no_txt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes_img;
      ImageView yesImg = ViewBindings.findChildViewById(rootView, id);
      if (yesImg == null) {
        break missingId;
      }

      id = R.id.yes_txt;
      TextView yesTxt = ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      return new DialogRateBinding((ConstraintLayout) rootView, body, main, no, noImg, noTxt, title,
          yes, yesImg, yesTxt);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // name the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
