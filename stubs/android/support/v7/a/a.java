package android.support.v7.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, handing on to the framework's.
 */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the Up arrow, which reaches onOptionsItemSelected as android.R.id.home. */
    public void a(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
