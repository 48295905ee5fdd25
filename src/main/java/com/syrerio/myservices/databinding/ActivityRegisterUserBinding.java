/*
 * Binds the views of the activity_register_user layout: five text fields for name, email, mobile
 * and the password twice, category and city spinners, a terms checkbox and its container, a back
 * image and three labels. The inflate overloads build the layout and pass its root to bind. bind
 * checks all thirteen children by ID, one after another, and only then calls the private
 * constructor. A missing view stops construction with an exception that names its ID, so no partly
 * bound instance can exist.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_register_user, built only by bind once every view is found. */
public final class ActivityRegisterUserBinding implements ViewBinding {
    /**
     * Final public views, each set once from a lookup that bind checked as non-null.
     */
    public final CheckBox checkboxTermsAndConditions;
    public final EditText etEmail;
    public final EditText etMobile;
    public final EditText etName;
    public final EditText etPassword;
    public final EditText etPasswordConfirmation;
    public final ImageView ivBack;
    public final RelativeLayout relativeTermsAndConditions;
    /**
     * The root is private and reached through getRoot, which ViewBinding requires.
     */
    private final RelativeLayout rootView;
    public final Spinner spCategory;
    public final Spinner spCity;
    public final TextView tvAlreadyHaveAnAccountLogin;
    public final TextView tvCategory;
    public final TextView tvRegister;

    /**
     * Argument order must match the list that bind passes. Both password fields are EditText, so
     * swapping etPassword and etPasswordConfirmation here would still compile but bind them the
     * wrong way round.
     */
    private ActivityRegisterUserBinding(RelativeLayout rootView, CheckBox checkboxTermsAndConditions, EditText etEmail, EditText etMobile, EditText etName, EditText etPassword, EditText etPasswordConfirmation, ImageView ivBack, RelativeLayout relativeTermsAndConditions, Spinner spCategory, Spinner spCity, TextView tvAlreadyHaveAnAccountLogin, TextView tvCategory, TextView tvRegister) {
        this.rootView = rootView;
        this.checkboxTermsAndConditions = checkboxTermsAndConditions;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPasswordConfirmation = etPasswordConfirmation;
        this.ivBack = ivBack;
        this.relativeTermsAndConditions = relativeTermsAndConditions;
        this.spCategory = spCategory;
        this.spCity = spCity;
        this.tvAlreadyHaveAnAccountLogin = tvAlreadyHaveAnAccountLogin;
        this.tvCategory = tvCategory;
        this.tvRegister = tvRegister;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRegisterUserBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRegisterUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then adds the root below;
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_register_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityRegisterUserBinding bind(View rootView) {
        // i always names the view being looked up, so when a lookup returns null the nested ifs
        // drop to the throw with i set to that view's ID. For example, with the checkbox and all
        // five text fields found but ivBack absent, i is R.id.ivBack and the message names ivBack.
        int i = R.id.checkboxTermsAndConditions;
        // findChildViewById yields null when nothing under rootView has the ID, and the cast
        // passes that null through to the check.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxTermsAndConditions);
        if (checkBox != null) {
            i = R.id.etEmail;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEmail);
            if (editText != null) {
                i = R.id.etMobile;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
                if (editText2 != null) {
                    i = R.id.etName;
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etName);
                    if (editText3 != null) {
                        i = R.id.etPassword;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPassword);
                        if (editText4 != null) {
                            i = R.id.etPasswordConfirmation;
                            EditText editText5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPasswordConfirmation);
                            if (editText5 != null) {
                                i = R.id.ivBack;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                if (imageView != null) {
                                    i = R.id.relativeTermsAndConditions;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeTermsAndConditions);
                                    if (relativeLayout != null) {
                                        i = R.id.spCategory;
                                        // Two spinners share one type, so the order here,
                                        // spCategory then spCity, must match the constructor's
                                        // parameter order.
                                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCategory);
                                        if (spinner != null) {
                                            i = R.id.spCity;
                                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCity);
                                            if (spinner2 != null) {
                                                i = R.id.tvAlreadyHaveAnAccountLogin;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAlreadyHaveAnAccountLogin);
                                                if (textView != null) {
                                                    i = R.id.tvCategory;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
                                                    if (textView2 != null) {
                                                        i = R.id.tvRegister;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRegister);
                                                        if (textView3 != null) {
                                                            // Casting the root to RelativeLayout means bind
                                                            // accepts only a root of that type; any other type
                                                            // throws ClassCastException after all lookups
                                                            // succeed.
                                                            return new ActivityRegisterUserBinding((RelativeLayout) rootView, checkBox, editText, editText2, editText3, editText4, editText5, imageView, relativeLayout, spinner, spinner2, textView, textView2, textView3);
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
        // Reached only after a null lookup; getResourceName expands i into the full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
