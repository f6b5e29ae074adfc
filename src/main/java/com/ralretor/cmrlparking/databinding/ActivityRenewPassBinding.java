/*
 * Holds direct references to the views of the activity_renew_pass layout, whose root is a
 * ScrollView, so callers reach the renew-pass form controls without repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind, which looks up each required child by
 * id and fails on the first one that is absent. bind can also wrap a tree inflated elsewhere. The
 * private constructor only stores what bind found, so every public field is non-null and fixed for
 * the binding's lifetime.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.materialspinner.MaterialSpinner;

public final class ActivityRenewPassBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; it is the same object that is stored in scrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button BtnRenewSubmit;

    @NonNull
    public final Button BtnTextRenew;

    @NonNull
    public final TextView EditTextDaysEdit;

    @NonNull
    public final TextView Edittextd;

    @NonNull
    public final EditText PassEndDate;

    @NonNull
    public final EditText PassStartDate;

    @NonNull
    public final TextInputLayout PassStartDateLayout;

    @NonNull
    public final EditText RenewPassStartDate;

    @NonNull
    public final TextInputLayout RenewPassStartDateLayout;

    @NonNull
    public final MaterialSpinner SpinnerPlanType;

    @NonNull
    public final MaterialSpinner SpinnerVehicleType;

    @NonNull
    public final TextInputLayout dateInputLayout;

    @NonNull
    public final EditText etCost;

    @NonNull
    public final LinearLayout llInvoice;

    /**
     * bind does not look this up among the children; it fills it by casting the root view, so it
     * always equals rootView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Reached only from bind, after every lookup has succeeded, which is what lets each field be
     * marked non-null.
     */
    private ActivityRenewPassBinding(@NonNull ScrollView rootView, @NonNull Button BtnRenewSubmit,
            @NonNull Button BtnTextRenew, @NonNull TextView EditTextDaysEdit, @NonNull TextView Edittextd,
            @NonNull EditText PassEndDate, @NonNull EditText PassStartDate,
            @NonNull TextInputLayout PassStartDateLayout, @NonNull EditText RenewPassStartDate,
            @NonNull TextInputLayout RenewPassStartDateLayout, @NonNull MaterialSpinner SpinnerPlanType,
            @NonNull MaterialSpinner SpinnerVehicleType, @NonNull TextInputLayout dateInputLayout,
            @NonNull EditText etCost, @NonNull LinearLayout llInvoice, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.BtnRenewSubmit = BtnRenewSubmit;
        this.BtnTextRenew = BtnTextRenew;
        this.EditTextDaysEdit = EditTextDaysEdit;
        this.Edittextd = Edittextd;
        this.PassEndDate = PassEndDate;
        this.PassStartDate = PassStartDate;
        this.PassStartDateLayout = PassStartDateLayout;
        this.RenewPassStartDate = RenewPassStartDate;
        this.RenewPassStartDateLayout = RenewPassStartDateLayout;
        this.SpinnerPlanType = SpinnerPlanType;
        this.SpinnerVehicleType = SpinnerVehicleType;
        this.dateInputLayout = dateInputLayout;
        this.etCost = etCost;
        this.llInvoice = llInvoice;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenewPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the layout's root layout parameters can be resolved against it.
        // Attachment is always false here and is done by hand below, so bind receives the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.activity_renew_pass, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenewPassBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block stands in for nested ifs. id always holds the id being searched, so
        // breaking out leaves the one to report, and normal completion returns from inside the
        // block. For example, if PassEndDate is absent but the four views before it exist, id is
        // R.id.PassEndDate when the break fires, and that name appears in the exception.
        missingId: {
            id = R.id.BtnRenewSubmit;
            // findChildViewById searches beneath rootView and returns null instead of throwing
            // when no view has the id. Its generic result is assigned to the declared widget type,
            // so a view of a different class under this id fails with a ClassCastException rather
            // than breaking out.
            Button BtnRenewSubmit = ViewBindings.findChildViewById(rootView, id);
            if (BtnRenewSubmit == null) {
                break missingId;
            }

            id = R.id.BtnTextRenew;
            Button BtnTextRenew = ViewBindings.findChildViewById(rootView, id);
            if (BtnTextRenew == null) {
                break missingId;
            }

            id = R.id.EditTextDaysEdit;
            TextView EditTextDaysEdit = ViewBindings.findChildViewById(rootView, id);
            if (EditTextDaysEdit == null) {
                break missingId;
            }

            id = R.id.Edittextd;
            TextView Edittextd = ViewBindings.findChildViewById(rootView, id);
            if (Edittextd == null) {
                break missingId;
            }

            id = R.id.PassEndDate;
            EditText PassEndDate = ViewBindings.findChildViewById(rootView, id);
            if (PassEndDate == null) {
                break missingId;
            }

            id = R.id.PassStartDate;
            EditText PassStartDate = ViewBindings.findChildViewById(rootView, id);
            if (PassStartDate == null) {
                break missingId;
            }

            id = R.id.PassStartDateLayout;
            TextInputLayout PassStartDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (PassStartDateLayout == null) {
                break missingId;
            }

            id = R.id.RenewPassStartDate;
            EditText RenewPassStartDate = ViewBindings.findChildViewById(rootView, id);
            if (RenewPassStartDate == null) {
                break missingId;
            }

            id = R.id.RenewPassStartDateLayout;
            TextInputLayout RenewPassStartDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (RenewPassStartDateLayout == null) {
                break missingId;
            }

            id = R.id.SpinnerPlanType;
            MaterialSpinner SpinnerPlanType = ViewBindings.findChildViewById(rootView, id);
            if (SpinnerPlanType == null) {
                break missingId;
            }

            id = R.id.SpinnerVehicleType;
            MaterialSpinner SpinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (SpinnerVehicleType == null) {
                break missingId;
            }

            id = R.id.date_input_layout;
            TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInputLayout == null) {
                break missingId;
            }

            id = R.id.etCost;
            EditText etCost = ViewBindings.findChildViewById(rootView, id);
            if (etCost == null) {
                break missingId;
            }

            id = R.id.ll_Invoice;
            LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llInvoice == null) {
                break missingId;
            }

            // The root itself serves as the scrollView field. A root that is not a ScrollView
            // fails here with a ClassCastException, but only after every child lookup has passed.
            ScrollView scrollView = (ScrollView) rootView;

            return new ActivityRenewPassBinding((ScrollView) rootView, BtnRenewSubmit, BtnTextRenew,
                    EditTextDaysEdit, Edittextd, PassEndDate, PassStartDate, PassStartDateLayout, RenewPassStartDate,
                    RenewPassStartDateLayout, SpinnerPlanType, SpinnerVehicleType, dateInputLayout, etCost, llInvoice,
                    scrollView);
        }
        // Reached only through a break, so id is the first missing view's id. getResourceName
        // turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
