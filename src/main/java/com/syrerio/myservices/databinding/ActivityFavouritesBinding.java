/*
 * Gives typed access to the views of activity_favourites under a RelativeLayout root: a back
 * image, a list and a LinearLayout named linearNoData. bind resolves the three IDs in order and
 * only builds the binding when all exist. Both the list and linearNoData are required, and the
 * binding sets no visibility on either, so which one shows is left to the caller.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_favourites, built only by bind once every view is found. */
public final class ActivityFavouritesBinding implements ViewBinding {
    public final ImageView ivBack;
    public final LinearLayout linearNoData;
    private final RelativeLayout rootView;
    public final RecyclerView rvFavourites;

    private ActivityFavouritesBinding(RelativeLayout rootView, ImageView ivBack, LinearLayout linearNoData, RecyclerView rvFavourites) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.linearNoData = linearNoData;
        this.rvFavourites = rvFavourites;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFavouritesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; attaching happens through addView only
     * when attachToParent is true, which needs a non-null viewGroup.
     */
    public static ActivityFavouritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_favourites, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the ID being searched. With ivBack present but linearNoData absent, the exception
     * names linearNoData and rvFavourites is never looked up.
     */
    public static ActivityFavouritesBinding bind(View rootView) {
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.linearNoData;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearNoData);
            if (linearLayout != null) {
                i = R.id.rvFavourites;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvFavourites);
                if (recyclerView != null) {
                    // The cast of the root to RelativeLayout happens only after all three views
                    // are found.
                    return new ActivityFavouritesBinding((RelativeLayout) rootView, imageView, linearLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
