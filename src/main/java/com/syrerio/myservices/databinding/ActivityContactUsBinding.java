/*
 * Gives typed access to the views of activity_contact_us under a RelativeLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up five required IDs in a fixed
 * order and constructs the binding only if all are found; otherwise it throws, naming the first ID
 * that is missing.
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

/** Binding for activity_contact_us, built only by bind once every view is found. */
public final class ActivityContactUsBinding implements ViewBinding {
    public final EditText etMessage;
    public final EditText etMobile;
    public final EditText etName;
    public final ImageView ivBack;
    private final RelativeLayout rootView;
    public final TextView tvSend;

    /**
     * Private, so instances come only from bind, with every view non-null.
     */
    private ActivityContactUsBinding(RelativeLayout rootView, EditText etMessage, EditText etMobile, EditText etName, ImageView ivBack, TextView tvSend) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContactUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Uses viewGroup only for layout params, because attachToRoot is false, then adds the view
     * itself if attachToParent is true; viewGroup must then be non-null.
     */
    public static ActivityContactUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_contact_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is set before each lookup, so the exception names the first ID not found. Example: if
     * etMessage exists but etMobile doesn't, i is R.id.etMobile and the remaining three are never
     * searched.
     */
    public static ActivityContactUsBinding bind(View rootView) {
        int i = R.id.etMessage;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMessage);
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
                        i = R.id.tvSend;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                        if (textView != null) {
                            // The root is cast only after every lookup succeeds; a root that isn't
                            // a RelativeLayout throws ClassCastException.
                            return new ActivityContactUsBinding((RelativeLayout) rootView, editText, editText2, editText3, imageView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
