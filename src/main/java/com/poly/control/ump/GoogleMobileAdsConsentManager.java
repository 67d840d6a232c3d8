package com.poly.control.ump;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the User Messaging Platform consent information for the given activity.
 */
public class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;

    public final Activity activity;

    /**
     * The activity is kept as passed, and the consent information is looked up once here and held
     * for this manager's lifetime.
     */
    public GoogleMobileAdsConsentManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
    /**
     * Interface definition for a callback to be invoked when consent gathering is complete.
     */
    public interface OnConsentGatheringCompleteListener {
        /**
         * Called when consent gathering ends; error is the FormError from that attempt.
         */
        void onConsentGatheringComplete(FormError error);
    }
}
