package app.ads;

/**
 * One entry of the remote config's data_apps.apps list, as AppsActivity reads it.
 */
public class MoreAppItem {
    public final String packageName;
    public final String name;
    public final String icon;
    public final double rating;
    public final String totalDownload;
    public final String type;

    public MoreAppItem(String packageName, String name, String icon, double rating, String totalDownload, String type) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.rating = rating;
        this.totalDownload = totalDownload;
        this.type = type;
    }
}
