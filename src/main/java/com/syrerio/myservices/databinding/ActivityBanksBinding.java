/*
 * Binds the banks layout: its back icon, header container and RecyclerView rvBanks become public
 * final fields. inflate creates activity_banks and passes the root to bind, which resolves the
 * three children in order and throws on the first missing one.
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

public final class ActivityBanksBinding implements ViewBinding {
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final RelativeLayout rlHeader;
    public final RecyclerView rvBanks;

    private ActivityBanksBinding(RelativeLayout rootView, ImageView ivBack, RelativeLayout rlHeader, RecyclerView rvBanks) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlHeader = rlHeader;
        this.rvBanks = rvBanks;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBanksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false, so inflate returns the layout root rather than viewGroup; when
     * attachToParent is true the root is added by hand, so viewGroup must then be non-null.
     */
    public static ActivityBanksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_banks, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBanksBinding bind(View rootView) {
        // i always names the view being sought; for example, it is R.id.rvBanks if the icon and
        // header are found but the list is not, so the exception reports that id.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.rlHeader;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (relativeLayout != null) {
                i = R.id.rvBanks;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBanks);
                if (recyclerView != null) {
                    // The cast assumes the layout's root is a RelativeLayout.
                    return new ActivityBanksBinding((RelativeLayout) rootView, imageView, relativeLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
