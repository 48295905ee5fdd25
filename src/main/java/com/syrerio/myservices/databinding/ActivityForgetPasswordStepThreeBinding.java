/*
 * Gives typed access to the views of activity_forget_password_step_three under a RelativeLayout
 * root: two password inputs, a back image and a save label. Each inflate overload hands its tree
 * to bind, which resolves four IDs in order and builds the binding only when all are present.
 * Comparing the two password fields is not done here; the binding only holds them.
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

/** Binding for activity_forget_password_step_three, built only by bind once every view is found. */
public final class ActivityForgetPasswordStepThreeBinding implements ViewBinding {
    public final EditText etPassword;
    public final EditText etPasswordConfirmation;
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final TextView tvSave;

    /**
     * Private. The two EditText parameters share a type, so their order must match the order bind
     * passes them in: etPassword first, then etPasswordConfirmation.
     */
    private ActivityForgetPasswordStepThreeBinding(RelativeLayout rootView, EditText etPassword, EditText etPasswordConfirmation, ImageView ivBack, TextView tvSave) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPasswordConfirmation = etPasswordConfirmation;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityForgetPasswordStepThreeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached, then added to viewGroup only when attachToParent is true; a
     * null viewGroup with attachToParent true fails in addView.
     */
    public static ActivityForgetPasswordStepThreeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_forget_password_step_three, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * If etPassword is found but etPasswordConfirmation is not, i is R.id.etPasswordConfirmation
     * when the checks stop, and the exception names it.
     */
    public static ActivityForgetPasswordStepThreeBinding bind(View rootView) {
        int i = R.id.etPassword;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPassword);
        if (editText != null) {
            i = R.id.etPasswordConfirmation;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPasswordConfirmation);
            if (editText2 != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.tvSave;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
                    if (textView != null) {
                        return new ActivityForgetPasswordStepThreeBinding((RelativeLayout) rootView, editText, editText2, imageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
