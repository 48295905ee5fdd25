/*
 * Gives typed access to the views of activity_forget_password_step_two under a RelativeLayout
 * root: a back image, a PinView and a send label. bind looks up the three IDs in order and returns
 * a binding only when every view is found; otherwise it throws with the first missing ID.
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

import pinview.PinView;

/** Binding for activity_forget_password_step_two, built only by bind once every view is found. */
public final class ActivityForgetPasswordStepTwoBinding implements ViewBinding {
    public final ImageView ivBack;
    /**
     * Typed as the PinView class from the pinview package; a view with this ID but of another
     * class fails the cast in bind.
     */
    public final PinView pinView;
    private final RelativeLayout rootView;
    public final TextView tvSend;

    private ActivityForgetPasswordStepTwoBinding(RelativeLayout rootView, ImageView ivBack, PinView pinView, TextView tvSend) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.pinView = pinView;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityForgetPasswordStepTwoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup for layout params but never attaches during inflation; the explicit addView
     * needs a non-null viewGroup when attachToParent is true.
     */
    public static ActivityForgetPasswordStepTwoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_forget_password_step_two, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With ivBack found and pinView missing, i is R.id.pinView and tvSend is not searched.
     */
    public static ActivityForgetPasswordStepTwoBinding bind(View rootView) {
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.pinView;
            PinView pinView = (PinView) ViewBindings.findChildViewById(rootView, R.id.pinView);
            if (pinView != null) {
                i = R.id.tvSend;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                if (textView != null) {
                    // The cast of the root to RelativeLayout comes last, after all lookups
                    // succeed.
                    return new ActivityForgetPasswordStepTwoBinding((RelativeLayout) rootView, imageView, pinView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
