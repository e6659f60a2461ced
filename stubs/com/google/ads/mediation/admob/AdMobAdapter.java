// Stand-in for Google Mobile Ads' AdMob adapter: only the class that names the extras' network.
package com.google.ads.mediation.admob;

/**
 * Has no members in this stub, while the library's adapter carries out ad mediation.
 */
public final class AdMobAdapter {
}
