/*
 * Binds the activity_type_of_user layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each of the twelve required child views by
 * id, and the private constructor stores them with the RelativeLayout root. Callers either call
 * inflate, which ends in bind, or call bind on a view tree they already have. Every field is
 * non-null once an instance exists, because bind throws before constructing if any lookup fails.
 * The fields are final, so a binding stays tied to one view tree.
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

public final class ActivityTypeOfUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final ImageView ivProviderRadio;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserRadio;

  @NonNull
  public final RelativeLayout relativeProvider;

  @NonNull
  public final RelativeLayout relativeUser;

  @NonNull
  public final RelativeLayout rlProvider;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, after every argument has been found. It only stores
   * references.
   */
  private ActivityTypeOfUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProvider, @NonNull ImageView ivProviderRadio,
      @NonNull ImageView ivUser, @NonNull ImageView ivUserRadio,
      @NonNull RelativeLayout relativeProvider, @NonNull RelativeLayout relativeUser,
      @NonNull RelativeLayout rlProvider, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvChooseType, @NonNull TextView tvProvider, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProvider = ivProvider;
    this.ivProviderRadio = ivProviderRadio;
    this.ivUser = ivUser;
    this.ivUserRadio = ivUserRadio;
    this.relativeProvider = relativeProvider;
    this.relativeUser = relativeUser;
    this.rlProvider = rlProvider;
    this.rlUser = rlUser;
    this.tvChooseType = tvChooseType;
    this.tvProvider = tvProvider;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeOfUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeOfUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching. LayoutInflater.inflate with attach
    // true returns the parent rather than the layout root, and bind needs the layout root. parent
    // is still passed so the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.activity_type_of_user, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeOfUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each lookup either succeeds and falls through, or breaks out, skipping the
    // constructor and landing on the throw with id still set to the view not found. Lookups run in
    // field order, so if both ivUser and tvUser are absent, ivUser is the one reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.ivProviderRadio;
      ImageView ivProviderRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderRadio == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivUserRadio;
      ImageView ivUserRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRadio == null) {
        break missingId;
      }

      id = R.id.relativeProvider;
      RelativeLayout relativeProvider = ViewBindings.findChildViewById(rootView, id);
      if (relativeProvider == null) {
        break missingId;
      }

      id = R.id.relativeUser;
      RelativeLayout relativeUser = ViewBindings.findChildViewById(rootView, id);
      if (relativeUser == null) {
        break missingId;
      }

      id = R.id.rlProvider;
      RelativeLayout rlProvider = ViewBindings.findChildViewById(rootView, id);
      if (rlProvider == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvChooseType;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new ActivityTypeOfUserBinding((RelativeLayout) rootView, ivBack, ivProvider,
          ivProviderRadio, ivUser, ivUserRadio, relativeProvider, relativeUser, rlProvider, rlUser,
          tvChooseType, tvProvider, tvUser);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
