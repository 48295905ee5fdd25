/*
 * Binds the views of the activity_service_details layout: a back image, a service image, a Google
 * Maps MapView and ten TextViews, including the edit and delete labels. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all thirteen children by ID in a
 * fixed order and calls the private constructor only when every one is present. The first missing
 * view ends the search with an exception that names it.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;
import com.google.android.gms.maps.MapView;

/** Binding for activity_service_details, built only by bind once every view is found. */
public final class ActivityServiceDetailsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final ImageView ivImage;
    /**
     * Only bound here; this class makes no calls on the MapView.
     */
    public final MapView mapView;
    private final RelativeLayout rootView;
    public final TextView tvCategory;
    public final TextView tvCity;
    public final TextView tvDelete;
    public final TextView tvDescription;
    public final TextView tvEdit;
    public final TextView tvEmployeeNumber;
    public final TextView tvOwnerName;
    public final TextView tvPrice;
    public final TextView tvProviderNumber;
    public final TextView tvTitle;

    /**
     * Ten TextView parameters share one type, so their order must match the argument order in
     * bind. A swap still compiles but binds labels to the wrong fields.
     */
    private ActivityServiceDetailsBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivImage, MapView mapView, TextView tvCategory, TextView tvCity, TextView tvDelete, TextView tvDescription, TextView tvEdit, TextView tvEmployeeNumber, TextView tvOwnerName, TextView tvPrice, TextView tvProviderNumber, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.mapView = mapView;
        this.tvCategory = tvCategory;
        this.tvCity = tvCity;
        this.tvDelete = tvDelete;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvEmployeeNumber = tvEmployeeNumber;
        this.tvOwnerName = tvOwnerName;
        this.tvPrice = tvPrice;
        this.tvProviderNumber = tvProviderNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityServiceDetailsBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so no layout params come from a container and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityServiceDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false to the inflater even when attaching, then adds the root below;
        // attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_service_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityServiceDetailsBinding bind(View rootView) {
        // i always holds the ID now being looked up, so on the first null result the nested ifs
        // end in the throw with i pointing at that view. For example, if both images and the map
        // are found but tvCategory is absent, i is R.id.tvCategory and the message names it.
        int i = R.id.ivBack;
        // findChildViewById returns null when no view under rootView has the ID. Casting that null
        // is allowed, so the null check right after decides.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.ivImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (imageView2 != null) {
                i = R.id.mapView;
                // If a view with this ID is not a MapView, the cast throws ClassCastException
                // before the null check is reached.
                MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                if (mapView != null) {
                    i = R.id.tvCategory;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
                    if (textView != null) {
                        i = R.id.tvCity;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCity);
                        if (textView2 != null) {
                            i = R.id.tvDelete;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                            if (textView3 != null) {
                                i = R.id.tvDescription;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                                if (textView4 != null) {
                                    i = R.id.tvEdit;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEdit);
                                    if (textView5 != null) {
                                        i = R.id.tvEmployeeNumber;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmployeeNumber);
                                        if (textView6 != null) {
                                            i = R.id.tvOwnerName;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOwnerName);
                                            if (textView7 != null) {
                                                i = R.id.tvPrice;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrice);
                                                if (textView8 != null) {
                                                    i = R.id.tvProviderNumber;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProviderNumber);
                                                    if (textView9 != null) {
                                                        i = R.id.tvTitle;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                        if (textView10 != null) {
                                                            // The root must itself be a RelativeLayout; any
                                                            // other type throws ClassCastException here, after
                                                            // all thirteen lookups succeeded.
                                                            return new ActivityServiceDetailsBinding((RelativeLayout) rootView, imageView, imageView2, mapView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName expands i into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
