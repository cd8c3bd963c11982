package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's drawable helpers, under the short name the app calls.
 */
public class a {
    /** The drawable's layout direction: 0 left to right, 1 right to left. */
    public static int g(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
