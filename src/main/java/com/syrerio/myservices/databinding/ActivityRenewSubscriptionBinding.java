/*
 * Exposes the back image, the subscription package list and the next label of the
 * activity_renew_subscription layout. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds the three children by ID in turn and builds the binding only if all are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_renew_subscription, built only by bind once every view is found. */
public final class ActivityRenewSubscriptionBinding implements ViewBinding {
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    /**
     * The RecyclerView is bound here without an adapter; setting one is left to the caller.
     */
    public final RecyclerView rvSubscriptionPackages;
    public final TextView tvNext;

    private ActivityRenewSubscriptionBinding(RelativeLayout rootView, ImageView ivBack, RecyclerView rvSubscriptionPackages, TextView tvNext) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvSubscriptionPackages = rvSubscriptionPackages;
        this.tvNext = tvNext;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRenewSubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRenewSubscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached and adds the view by hand when attachToParent is true, so viewGroup
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_renew_subscription, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityRenewSubscriptionBinding bind(View rootView) {
        // i holds the ID being sought. If ivBack is found but rvSubscriptionPackages is not, i is
        // R.id.rvSubscriptionPackages when the throw is reached.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.rvSubscriptionPackages;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSubscriptionPackages);
            if (recyclerView != null) {
                i = R.id.tvNext;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                if (textView != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new ActivityRenewSubscriptionBinding((RelativeLayout) rootView, imageView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
