/*
 * Holds direct references to the views of the activity_subscription layout: a ConstraintLayout
 * root holding a back button, a LinearLayout container and seven text views. bind looks up each of
 * the nine children by id in a fixed order and throws an exception naming the first one missing.
 * Both inflate overloads end in bind, so every field of a returned binding is non-null.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activeDate;

    @NonNull
    public final ImageView backBtnSubscribe;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView remainingDays;

    @NonNull
    public final TextView subRenewText;

    @NonNull
    public final TextView subscriptionCode;

    /**
     * Declared as LinearLayout, so the view under subscription_grid must be a LinearLayout or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout subscriptionGrid;

    @NonNull
    public final TextView subscriptionStatus;

    @NonNull
    public final TextView subscriptionStatusValue;

    /**
     * Only bind calls this, with the cast root and the nine views it found.
     */
    private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeDate,
            @NonNull ImageView backBtnSubscribe, @NonNull TextView endDate, @NonNull TextView remainingDays,
            @NonNull TextView subRenewText, @NonNull TextView subscriptionCode,
            @NonNull LinearLayout subscriptionGrid, @NonNull TextView subscriptionStatus,
            @NonNull TextView subscriptionStatusValue) {
        this.rootView = rootView;
        this.activeDate = activeDate;
        this.backBtnSubscribe = backBtnSubscribe;
        this.endDate = endDate;
        this.remainingDays = remainingDays;
        this.subRenewText = subRenewText;
        this.subscriptionCode = subscriptionCode;
        this.subscriptionGrid = subscriptionGrid;
        this.subscriptionStatus = subscriptionStatus;
        this.subscriptionStatusValue = subscriptionStatusValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so root is always the layout's own root view
        // that bind expects, whether or not a parent is supplied.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // If end_date alone is missing, the lookups for active_date and backBtnSubscribe succeed
        // and id becomes R.id.end_date. The break then skips the return, and the exception below
        // names end_date; later ids are never searched.
        missingId: {
            id = R.id.active_date;
            TextView activeDate = ViewBindings.findChildViewById(rootView, id);
            if (activeDate == null) {
                break missingId;
            }

            id = R.id.backBtnSubscribe;
            ImageView backBtnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (backBtnSubscribe == null) {
                break missingId;
            }

            id = R.id.end_date;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.remaining_days;
            TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
            if (remainingDays == null) {
                break missingId;
            }

            id = R.id.sub_renew_text;
            TextView subRenewText = ViewBindings.findChildViewById(rootView, id);
            if (subRenewText == null) {
                break missingId;
            }

            id = R.id.subscription_code;
            TextView subscriptionCode = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCode == null) {
                break missingId;
            }

            id = R.id.subscription_grid;
            LinearLayout subscriptionGrid = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionGrid == null) {
                break missingId;
            }

            id = R.id.subscription_status;
            TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatus == null) {
                break missingId;
            }

            id = R.id.subscription_status_value;
            TextView subscriptionStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusValue == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all nine
            // child lookups have succeeded.
            return new ActivitySubscriptionBinding((ConstraintLayout) rootView, activeDate, backBtnSubscribe,
                    endDate, remainingDays, subRenewText, subscriptionCode, subscriptionGrid, subscriptionStatus,
                    subscriptionStatusValue);
        }
        // id still holds the value set just before the failed lookup, and it is converted to its
        // resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
