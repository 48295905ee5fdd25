/*
 * Binds the item_subscription_packages layout: a RelativeLayout root with ivRadio, rlPackage,
 * rrvPackage and three TextViews. The two inflate overloads both end in bind, which can also be
 * called on an existing tree. bind resolves all six ids in a fixed order and only then calls the
 * private constructor. A missing child ends bind with a NullPointerException carrying the resource
 * name, so a binding that exists always has every field set.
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemSubscriptionPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final RelativeLayout rlPackage;

  @NonNull
  public final RoundRectView rrvPackage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemSubscriptionPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRadio, @NonNull RelativeLayout rlPackage,
      @NonNull RoundRectView rrvPackage, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.rlPackage = rlPackage;
    this.rrvPackage = rrvPackage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches the view here. Attaching is done below with addView, so bind
    // receives the layout root, not parent.
    View root = inflater.inflate(R.layout.item_subscription_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPackagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that failed.
    // For example, if tvDescription is missing, ivRadio, rlPackage and rrvPackage are found and id
    // is left at R.id.tvDescription.
    missingId: {
      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.rlPackage;
      RelativeLayout rlPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlPackage == null) {
        break missingId;
      }

      id = R.id.rrvPackage;
      RoundRectView rrvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rrvPackage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The arguments are positional and the three TextViews share a type. Swapping tvName and
      // tvPrice would compile but bind each field to the wrong view.
      return new ItemSubscriptionPackagesBinding((RelativeLayout) rootView, ivRadio, rlPackage,
          rrvPackage, tvDescription, tvName, tvPrice);
    }
    // Builds the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
