/*
 * Binds the item_categories layout to its RelativeLayout root and two children: a RoundRectView
 * from the shapeofview library and a TextView. inflate produces the tree and passes it to bind.
 * bind either returns a binding holding both views or throws a NullPointerException naming the
 * first id not found.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectView rrvCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectView rrvCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.rrvCategory = rrvCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards with addView, so the root returned to bind is the
    // layout's own top view, never parent.
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only two lookups run. A missing rrvCategory is reported before tvCategory is even checked.
    missingId: {
      id = R.id.rrvCategory;
      RoundRectView rrvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rrvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Succeeds only when rootView is a RelativeLayout. Otherwise this cast throws
      // ClassCastException.
      return new ItemCategoriesBinding((RelativeLayout) rootView, rrvCategory, tvCategory);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
