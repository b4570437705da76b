/*
 * Holds a fixed array of five int values, assigned once when the class loads.
 */
package app.ads;

public final class ResourceIds {
    public static final int[] ids;

    static {
        ids = new int[] {
                2130903098,
                2130903099,
                2130903414,
                2130903454,
                2130903489
        };
    }
}
