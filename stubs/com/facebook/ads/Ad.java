// Stand-in for the ad service's Ad: a plain stand-in, no network.
package com.facebook.ads;

public interface Ad {
}
