/*
 * Binds the item_banks layout, whose root is a RelativeLayout, to nine typed child views. inflate
 * creates the view tree and hands its root to bind. bind resolves every child by id and builds the
 * instance only if all nine are present, otherwise it throws naming the first id missing. The
 * constructor is private, so these static methods are the only way to obtain a binding, and bind
 * also accepts an already inflated item_banks view.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

public final class ItemBanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearAccountNumber;

  @NonNull
  public final LinearLayout linearIban;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountOwnerName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIbanNumber;

  @NonNull
  public final View view;

  private ItemBanksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearAccountNumber, @NonNull LinearLayout linearIban,
      @NonNull RelativeLayout relativeFirst, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountOwnerName, @NonNull TextView tvBankName,
      @NonNull TextView tvIbanNumber, @NonNull View view) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.linearAccountNumber = linearAccountNumber;
    this.linearIban = linearIban;
    this.relativeFirst = relativeFirst;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountOwnerName = tvAccountOwnerName;
    this.tvBankName = tvBankName;
    this.tvIbanNumber = tvIbanNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params come only from the layout file, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done with addView below, so bind always receives the layout's
    // own root, never parent.
    View root = inflater.inflate(R.layout.item_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first id missing in lookup order breaks out with id set to it. For example, if
    // tvBankName is absent, the six earlier lookups pass and the message names tvBankName.
    missingId: {
      id = R.id.ivBank;
      // The generic result of findChildViewById is cast to the declared type at assignment. A view
      // of another class under this id therefore throws ClassCastException instead of breaking.
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linearAccountNumber;
      LinearLayout linearAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountNumber == null) {
        break missingId;
      }

      id = R.id.linearIban;
      LinearLayout linearIban = ViewBindings.findChildViewById(rootView, id);
      if (linearIban == null) {
        break missingId;
      }

      id = R.id.relativeFirst;
      RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountOwnerName;
      TextView tvAccountOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvIbanNumber;
      TextView tvIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout. Otherwise this cast throws after every child was
      // found.
      return new ItemBanksBinding((RelativeLayout) rootView, ivBank, linearAccountNumber,
          linearIban, relativeFirst, tvAccountNumber, tvAccountOwnerName, tvBankName, tvIbanNumber,
          view);
    }
    // getResourceName gives the full resource name for the failed id, which the next line puts
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
