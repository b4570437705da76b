// Stand-in for the Facebook mediation adapter's native-banner setting.
package w1;

public class a_2 {
    public static boolean a;
}
