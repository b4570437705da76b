// Stand-in for the AdMob mediation adapter; the app only uses its class as an extras key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
