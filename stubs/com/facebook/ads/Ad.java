// Stand-in for the Audience Network ad SDK, which no registry here serves: no network is asked.
package com.facebook.ads;

/** An ad that a listener's callbacks report on. */
public interface Ad {
}
