package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: the first child is the content, the second the
 * drawer, shown over the content while open; its listener hears when the drawer opens and closes.
 */
public class DrawerLayout extends FrameLayout {
    /** Told a(drawer) when the drawer has opened and b(drawer) when it has closed. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen() {
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        if (!isDrawerOpen()) {
            getChildAt(1).setVisibility(VISIBLE);
            listener.a(getChildAt(1));
        }
    }

    public void closeDrawers() {
        if (isDrawerOpen()) {
            getChildAt(1).setVisibility(GONE);
            listener.b(getChildAt(1));
        }
    }
}
