package android.support.v7.b;

import com.elverex.app.krishna.R;

/**
 * Stand-in for the support library's attribute ids, taken from the app's own R.
 */
public final class b {
    public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
}
