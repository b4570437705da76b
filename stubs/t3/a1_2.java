// Stand-in for the consent SDK's form error builder: a() gives the error.
package t3;

import com.google.android.ump.FormError;

public class a1_2 {
    private final int code;
    private final String message;

    public a1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
