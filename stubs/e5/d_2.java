// Stand-in for the consent SDK's listener of a form that failed to load.
package e5;

public interface d_2 {
    void b(u3.v_2 formError);
}
