/*
 * Binds the popup_trems_and_conditions layout, a RelativeLayout root holding a header
 * RelativeLayout and two TextViews, tvAccept and tvTermsAndConditions. inflate builds the tree
 * without attaching it, adds it to parent only on request, then calls bind. bind fetches the three
 * children by id and stores them in final fields. Either every field is set or bind throws an
 * exception that names the view it could not find.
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

public final class PopupTremsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvTermsAndConditions;

  private PopupTremsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeHeader, @NonNull TextView tvAccept,
      @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.relativeHeader = relativeHeader;
    this.tvAccept = tvAccept;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTremsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTremsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; with true it would return
    // parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.popup_trems_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTremsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order header, accept, terms; if several are absent, only the first in
    // that order is reported.
    missingId: {
      id = R.id.relativeHeader;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeHeader == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new PopupTremsAndConditionsBinding((RelativeLayout) rootView, relativeHeader, tvAccept,
          tvTermsAndConditions);
    }
    // For example, if tvAccept is absent, id holds R.id.tvAccept and the message ends with its
    // full name of the form package:id/tvAccept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
