// Stand-in for the consent SDK's ConsentInformation, and its update listeners: failed (a_2),
// succeeded (b_3).
package e5;

public interface b_2 {
    interface a_2 {
        void a(u3.v_2 formError);
    }

    interface b_3 {
        void a();
    }
}
