// Stand-in for the ad service's NativeAdListener: a plain stand-in, no network.
package com.facebook.ads;

public interface NativeAdListener {
	void onMediaDownloaded(Ad ad);

	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
