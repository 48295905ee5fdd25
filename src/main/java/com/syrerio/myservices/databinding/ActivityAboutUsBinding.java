/*
 * Wraps the about-us layout as a ViewBinding with typed references to its back icon, header
 * container and text view. inflate creates the activity_about_us layout and passes its root to
 * bind, which looks up the three children by id and throws on the first one missing.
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

public final class ActivityAboutUsBinding implements ViewBinding {
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final RelativeLayout rlHeader;
    public final TextView tvAboutUs;

    /**
     * Private, so every instance comes from bind after all three lookups succeeded, and no field
     * is ever null.
     */
    private ActivityAboutUsBinding(RelativeLayout rootView, ImageView ivBack, RelativeLayout rlHeader, TextView tvAboutUs) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlHeader = rlHeader;
        this.tvAboutUs = tvAboutUs;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root, which bind needs, while
        // viewGroup can still supply layout params; when attachToParent is true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        // i holds the id being looked up, so the throw names the first missing view; for example,
        // it names tvAboutUs when only that view is absent.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.rlHeader;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (relativeLayout != null) {
                i = R.id.tvAboutUs;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAboutUs);
                if (textView != null) {
                    return new ActivityAboutUsBinding((RelativeLayout) rootView, imageView, relativeLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
