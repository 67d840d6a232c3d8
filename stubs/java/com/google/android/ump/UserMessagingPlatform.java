// Stands in for Google UMP's UserMessagingPlatform: no consent service answers here, so consent is not required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    // No form is required, so none is shown and the listener hears a dismissal without error.
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class Info implements ConsentInformation {
        private boolean updated;

        // Answers on the main thread, like the service, with consent not required.
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(() -> {
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            // False here until an update has answered in this process; the UMP SDK also answers
            // from consent stored in earlier sessions.
            return updated;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    }
}
