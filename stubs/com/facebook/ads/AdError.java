// Stand-in for the Audience Network ad SDK, which no registry here serves: no network is asked.
package com.facebook.ads;

/** Handed to NativeAdListener.onError when a request gets no ad. */
public class AdError {
}
