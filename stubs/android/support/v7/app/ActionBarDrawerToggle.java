package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.d.a.b;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Stand-in for the support library's drawer toggle: puts the app's drawer-arrow drawable on the
 * toolbar as its navigation icon, which opens and closes the drawer, and turns the drawable into
 * the arrow while the drawer is open.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout layout;
    private final Toolbar toolbar;
    private final b arrow;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout layout, Toolbar toolbar, int open, int close) {
        this.layout = layout;
        this.toolbar = toolbar;
        this.openDescription = open;
        this.closeDescription = close;
        arrow = new b(activity);
        toolbar.setNavigationIcon(arrow);
        toolbar.setNavigationContentDescription(open);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (layout.isDrawerOpen()) {
            layout.closeDrawers();
        } else {
            layout.openDrawer();
        }
    }

    @Override
    public void a(View view) {
        arrow.d(1.0F);
        toolbar.setNavigationContentDescription(closeDescription);
    }

    @Override
    public void b(View view) {
        arrow.d(0.0F);
        toolbar.setNavigationContentDescription(openDescription);
    }
}
