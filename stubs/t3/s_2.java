// Stand-in for the consent SDK's form data: the base URL (a) and the HTML page (b).
package t3;

public class s_2 {
    public final String a;
    public final String b;

    public s_2(String baseUrl, String page) {
        a = baseUrl;
        b = page;
    }
}
