// Stand-in for the consent SDK's ConsentRequestParameters and their builder (a_2).
package e5;

public class c_2 {
    public final boolean a;  // tag for under age of consent

    public c_2(a_2 builder, Object unused) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
