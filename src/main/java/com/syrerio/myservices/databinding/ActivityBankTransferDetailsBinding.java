/*
 * Binds the bank-transfer details layout: four text inputs, three images, two containers, a
 * RoundRectView and two text views become public final fields. inflate creates the
 * activity_bank_transfer_details layout and hands its root to bind. bind resolves the twelve
 * children in a fixed order and throws, naming the first one that is absent. The host then reads
 * or fills the fields through this object, and getRoot supplies the outer RelativeLayout to show.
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ActivityBankTransferDetailsBinding implements ViewBinding {
    public final EditText etBankName;
    public final EditText etSenderName;
    public final EditText etTransactionAmount;
    public final EditText etTransactionNumber;
    public final ImageView ivBack;
    public final ImageView ivDisposable;
    public final ImageView ivTransferReceipt;
    public final RelativeLayout rlDisposable;
    public final RelativeLayout rlHeader;
    /**
     * RoundRectView comes from the shapeofview library; bind casts to it, so the layout must
     * declare rrvImage with that type or a subclass.
     */
    public final RoundRectView rrvImage;
    private final RelativeLayout rootView;
    public final TextView tvSend;
    public final TextView tvTransactionDate;

    /**
     * Private, so instances come only from bind, which checks each argument first; no field is
     * null in a built binding.
     */
    private ActivityBankTransferDetailsBinding(RelativeLayout rootView, EditText etBankName, EditText etSenderName, EditText etTransactionAmount, EditText etTransactionNumber, ImageView ivBack, ImageView ivDisposable, ImageView ivTransferReceipt, RelativeLayout rlDisposable, RelativeLayout rlHeader, RoundRectView rrvImage, TextView tvSend, TextView tvTransactionDate) {
        this.rootView = rootView;
        this.etBankName = etBankName;
        this.etSenderName = etSenderName;
        this.etTransactionAmount = etTransactionAmount;
        this.etTransactionNumber = etTransactionNumber;
        this.ivBack = ivBack;
        this.ivDisposable = ivDisposable;
        this.ivTransferReceipt = ivTransferReceipt;
        this.rlDisposable = rlDisposable;
        this.rlHeader = rlHeader;
        this.rrvImage = rrvImage;
        this.tvSend = tvSend;
        this.tvTransactionDate = tvTransactionDate;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the rootView given to bind, which an activity passes to setContentView.
        return this.rootView;
    }

    public static ActivityBankTransferDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with no parent: the inflated root gets no parent layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBankTransferDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here, so the call returns the layout's root rather than viewGroup; the
        // addView below attaches it when asked, which requires viewGroup to be non-null in that
        // case.
        View inflate = layoutInflater.inflate(R.layout.activity_bank_transfer_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBankTransferDetailsBinding bind(View rootView) {
        // i tracks the id being sought. For example, if the four EditTexts and ivBack resolve but
        // ivDisposable does not, i is R.id.ivDisposable at the throw and the message names it.
        int i = R.id.etBankName;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etBankName);
        if (editText != null) {
            i = R.id.etSenderName;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etSenderName);
            if (editText2 != null) {
                i = R.id.etTransactionAmount;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etTransactionAmount);
                if (editText3 != null) {
                    i = R.id.etTransactionNumber;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.etTransactionNumber);
                    if (editText4 != null) {
                        i = R.id.ivBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                        if (imageView != null) {
                            i = R.id.ivDisposable;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDisposable);
                            if (imageView2 != null) {
                                i = R.id.ivTransferReceipt;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTransferReceipt);
                                if (imageView3 != null) {
                                    i = R.id.rlDisposable;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlDisposable);
                                    if (relativeLayout != null) {
                                        i = R.id.rlHeader;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
                                        if (relativeLayout2 != null) {
                                            i = R.id.rrvImage;
                                            RoundRectView roundRectView = (RoundRectView) ViewBindings.findChildViewById(rootView, R.id.rrvImage);
                                            if (roundRectView != null) {
                                                i = R.id.tvSend;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                                if (textView != null) {
                                                    // tvTransactionDate is checked last, so it is
                                                    // reported only after all eleven earlier views were
                                                    // found.
                                                    i = R.id.tvTransactionDate;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTransactionDate);
                                                    if (textView2 != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // cast requires the layout's root to be a
                                                        // RelativeLayout, or a ClassCastException results.
                                                        return new ActivityBankTransferDetailsBinding((RelativeLayout) rootView, editText, editText2, editText3, editText4, imageView, imageView2, imageView3, relativeLayout, relativeLayout2, roundRectView, textView, textView2);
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
        // getResourceName turns the failed id into its full resource name for the message; i is
        // the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
