// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, missing from android-all 35:
// without it WallpaperManager cannot be loaded (NoClassDefFoundError).
package android.app.wallpaper;

public final class WallpaperDescription {
}
