/*
 * Binds the popup_loading layout, whose RelativeLayout root holds one ProgressBar exposed as
 * progressPar. inflate builds the tree from the layout resource and hands it to bind, which looks
 * up that one child and throws if it is absent.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

public final class PopupLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressPar;

  private PopupLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressPar) {
    this.rootView = rootView;
    this.progressPar = progressPar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With only one view to find, id can only hold R.id.progressPar when the block is left.
    missingId: {
      id = R.id.progressPar;
      ProgressBar progressPar = ViewBindings.findChildViewById(rootView, id);
      if (progressPar == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new PopupLoadingBinding((RelativeLayout) rootView, progressPar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
