/*
 * Renders the toolbar's navigation icon into a bitmap with native graphics and reads its shape
 * from the ink: three bands while the drawer is closed, one band leaning left while open, and a
 * rightward lean in a right-to-left layout.
 */
package com.elverex.app.krishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.d.a.b;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerArrowTest extends AppTest {
    static Bitmap draw(Drawable arrow) {
        // A square of the intrinsic width, so the drawable is taken to be as tall as it is wide.
        int size = arrow.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        arrow.setBounds(0, 0, size, size);
        arrow.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean inked(Bitmap bitmap, int x, int y) {
        // The top byte is alpha; above 64 of 255 counts as ink, so faint anti-aliased edges do not
        // join bands.
        return (bitmap.getPixel(x, y) >>> 24) > 64;
    }

    /** Separate runs of rows that hold ink: three bars give three. */
    static int bands(Bitmap bitmap) {
        int bands = 0;
        boolean previous = false;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            boolean row = false;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                row |= inked(bitmap, x, y);
            }
            // A band starts only where an inked row follows a blank one: rows blank, ink, ink,
            // blank, ink give 2.
            bands += row && !previous ? 1 : 0;
            previous = row;
        }
        return bands;
    }

    /** Inked pixels in the left half less those in the right: positive for an arrow pointing left. */
    static int leftLean(Bitmap bitmap) {
        int lean = 0;
        int half = bitmap.getWidth() / 2;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < half; x++) {
                // Column x is paired with its mirror; with width 5, half is 2, so columns 0 and 4,
                // then 1 and 3, are compared and column 2 is not counted.
                lean += (inked(bitmap, x, y) ? 1 : 0) - (inked(bitmap, bitmap.getWidth() - 1 - x, y) ? 1 : 0);
            }
        }
        return lean;
    }

    @Test
    public void drawerTurnsToolbarBarsIntoArrowAndBack() {
        start();
        Drawable icon = ((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon();
        assertEquals(3, bands(draw(icon)));
        main.drawerLayout.openDrawer();
        Bitmap arrow = draw(icon);
        assertEquals(1, bands(arrow));
        assertTrue(leftLean(arrow) > 0);
        main.drawerLayout.closeDrawers();
        assertEquals(3, bands(draw(icon)));
    }

    @Test
    public void arrowPointsRightInRightToLeftLayout() {
        start();
        b arrow = new b(main);
        arrow.d(1.0F);
        arrow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertTrue(leftLean(draw(arrow)) < 0);
    }
}
