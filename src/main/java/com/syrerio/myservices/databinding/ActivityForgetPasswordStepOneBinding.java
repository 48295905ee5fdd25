/*
 * Gives typed access to the views of activity_forget_password_step_one under a RelativeLayout
 * root: a mobile input, a back image and a send label. The inflate overloads create the tree and
 * delegate to bind. bind finds the three IDs in a fixed order and either returns a fully populated
 * binding or throws, naming the first missing ID.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_forget_password_step_one, built only by bind once every view is found. */
public final class ActivityForgetPasswordStepOneBinding implements ViewBinding {
    public final EditText etMobile;
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final TextView tvSend;

    /**
     * Private; only bind calls it, after checking every argument for null.
     */
    private ActivityForgetPasswordStepOneBinding(RelativeLayout rootView, EditText etMobile, ImageView ivBack, TextView tvSend) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.ivBack = ivBack;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityForgetPasswordStepOneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses viewGroup for layout params without attaching; addView runs only when
     * attachToParent is true, and viewGroup must then be non-null.
     */
    public static ActivityForgetPasswordStepOneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_forget_password_step_one, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i always holds the ID of the lookup in progress. So if etMobile and ivBack are found but
     * tvSend is missing, the message ends in tvSend's resource name.
     */
    public static ActivityForgetPasswordStepOneBinding bind(View rootView) {
        int i = R.id.etMobile;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
        if (editText != null) {
            i = R.id.ivBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (imageView != null) {
                i = R.id.tvSend;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                if (textView != null) {
                    return new ActivityForgetPasswordStepOneBinding((RelativeLayout) rootView, editText, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
