/*
 * Wraps the popup_choose_language layout so callers reach its root RelativeLayout, two ImageViews,
 * two RelativeLayout rows and a save TextView through typed fields instead of repeated id lookups.
 * Callers either use inflate, which builds the tree and then passes it to bind, or they pass a
 * tree that is already inflated straight to bind. bind resolves every field once and keeps it in a
 * final field, so a view swapped into the tree later is not picked up.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

public final class PopupChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArabic;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final RelativeLayout relativeArabic;

  @NonNull
  public final RelativeLayout relativeEnglish;

  @NonNull
  public final TextView tvSave;

  private PopupChooseLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArabic,
      @NonNull ImageView ivEnglish, @NonNull RelativeLayout relativeArabic,
      @NonNull RelativeLayout relativeEnglish, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivArabic = ivArabic;
    this.ivEnglish = ivEnglish;
    this.relativeArabic = relativeArabic;
    this.relativeEnglish = relativeEnglish;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned on its own and no container supplies
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so parent only supplies layout
    // params and bind always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.popup_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found;
    // the views after it are not searched.
    missingId: {
      id = R.id.ivArabic;
      ImageView ivArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivArabic == null) {
        break missingId;
      }

      id = R.id.ivEnglish;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.relativeArabic;
      RelativeLayout relativeArabic = ViewBindings.findChildViewById(rootView, id);
      if (relativeArabic == null) {
        break missingId;
      }

      id = R.id.relativeEnglish;
      RelativeLayout relativeEnglish = ViewBindings.findChildViewById(rootView, id);
      if (relativeEnglish == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new PopupChooseLanguageBinding((RelativeLayout) rootView, ivArabic, ivEnglish,
          relativeArabic, relativeEnglish, tvSave);
    }
    // The resource name has the form package:type/entry, for example
    // com.syrerio.myservices:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of yielding a binding whose @NonNull fields hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
