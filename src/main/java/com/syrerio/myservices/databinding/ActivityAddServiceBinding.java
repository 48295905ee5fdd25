/*
 * Holds typed references to every child view of the add-service form: six text inputs, two
 * spinners, a MapView, two RecyclerViews, several containers and labels. inflate creates the
 * activity_add_service layout and passes its root to bind. bind looks up all twenty-one children
 * by id in a fixed order and builds the binding only when every lookup succeeds. The host reads
 * the public final fields to fill in, wire up and submit the form, and getRoot supplies the outer
 * RelativeLayout to attach.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrerio.myservices.R;
import com.google.android.gms.maps.MapView;

/**
 * ViewBinding only requires getRoot; the view fields are public, and callers read them directly
 * once bind has shown that each one exists.
 */
public final class ActivityAddServiceBinding implements ViewBinding {
    public final EditText etEmployeeMobile;
    public final EditText etFrom;
    public final EditText etMobile;
    public final EditText etServiceDetails;
    public final EditText etServiceName;
    public final EditText etTo;
    public final ImageView ivAddImage;
    public final ImageView ivBack;
    /**
     * Finding the MapView does not start it; the Maps SDK expects the host to forward lifecycle
     * calls such as onCreate and onResume to it before a map is drawn.
     */
    public final MapView mapView;
    public final RelativeLayout relativeAddPhotos;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlSelectImage;
    public final RecyclerView rvAddPhoto;
    public final RecyclerView rvSelectedImages;
    /**
     * spCategory and spCity are bound as plain Spinners; their entries and selection handling come
     * from whatever code holds the binding.
     */
    public final Spinner spCategory;
    public final Spinner spCity;
    /**
     * The layout's outermost view; bind gets it by casting the view it was given, so the layout's
     * root must be a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView tvCode;
    public final TextView tvCode1;
    public final TextView tvFromTitle;
    /**
     * tvSend is a TextView, not a Button; any click listener for it is attached by the host, not
     * here.
     */
    public final TextView tvSend;
    public final TextView tvStartTitle;

    /**
     * Private, so an instance can only come from bind, which has already checked every argument
     * for null; the fields therefore never hold null. Many parameters share a type, so swapping
     * two arguments in the call below would still compile and would bind the wrong view.
     */
    private ActivityAddServiceBinding(RelativeLayout rootView, EditText etEmployeeMobile, EditText etFrom, EditText etMobile, EditText etServiceDetails, EditText etServiceName, EditText etTo, ImageView ivAddImage, ImageView ivBack, MapView mapView, RelativeLayout relativeAddPhotos, RelativeLayout rlHeader, RelativeLayout rlSelectImage, RecyclerView rvAddPhoto, RecyclerView rvSelectedImages, Spinner spCategory, Spinner spCity, TextView tvCode, TextView tvCode1, TextView tvFromTitle, TextView tvSend, TextView tvStartTitle) {
        this.rootView = rootView;
        this.etEmployeeMobile = etEmployeeMobile;
        this.etFrom = etFrom;
        this.etMobile = etMobile;
        this.etServiceDetails = etServiceDetails;
        this.etServiceName = etServiceName;
        this.etTo = etTo;
        this.ivAddImage = ivAddImage;
        this.ivBack = ivBack;
        this.mapView = mapView;
        this.relativeAddPhotos = relativeAddPhotos;
        this.rlHeader = rlHeader;
        this.rlSelectImage = rlSelectImage;
        this.rvAddPhoto = rvAddPhoto;
        this.rvSelectedImages = rvSelectedImages;
        this.spCategory = spCategory;
        this.spCity = spCity;
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
        this.tvFromTitle = tvFromTitle;
        this.tvSend = tvSend;
        this.tvStartTitle = tvStartTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received as rootView, which an activity
        // typically passes to setContentView.
        return this.rootView;
    }

    /**
     * Shortcut for activities: with no parent, the root gets no parent-derived layout params and
     * is left unattached.
     */
    public static ActivityAddServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind requires; passing
        // viewGroup still lets the parent derive layout params for it. Adding the view by hand
        // afterwards gives the same attached result, so viewGroup may be null only when
        // attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_add_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAddServiceBinding bind(View rootView) {
        // i is reassigned just before each lookup, so when a check fails it still holds that
        // view's id and the final throw reports exactly the first missing view. For example, if
        // the first eight views are found but mapView is not, i equals R.id.mapView when control
        // falls out of the nesting.
        int i = R.id.etEmployeeMobile;
        // Each lookup is a plain cast; a view with a matching id but a different class raises
        // ClassCastException here instead of the NullPointerException at the end.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEmployeeMobile);
        if (editText != null) {
            i = R.id.etFrom;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etFrom);
            if (editText2 != null) {
                i = R.id.etMobile;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etMobile);
                if (editText3 != null) {
                    i = R.id.etServiceDetails;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etServiceDetails);
                    if (editText4 != null) {
                        i = R.id.etServiceName;
                        EditText editText5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etServiceName);
                        if (editText5 != null) {
                            i = R.id.etTo;
                            EditText editText6 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etTo);
                            if (editText6 != null) {
                                i = R.id.ivAddImage;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddImage);
                                if (imageView != null) {
                                    i = R.id.ivBack;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                    if (imageView2 != null) {
                                        i = R.id.mapView;
                                        MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                                        if (mapView != null) {
                                            i = R.id.relativeAddPhotos;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeAddPhotos);
                                            if (relativeLayout != null) {
                                                i = R.id.rlHeader;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.rlSelectImage;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelectImage);
                                                    if (relativeLayout3 != null) {
                                                        i = R.id.rvAddPhoto;
                                                        // The two RecyclerViews are only located here; this
                                                        // class sets no layout manager or adapter on either.
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAddPhoto);
                                                        if (recyclerView != null) {
                                                            i = R.id.rvSelectedImages;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSelectedImages);
                                                            if (recyclerView2 != null) {
                                                                i = R.id.spCategory;
                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCategory);
                                                                if (spinner != null) {
                                                                    i = R.id.spCity;
                                                                    Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCity);
                                                                    if (spinner2 != null) {
                                                                        i = R.id.tvCode;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCode);
                                                                        if (textView != null) {
                                                                            i = R.id.tvCode1;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCode1);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tvFromTitle;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFromTitle);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tvSend;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.tvStartTitle;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStartTitle);
                                                                                        if (textView5 != null) {
                                                                                            // Runs only after all twenty-one lookups returned
                                                                                            // non-null. Arguments follow the constructor order:
                                                                                            // the six EditTexts from etEmployeeMobile to etTo,
                                                                                            // then the images, map, layouts, lists, spinners and
                                                                                            // text views, matching the field list.
                                                                                            return new ActivityAddServiceBinding((RelativeLayout) rootView, editText, editText2, editText3, editText4, editText5, editText6, imageView, imageView2, mapView, relativeLayout, relativeLayout2, relativeLayout3, recyclerView, recyclerView2, spinner, spinner2, textView, textView2, textView3, textView4, textView5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the id in
        // package:type/entry form, e.g. "com.syrerio.myservices:id/etTo" if etTo were missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
