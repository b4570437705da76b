// Stand-in for StartApp's ad base type (Ad), which the listeners receive.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
