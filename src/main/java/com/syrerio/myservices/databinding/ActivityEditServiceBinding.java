/*
 * Gives typed access to the views of activity_edit_service under a RelativeLayout root: six text
 * inputs, two spinners, two RecyclerViews, a MapView, a RelativeLayout container and a send label.
 * Either inflate overload creates the tree and passes it to bind. bind checks fourteen IDs one
 * after another and builds the binding only if every one resolves; the first missing ID ends the
 * search with an exception. The binding only stores the views and sets no adapters, spinner items
 * or map state, so any of that is left to the code using it.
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

/** Binding for activity_edit_service, built only by bind once every view is found. */
public final class ActivityEditServiceBinding implements ViewBinding {
    public final EditText etEmployeeMobile;
    public final EditText etFrom;
    public final EditText etMobile;
    public final EditText etServiceDetails;
    public final EditText etServiceName;
    public final EditText etTo;
    public final ImageView ivBack;
    /**
     * bind only stores the map view and calls none of its lifecycle methods; any such calls are up
     * to the code that owns the binding.
     */
    public final MapView mapView;
    /**
     * A container distinct from rootView, though both are RelativeLayouts; it is looked up by its
     * own ID, not taken from the root.
     */
    public final RelativeLayout rlSelectImage;
    private final RelativeLayout rootView;
    /**
     * Two separate lists, rvAddPhoto and rvSelectedImages; each must exist under its own ID, and
     * neither gets an adapter or layout manager here.
     */
    public final RecyclerView rvAddPhoto;
    public final RecyclerView rvSelectedImages;
    public final Spinner spCategory;
    public final Spinner spCity;
    public final TextView tvSend;

    /**
     * Private; the parameter order must match the order bind passes the views in. Several types
     * repeat (six EditTexts, two RecyclerViews, two Spinners), so a reorder on one side only would
     * still compile but assign views to the wrong fields.
     */
    private ActivityEditServiceBinding(RelativeLayout rootView, EditText etEmployeeMobile, EditText etFrom, EditText etMobile, EditText etServiceDetails, EditText etServiceName, EditText etTo, ImageView ivBack, MapView mapView, RelativeLayout rlSelectImage, RecyclerView rvAddPhoto, RecyclerView rvSelectedImages, Spinner spCategory, Spinner spCity, TextView tvSend) {
        this.rootView = rootView;
        this.etEmployeeMobile = etEmployeeMobile;
        this.etFrom = etFrom;
        this.etMobile = etMobile;
        this.etServiceDetails = etServiceDetails;
        this.etServiceName = etServiceName;
        this.etTo = etTo;
        this.ivBack = ivBack;
        this.mapView = mapView;
        this.rlSelectImage = rlSelectImage;
        this.rvAddPhoto = rvAddPhoto;
        this.rvSelectedImages = rvSelectedImages;
        this.spCategory = spCategory;
        this.spCity = spCity;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEditServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only, since attachToRoot is false; the view is added
     * explicitly when attachToParent is true, which requires a non-null viewGroup.
     */
    public static ActivityEditServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_edit_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step stores the next ID in i before searching, so when a lookup returns null, i names
     * exactly that view. Example: if the six EditTexts and ivBack resolve but mapView does not, i
     * is R.id.mapView and the message ends with its resource name; the last six IDs are not
     * searched.
     */
    public static ActivityEditServiceBinding bind(View rootView) {
        int i = R.id.etEmployeeMobile;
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
                                i = R.id.ivBack;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                if (imageView != null) {
                                    i = R.id.mapView;
                                    // A view with this ID but of another type fails the cast with
                                    // ClassCastException rather than the missing-view error.
                                    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                                    if (mapView != null) {
                                        i = R.id.rlSelectImage;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelectImage);
                                        if (relativeLayout != null) {
                                            i = R.id.rvAddPhoto;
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
                                                            i = R.id.tvSend;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                                            if (textView != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; rootView is cast to RelativeLayout here,
                                                                // so a different root type fails at this point.
                                                                return new ActivityEditServiceBinding((RelativeLayout) rootView, editText, editText2, editText3, editText4, editText5, editText6, imageView, mapView, relativeLayout, recyclerView, recyclerView2, spinner, spinner2, textView);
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
        // getResourceName turns the stored ID into its full package:type/entry name for the
        // message; the exception type is NullPointerException even though nothing was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
