// Stand-in for the ads SDK's listener: InterstitialAd calls onAdClosed when its ad closes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
