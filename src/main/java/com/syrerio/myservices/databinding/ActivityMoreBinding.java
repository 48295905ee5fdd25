/*
 * Gives typed access to the views of activity_more under a RelativeLayout root: nine
 * LinearLayouts, two ImageViews and three TextViews. Either inflate overload builds the tree and
 * hands it to bind. bind resolves fourteen IDs one by one and constructs the binding only if every
 * lookup returns a view; the first failure stops the search and throws with that ID's resource
 * name. The binding holds the views only and sets no text, images or listeners, so filling
 * tvUserName and tvPhone and wiring the LinearLayouts is done by its user.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

/** Binding for activity_more, built only by bind once every view is found. */
public final class ActivityMoreBinding implements ViewBinding {
    public final ImageView ivBack;
    /**
     * Typed as TextView, not ImageView. bind casts the view with this ID to TextView, so a plain
     * ImageView at that ID would throw ClassCastException instead of the missing-view error.
     */
    public final TextView ivLogout;
    public final ImageView ivProfileIcon;
    /**
     * Nine LinearLayout fields follow, in alphabetical order like the rest. Each is required, so
     * removing any of them from the layout makes bind throw.
     */
    public final LinearLayout linearAboutUs;
    public final LinearLayout linearAddService;
    public final LinearLayout linearContactUs;
    public final LinearLayout linearFavourites;
    public final LinearLayout linearHome;
    public final LinearLayout linearLanguage;
    public final LinearLayout linearProfile;
    public final LinearLayout linearRenewSubscription;
    public final LinearLayout linearTermsAndConditions;
    /**
     * Private and final; callers get it through getRoot, typed as RelativeLayout rather than View.
     */
    private final RelativeLayout rootView;
    public final TextView tvPhone;
    public final TextView tvUserName;

    /**
     * Private. With nine LinearLayout parameters in a row, the call in bind must pass them in this
     * exact order, since a swap would still compile and bind the views to the wrong fields.
     */
    private ActivityMoreBinding(RelativeLayout rootView, ImageView ivBack, TextView ivLogout, ImageView ivProfileIcon, LinearLayout linearAboutUs, LinearLayout linearAddService, LinearLayout linearContactUs, LinearLayout linearFavourites, LinearLayout linearHome, LinearLayout linearLanguage, LinearLayout linearProfile, LinearLayout linearRenewSubscription, LinearLayout linearTermsAndConditions, TextView tvPhone, TextView tvUserName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivLogout = ivLogout;
        this.ivProfileIcon = ivProfileIcon;
        this.linearAboutUs = linearAboutUs;
        this.linearAddService = linearAddService;
        this.linearContactUs = linearContactUs;
        this.linearFavourites = linearFavourites;
        this.linearHome = linearHome;
        this.linearLanguage = linearLanguage;
        this.linearProfile = linearProfile;
        this.linearRenewSubscription = linearRenewSubscription;
        this.linearTermsAndConditions = linearTermsAndConditions;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params during inflation; addView attaches the view when
     * attachToParent is true, which requires a non-null viewGroup.
     */
    public static ActivityMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned before each of the fourteen lookups, so it always names the one in progress.
     * Example: if everything through linearHome resolves but linearLanguage is missing, the
     * message ends with linearLanguage's resource name, and linearProfile through tvUserName are
     * never searched.
     */
    public static ActivityMoreBinding bind(View rootView) {
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (imageView != null) {
            i = R.id.ivLogout;
            TextView imageView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivLogout);
            if (imageView2 != null) {
                i = R.id.ivProfileIcon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivProfileIcon);
                if (imageView3 != null) {
                    i = R.id.linearAboutUs;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearAboutUs);
                    if (linearLayout != null) {
                        i = R.id.linearAddService;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearAddService);
                        if (linearLayout2 != null) {
                            i = R.id.linearContactUs;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearContactUs);
                            if (linearLayout3 != null) {
                                i = R.id.linearFavourites;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearFavourites);
                                if (linearLayout4 != null) {
                                    i = R.id.linearHome;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearHome);
                                    if (linearLayout5 != null) {
                                        i = R.id.linearLanguage;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLanguage);
                                        if (linearLayout6 != null) {
                                            i = R.id.linearProfile;
                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearProfile);
                                            if (linearLayout7 != null) {
                                                i = R.id.linearRenewSubscription;
                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearRenewSubscription);
                                                if (linearLayout8 != null) {
                                                    i = R.id.linearTermsAndConditions;
                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearTermsAndConditions);
                                                    if (linearLayout9 != null) {
                                                        i = R.id.tvPhone;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPhone);
                                                        if (textView != null) {
                                                            i = R.id.tvUserName;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                                                            if (textView2 != null) {
                                                                // Reached only with all fourteen views non-null; the
                                                                // root is cast to RelativeLayout here, so a root of
                                                                // another type fails with ClassCastException.
                                                                return new ActivityMoreBinding((RelativeLayout) rootView, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, textView, textView2);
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
        }
        // getResourceName converts the last ID stored in i to its full package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
