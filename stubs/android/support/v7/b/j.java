package android.support.v7.b;

import com.elverex.app.krishna.R;

/**
 * Stand-in for the support library's style ids, taken from the app's own R.
 */
public final class j {
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = R.style.Base_Widget_AppCompat_DrawerArrowToggle;
}
