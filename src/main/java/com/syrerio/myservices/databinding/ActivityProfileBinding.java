/*
 * Gives typed access to the views of the activity_profile layout: three text fields, a city
 * spinner, two images, an image container and two clickable labels. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when all nine are present. getRoot returns the RelativeLayout root
 * that bind received.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_profile, built only by bind once every view is found. */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Every public field is final and holds a view that bind already checked as non-null, so
     * callers need no null checks.
     */
    public final EditText etEmail;
    public final EditText etMobile;
    public final EditText etName;
    public final ImageView ivBack;
    public final ImageView ivProfileImage;
    public final RelativeLayout relativeImage;
    private final RelativeLayout rootView;
    public final Spinner spCity;
    public final TextView tvChangePassword;
    public final TextView tvSave;

    /**
     * Private, so the only way in is bind, which passes only non-null views.
     */
    private ActivityProfileBinding(RelativeLayout rootView, EditText etEmail, EditText etMobile, EditText etName, ImageView ivBack, ImageView ivProfileImage, RelativeLayout relativeImage, Spinner spCity, TextView tvChangePassword, TextView tvSave) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivProfileImage = ivProfileImage;
        this.relativeImage = relativeImage;
        this.spCity = spCity;
        this.tvChangePassword = tvChangePassword;
        this.tvSave = tvSave;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params.
        // Attaching is done by hand below, and with attachToParent true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityProfileBinding bind(View rootView) {
        // i tracks the ID being looked up, and the first null lookup falls through the nested ifs
        // to the throw with i still set. If etEmail is found but etMobile is not, i equals
        // R.id.etMobile and the message names it.
        int i = R.id.etEmail;
        // findChildViewById returns null when no view under rootView has the ID.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEmail);
        if (editText != null) {
            i = R.id.etMobile;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
            if (editText2 != null) {
                i = R.id.etName;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etName);
                if (editText3 != null) {
                    i = R.id.ivBack;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (imageView != null) {
                        i = R.id.ivProfileImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivProfileImage);
                        if (imageView2 != null) {
                            i = R.id.relativeImage;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeImage);
                            if (relativeLayout != null) {
                                i = R.id.spCity;
                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCity);
                                if (spinner != null) {
                                    i = R.id.tvChangePassword;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChangePassword);
                                    if (textView != null) {
                                        i = R.id.tvSave;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
                                        if (textView2 != null) {
                                            // The cast requires the root to be a RelativeLayout;
                                            // any other root type throws ClassCastException.
                                            return new ActivityProfileBinding((RelativeLayout) rootView, editText, editText2, editText3, imageView, imageView2, relativeLayout, spinner, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i into the full resource name for the message; this line is
        // reached only after a null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
