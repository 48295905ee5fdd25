/*
 * Binds the item_product_image layout to its RelativeLayout root plus three children: ivImage,
 * ivRemove and ivProduct, which is typed as a RoundRectView rather than an ImageView. inflate
 * creates the view tree and passes it to bind. bind resolves the three ids in order and throws a
 * NullPointerException on the first one absent.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed RoundRectView, so ImageView methods are not available on it without a cast.
   */
  @NonNull
  public final RoundRectView ivProduct;

  @NonNull
  public final ImageView ivRemove;

  private ItemProductImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundRectView ivProduct, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivProduct = ivProduct;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens with addView so that bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      // The declared type drives the cast of the lookup result. A plain ImageView under ivProduct
      // would throw ClassCastException here rather than break.
      RoundRectView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemProductImageBinding((RelativeLayout) rootView, ivImage, ivProduct, ivRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
