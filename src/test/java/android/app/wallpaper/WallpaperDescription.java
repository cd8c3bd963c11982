package android.app.wallpaper;

/** Robolectric's SDK 35 wallpaper shadow loads this class, which android-all 15 lacks. */
public class WallpaperDescription {
}
