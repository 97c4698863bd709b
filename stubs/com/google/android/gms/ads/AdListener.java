// Stand-in for the AdMob SDK's AdListener (an ad service is not rebuilt): the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdOpened() {}
}
