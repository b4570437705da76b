// Stand-in for the consent SDK's ConsentForm, and its dismissed listener (a_3).
package e5;

public interface a_2 {
    interface a_3 {
        void a(u3.v_2 formError);
    }
}
