package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's action-bar activity, under the short name the app calls:
 * a(Toolbar) makes the toolbar the framework action bar and g() returns that bar.
 */
public class ag extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a g() {
        return new a(getActionBar());
    }
}
