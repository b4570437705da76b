// Stand-in for the consent SDK's form error builder: a() gives the error.
package t3;

public class a1_2 {
    private final int code;
    private final String message;

    public a1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public u3.v_2 a() {
        return new u3.v_2(code, message);
    }
}
