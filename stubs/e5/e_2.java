// Stand-in for the consent SDK's listener of a loaded form.
package e5;

public interface e_2 {
    void a(a_2 consentForm);
}
