package com.adop.sdk.adview;

/** Small working replacement of the SDK's banner listener. */
public interface AdViewListener {
    void onLoadAd(String placementId);

    void onFailedAd();

    void onClickAd();
}
