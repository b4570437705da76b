// Stand-in for Google Mobile Ads' client handle that p3.hg takes; the placeholder loader needs
// nothing from it.
package p3;

public class yc0 {
}
