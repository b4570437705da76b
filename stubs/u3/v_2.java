// Stand-in for the consent SDK's FormError: a code and a message.
package u3;

public class v_2 {
    private final int code;
    private final String message;

    public v_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError " + code + ": " + message;
    }
}
