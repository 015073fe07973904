// Stand-in for the ad service's NativeAd: a plain stand-in, no network. loadAd() hands its
// listener onAdLoaded(this) at once; the texts it serves are empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
	private NativeAdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdLoaded(this);
	}

	public void downloadMedia() {
	}

	public void unregisterView() {
	}

	public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
			List<View> clickableViews) {
	}

	public String getAdvertiserName() {
		return "";
	}

	public String getAdBodyText() {
		return "";
	}

	public String getAdSocialContext() {
		return "";
	}

	public boolean hasCallToAction() {
		return false;
	}

	public String getAdCallToAction() {
		return "";
	}

	public String getSponsoredTranslation() {
		return "";
	}
}
