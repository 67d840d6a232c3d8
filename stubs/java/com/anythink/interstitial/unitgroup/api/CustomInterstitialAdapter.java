// Stands in for the AnyThink (TopOn) SDK's CustomInterstitialAdapter.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
