/*
 * Exposes the back image and the results list of the activity_search_results layout. The inflate
 * overloads inflate the layout and hand the root to bind, which requires both children. When
 * either lookup fails, bind throws and names the missing ID.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_search_results, built only by bind once every view is found. */
public final class ActivitySearchResultsBinding implements ViewBinding {
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final RecyclerView rvSearchResults;

    private ActivitySearchResultsBinding(RelativeLayout rootView, ImageView ivBack, RecyclerView rvSearchResults) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvSearchResults = rvSearchResults;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySearchResultsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySearchResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches. The root is added to viewGroup by hand only when
        // attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_search_results, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySearchResultsBinding bind(View rootView) {
        // i is set before each lookup, so the throw reports R.id.ivBack if the back image is
        // absent, and R.id.rvSearchResults if only the list is absent.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.rvSearchResults;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSearchResults);
            if (recyclerView != null) {
                // Requires the root to be a RelativeLayout, or the cast throws.
                return new ActivitySearchResultsBinding((RelativeLayout) rootView, imageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
