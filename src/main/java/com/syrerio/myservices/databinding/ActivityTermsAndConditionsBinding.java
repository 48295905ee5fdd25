/*
 * Exposes the back image and the terms text of the activity_terms_and_conditions layout. The
 * inflate overloads inflate the layout and hand the root to bind. bind requires both children and
 * otherwise throws, naming the first missing ID.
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

/** Binding for activity_terms_and_conditions, built only by bind once every view is found. */
public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final TextView tvTermsAndConditions;

    private ActivityTermsAndConditionsBinding(RelativeLayout rootView, ImageView ivBack, TextView tvTermsAndConditions) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates unattached, adding the root to viewGroup only when attachToParent is
        // true; viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_terms_and_conditions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTermsAndConditionsBinding bind(View rootView) {
        // i is set before each lookup, so if the back image is found but the text view is not, the
        // message names tvTermsAndConditions.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.tvTermsAndConditions;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTermsAndConditions);
            if (textView != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new ActivityTermsAndConditionsBinding((RelativeLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
