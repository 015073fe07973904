// Stand-in for the ad service's AdError: a plain stand-in, no network.
package com.facebook.ads;

public class AdError {
}
