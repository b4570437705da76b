// Stand-in for Play services' preconditions: h checks a reference is not null.
package com.google.android.gms.common.internal;

public class f_2 {
    public static <T> T h(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
