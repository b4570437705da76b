// Stand-in for the Facebook mediation adapter; the app only uses its class as an extras key.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
