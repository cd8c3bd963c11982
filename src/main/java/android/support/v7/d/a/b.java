package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.b.j;
import android.support.v7.b.k;

public class b extends Drawable
{
    /**
     * Angle the outer bars reach at full progress, 45 degrees in radians (about 0.785).
     */
    private static final float b_3 = (float)Math.toRadians(45.0D);
    private float c;
    private float l;
    private float e;
    private float d;
    private int m = 2;
    private final int i;
    private boolean g;
    private final Paint a_3 = new Paint();
    private final Path h = new Path();
    private float k_2;
    private float f;
    private boolean j_2;
    

    /**
     * Linear blend from start to end; fraction 0 gives start and 1 gives end, so a(0, 45°, 0.5)
     * gives 22.5°.
     */
    private static float a(float start, float end, float fraction)
    {
        return (end - start) * fraction + start;
    }

    public b(Context context)
    {
        j_2 = false;
        a_3.setStyle(android.graphics.Paint.Style.STROKE);
        a_3.setStrokeJoin(android.graphics.Paint.Join.MITER);
        a_3.setStrokeCap(android.graphics.Paint.Cap.BUTT);
        a_3.setAntiAlias(true);
        // Values missing from the theme style fall back to 0, so size, thickness, gap and lengths
        // can all be zero.
        TypedArray typedarray = context.getTheme().obtainStyledAttributes(null, k.DrawerArrowToggle, android.support.v7.b.b.drawerArrowStyle, j.Base_Widget_AppCompat_DrawerArrowToggle);
        a(typedarray.getColor(k.DrawerArrowToggle_color, 0));
        // Goes through b(float) rather than the paint so that l is derived from the thickness as
        // well.
        b(typedarray.getDimension(k.DrawerArrowToggle_thickness, 0.0F));
        a(typedarray.getBoolean(k.DrawerArrowToggle_spinBars, true));
        c((float)Math.round(typedarray.getDimension(k.DrawerArrowToggle_gapBetweenBars, 0.0F)));
        i = typedarray.getDimensionPixelSize(k.DrawerArrowToggle_drawableSize, 0);
        d = (float)Math.round(typedarray.getDimension(k.DrawerArrowToggle_barLength, 0.0F));
        c = (float)Math.round(typedarray.getDimension(k.DrawerArrowToggle_arrowHeadLength, 0.0F));
        e = typedarray.getDimension(k.DrawerArrowToggle_arrowShaftLength, 0.0F);
        typedarray.recycle();
    }

    public void draw(Canvas canvas)
    {
        Rect rect = getBounds();
        boolean flag;

        // whether the arrow points to the right, depending on the direction mode and layout direction
        switch(m)
        {
            case 0:
                flag = false;
                break;
            case 1:
                flag = true;
                break;
            case 3:
                flag = android.support.v4.c.a.a.g(this) == 0;
                break;
            default:
                flag = android.support.v4.c.a.a.g(this) == 1;
                break;
        }

        // Diagonal of a square with side c, i.e. c times √2; c = 6 gives about 8.49.
        float arrowHeadWidth = (float)Math.sqrt((double)(c * c * 2.0F));
        // k_2 is the progress: at 0 the outer bars are d long, at 1 they shrink to the arrow-head
        // diagonal.
        float barCap = a(d, arrowHeadWidth, k_2);
        float arrowCap = a(d, e, k_2);
        float arrowEdge = Math.round(a(0.0F, l, k_2));
        float rotation = a(0.0F, b_3, k_2);
        // With flag set this goes 0 to 180 degrees over the progress, otherwise -180 to 0, so both
        // ends of the animation land on the same final pose.
        float canvasRotate = a(flag ? 0.0F : -180F, flag ? 180F : 0.0F, k_2);
        float arrowWidth = (float)Math.round(barCap * Math.cos(rotation));
        float arrowHeight = (float)Math.round(barCap * Math.sin(rotation));

        h.rewind();
        // The outer bars start f plus one stroke above and below the middle bar and move to -l at
        // full progress, so they meet at the arrow tip.
        float gapBetween = a(f + a_3.getStrokeWidth(), -l, k_2);
        float arrowStart = -arrowCap / 2.0F;
        // middle bar
        h.moveTo(arrowStart + arrowEdge, 0.0F);
        h.rLineTo(arrowCap - arrowEdge * 2.0F, 0.0F);
        // top bar
        h.moveTo(arrowStart, gapBetween);
        h.rLineTo(arrowWidth, arrowHeight);
        // bottom bar
        h.moveTo(arrowStart, -gapBetween);
        h.rLineTo(arrowWidth, -arrowHeight);
        h.close();
        canvas.save();

        float strokeWidth = a_3.getStrokeWidth();
        // vertical position of the middle bar, snapped to an even pixel offset
        float yOffset = (float)((float)((int)(rect.height() - 3F * strokeWidth - f * 2.0F) / 4 * 2) + (strokeWidth * 1.5D + (double)f));
        canvas.translate(rect.centerX(), yOffset);
        // Spinning uses the animated angle, and j_2 flips its sign; without spinning the arrow
        // only turns 180 degrees when flag is set.
        if (g)
            canvas.rotate(((flag ^ j_2) ? -1 : 1) * canvasRotate);
        else
        if (flag)
            canvas.rotate(180F);
        canvas.drawPath(h, a_3);
        canvas.restore();
    }

    public int getIntrinsicHeight()
    {
        return i;
    }

    public int getIntrinsicWidth()
    {
        return i;
    }

    public int getOpacity()
    {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public void setAlpha(int i)
    {
        if(i != a_3.getAlpha())
        {
            a_3.setAlpha(i);
            invalidateSelf();
        }
    }

    public void a(int i)
    {
        if(i != a_3.getColor())
        {
            a_3.setColor(i);
            invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter colorfilter)
    {
        a_3.setColorFilter(colorfilter);
        invalidateSelf();
    }

    public void c(float f)
    {
        if(f != this.f)
        {
            this.f = f;
            invalidateSelf();
        }
    }

    /**
     * Progress is stored unclamped; values outside 0 to 1 extrapolate every blended length and
     * angle.
     */
    public void d(float f)
    {
        if(k_2 != f)
        {
            k_2 = f;
            invalidateSelf();
        }
    }

    public void a(boolean flag)
    {
        if(g != flag)
        {
            g = flag;
            invalidateSelf();
        }
    }

    public void b(boolean flag)
    {
        if(j_2 != flag)
        {
            j_2 = flag;
            invalidateSelf();
        }
    }

    public void b(float f)
    {
        if(a_3.getStrokeWidth() != f)
        {
            a_3.setStrokeWidth(f);
            // Half the stroke projected at 45 degrees; stroke 2 gives about 0.707.
            l = (float)((double)(f / 2.0F) * Math.cos(b_3));
            invalidateSelf();
        }
    }
}
