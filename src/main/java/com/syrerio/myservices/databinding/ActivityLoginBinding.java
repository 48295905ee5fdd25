/*
 * Gives typed access to the views of activity_login under a RelativeLayout root: mobile and
 * password inputs plus three TextViews. bind looks up the five IDs in a fixed order and returns a
 * binding only if all are found; the first missing one is named in the exception. The binding
 * attaches no listeners to the three TextViews; that is left to its user.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_login, built only by bind once every view is found. */
public final class ActivityLoginBinding implements ViewBinding {
    public final EditText etMobile;
    public final EditText etPassword;
    private final RelativeLayout rootView;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final TextView tvRegister;

    /**
     * Private. Three parameters share TextView and two share EditText, so the order here and in
     * the call in bind must stay aligned, or views land in the wrong fields.
     */
    private ActivityLoginBinding(RelativeLayout rootView, EditText etMobile, EditText etPassword, TextView tvForgetPassword, TextView tvLogin, TextView tvRegister) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached with viewGroup's layout params, then calls addView only when
     * attachToParent is true, which needs a non-null viewGroup.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i follows the lookup in progress. If both inputs and tvForgetPassword are found but tvLogin
     * is missing, the message ends with tvLogin's resource name and tvRegister is never searched.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int i = R.id.etMobile;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
        if (editText != null) {
            i = R.id.etPassword;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPassword);
            if (editText2 != null) {
                i = R.id.tvForgetPassword;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvForgetPassword);
                if (textView != null) {
                    i = R.id.tvLogin;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLogin);
                    if (textView2 != null) {
                        i = R.id.tvRegister;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRegister);
                        if (textView3 != null) {
                            return new ActivityLoginBinding((RelativeLayout) rootView, editText, editText2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
