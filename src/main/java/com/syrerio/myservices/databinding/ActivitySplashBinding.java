/*
 * Exposes the single logo image of the activity_splash layout. The inflate overloads inflate the
 * layout and pass its root to bind, which builds the binding only if the logo is found.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_splash, built only by bind once every view is found. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ImageView ivLogo;
    private final RelativeLayout rootView;

    private ActivitySplashBinding(RelativeLayout rootView, ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached and adds the root by hand only when attachToParent is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int i = R.id.ivLogo;
        // With only one lookup, i only ever holds R.id.ivLogo, so a failure always names the logo.
        // The root must be a RelativeLayout for the cast below.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (imageView != null) {
            return new ActivitySplashBinding((RelativeLayout) rootView, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
