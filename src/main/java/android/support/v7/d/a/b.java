package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.b.j;
import android.support.v7.b.k;
import android.view.View;

public class b extends Drawable
{
    /**
     * Angle the outer bars reach at full progress, 45 degrees in radians (about 0.785).
     */
    private static final float ARROW_HEAD_ANGLE = (float)Math.toRadians(45.0D);
    private float arrowHeadLength;
    private float maxCutForBarSize;
    private float arrowShaftLength;
    private float barLength;
    private int direction = 2;
    private final int size;
    private boolean spin;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private float progress;
    private float barGap;
    private boolean verticalMirror;
    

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
        verticalMirror = false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        // Values missing from the theme style fall back to 0, so size, thickness, gap and lengths
        // can all be zero.
        TypedArray typedarray = context.getTheme().obtainStyledAttributes(null, k.DrawerArrowToggle, android.support.v7.b.b.drawerArrowStyle, j.Base_Widget_AppCompat_DrawerArrowToggle);
        a(typedarray.getColor(k.DrawerArrowToggle_color, 0));
        // Goes through b(float) rather than the paint so that maxCutForBarSize is derived from the
        // thickness as well.
        b(typedarray.getDimension(k.DrawerArrowToggle_thickness, 0.0F));
        a(typedarray.getBoolean(k.DrawerArrowToggle_spinBars, true));
        c(Math.round(typedarray.getDimension(k.DrawerArrowToggle_gapBetweenBars, 0.0F)));
        size = typedarray.getDimensionPixelSize(k.DrawerArrowToggle_drawableSize, 0);
        barLength = Math.round(typedarray.getDimension(k.DrawerArrowToggle_barLength, 0.0F));
        arrowHeadLength = Math.round(typedarray.getDimension(k.DrawerArrowToggle_arrowHeadLength, 0.0F));
        arrowShaftLength = typedarray.getDimension(k.DrawerArrowToggle_arrowShaftLength, 0.0F);
        typedarray.recycle();
    }

    public void draw(Canvas canvas)
    {
        Rect rect = getBounds();
        boolean pointsRight;

        // whether the arrow points to the right, depending on the direction mode and layout direction
        switch(direction)
        {
            case 0:
                pointsRight = false;
                break;
            case 1:
                pointsRight = true;
                break;
            case 3:
                pointsRight = android.support.v4.c.a.a.g(this) == View.LAYOUT_DIRECTION_LTR;
                break;
            default:
                pointsRight = android.support.v4.c.a.a.g(this) == View.LAYOUT_DIRECTION_RTL;
                break;
        }

        // Diagonal of a square with side arrowHeadLength, i.e. that length times √2; 6 gives about
        // 8.49.
        float arrowHeadWidth = (float)Math.sqrt(arrowHeadLength * arrowHeadLength * 2.0F);
        // At progress 0 the outer bars are barLength long, at 1 they shrink to the arrow-head
        // diagonal.
        float barCap = a(barLength, arrowHeadWidth, progress);
        float arrowCap = a(barLength, arrowShaftLength, progress);
        float arrowEdge = Math.round(a(0.0F, maxCutForBarSize, progress));
        float rotation = a(0.0F, ARROW_HEAD_ANGLE, progress);
        // With pointsRight set this goes 0 to 180 degrees over the progress, otherwise -180 to 0,
        // so both ends of the animation land on the same final pose.
        float canvasRotate = a(pointsRight ? 0.0F : -180F, pointsRight ? 180F : 0.0F, progress);
        float arrowWidth = Math.round(barCap * Math.cos(rotation));
        float arrowHeight = Math.round(barCap * Math.sin(rotation));

        path.rewind();
        // The outer bars start barGap plus one stroke above and below the middle bar and move to
        // -maxCutForBarSize at full progress, so they meet at the arrow tip.
        float gapBetween = a(barGap + paint.getStrokeWidth(), -maxCutForBarSize, progress);
        float arrowStart = -arrowCap / 2.0F;
        // middle bar
        path.moveTo(arrowStart + arrowEdge, 0.0F);
        path.rLineTo(arrowCap - arrowEdge * 2.0F, 0.0F);
        // top bar
        path.moveTo(arrowStart, gapBetween);
        path.rLineTo(arrowWidth, arrowHeight);
        // bottom bar
        path.moveTo(arrowStart, -gapBetween);
        path.rLineTo(arrowWidth, -arrowHeight);
        path.close();
        canvas.save();

        float strokeWidth = paint.getStrokeWidth();
        // vertical position of the middle bar, snapped to an even pixel offset
        float yOffset = (float)((int)(rect.height() - 3F * strokeWidth - barGap * 2.0F) / 4 * 2 + (strokeWidth * 1.5D + barGap));
        canvas.translate(rect.centerX(), yOffset);
        // Spinning uses the animated angle, and verticalMirror flips its sign; without spinning the
        // arrow only turns 180 degrees when pointsRight is set.
        if (spin)
            canvas.rotate(((pointsRight ^ verticalMirror) ? -1 : 1) * canvasRotate);
        else
        if (pointsRight)
            canvas.rotate(180F);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public int getIntrinsicHeight()
    {
        return size;
    }

    public int getIntrinsicWidth()
    {
        return size;
    }

    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    public void setAlpha(int i)
    {
        if(i != paint.getAlpha())
        {
            paint.setAlpha(i);
            invalidateSelf();
        }
    }

    public void a(int i)
    {
        if(i != paint.getColor())
        {
            paint.setColor(i);
            invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter colorfilter)
    {
        paint.setColorFilter(colorfilter);
        invalidateSelf();
    }

    public void c(float f)
    {
        if(f != barGap)
        {
            barGap = f;
            invalidateSelf();
        }
    }

    /**
     * Progress is stored unclamped; values outside 0 to 1 extrapolate every blended length and
     * angle.
     */
    public void d(float f)
    {
        if(progress != f)
        {
            progress = f;
            invalidateSelf();
        }
    }

    public void a(boolean flag)
    {
        if(spin != flag)
        {
            spin = flag;
            invalidateSelf();
        }
    }

    public void b(boolean flag)
    {
        if(verticalMirror != flag)
        {
            verticalMirror = flag;
            invalidateSelf();
        }
    }

    public void b(float f)
    {
        if(paint.getStrokeWidth() != f)
        {
            paint.setStrokeWidth(f);
            // Half the stroke projected at 45 degrees; stroke 2 gives about 0.707.
            maxCutForBarSize = (float)(f / 2.0F * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
    }
}
