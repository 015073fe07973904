// Stand-in for the ad service's start-up: a plain stand-in, no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	public static void initialize(Context context) {
	}
}
