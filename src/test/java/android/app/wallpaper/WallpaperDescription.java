package android.app.wallpaper;

/**
 * Stand-in for the host, not the app: Robolectric 4.18.1's ShadowWallpaperManager names this
 * SDK 36 type, which the SDK 35 android-all lacks, so WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {
}
