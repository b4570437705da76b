// Stand-in for the overlay event OverlayDispatcher receives; data is a link.
package model;

public class OverlayEvent {
    public final String data;

    public OverlayEvent(String data) {
        this.data = data;
    }
}
