/*
 * Gives typed access to the views of activity_home under a RelativeLayout root: a search input,
 * three TextViews, a RelativeLayout, a RoundRectView and two RecyclerViews. The inflate overloads
 * build the tree and delegate to bind, which checks eight IDs in order and constructs the binding
 * only when each one resolves. The binding stores the views only; list adapters and click handling
 * are left to the code that uses it.
 */
package com.syrerio.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Binding for activity_home, built only by bind once every view is found. */
public final class ActivityHomeBinding implements ViewBinding {
    public final EditText etSearch;
    /**
     * Typed as TextView, as is ivSearch. bind casts whatever view carries this ID to TextView, so
     * an ImageView there would throw ClassCastException.
     */
    public final TextView ivMenu;
    public final TextView ivSearch;
    public final RelativeLayout rlAll;
    private final RelativeLayout rootView;
    /**
     * A RoundRectView from the shapeofview library, found by ID and held like any other view; bind
     * applies no shape settings.
     */
    public final RoundRectView rrvAll;
    /**
     * Two independent lists, rvCategories and rvHome. bind checks rvCategories first, so if both
     * are missing the message names rvCategories.
     */
    public final RecyclerView rvCategories;
    public final RecyclerView rvHome;
    public final TextView tvAll;

    private ActivityHomeBinding(RelativeLayout rootView, EditText etSearch, TextView ivMenu, TextView ivSearch, RelativeLayout rlAll, RoundRectView rrvAll, RecyclerView rvCategories, RecyclerView rvHome, TextView tvAll) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.rlAll = rlAll;
        this.rrvAll = rrvAll;
        this.rvCategories = rvCategories;
        this.rvHome = rvHome;
        this.tvAll = tvAll;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so viewGroup only supplies layout params; addView attaches the
     * view when attachToParent is true, which then requires a non-null viewGroup.
     */
    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, i is set to the ID being searched, so the thrown message names the first
     * view not found. Example: if etSearch, ivMenu and ivSearch resolve but rlAll does not, the
     * message ends with rlAll's resource name and the remaining four IDs are not looked up.
     */
    public static ActivityHomeBinding bind(View rootView) {
        int i = R.id.etSearch;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etSearch);
        if (editText != null) {
            i = R.id.ivMenu;
            TextView imageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivMenu);
            if (imageView != null) {
                i = R.id.ivSearch;
                TextView imageView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivSearch);
                if (imageView2 != null) {
                    i = R.id.rlAll;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAll);
                    if (relativeLayout != null) {
                        i = R.id.rrvAll;
                        RoundRectView roundRectView = (RoundRectView) ViewBindings.findChildViewById(rootView, R.id.rrvAll);
                        if (roundRectView != null) {
                            i = R.id.rvCategories;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories);
                            if (recyclerView != null) {
                                i = R.id.rvHome;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvHome);
                                if (recyclerView2 != null) {
                                    i = R.id.tvAll;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAll);
                                    if (textView != null) {
                                        // Reached only with all eight views non-null; the root
                                        // itself is cast to RelativeLayout here.
                                        return new ActivityHomeBinding((RelativeLayout) rootView, editText, imageView, imageView2, relativeLayout, roundRectView, recyclerView, recyclerView2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
