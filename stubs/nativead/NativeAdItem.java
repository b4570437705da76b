// Stand-in for the native ad as MainActivity names it; z2.b_2 is the ad itself.
package nativead;

public abstract class NativeAdItem {
}
