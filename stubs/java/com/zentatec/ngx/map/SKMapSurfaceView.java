// Stand-in for the SK map engine's map view. The real engine renders map data; this plain View has none: it keeps
// a centre, a zoom level and the annotations, draws a grid (Web Mercator, 256 px tiles) with each annotation as a
// dot under its annotation view, pans on drag, and tells its SKMapSurfaceListener of long presses and annotation taps.
package com.zentatec.ngx.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zentatec.ngx.SKCoordinate;

import java.util.ArrayList;
import java.util.List;

public class SKMapSurfaceView extends View {

    private static final double TILE = 256;

    private final List<SKAnnotation> mAnnotations = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;
    private final float mDotRadius;
    private SKCoordinate mCenter = new SKCoordinate(0, 0);
    private float mZoom = 14;
    private SKMapSurfaceListener mListener;

    public SKMapSurfaceView(Context context) {
        this(context, null);
    }

    public SKMapSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotRadius = 6 * getResources().getDisplayMetrics().density;
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                SKAnnotation hit = annotationAt(e.getX(), e.getY());
                if (mListener != null && hit != null) mListener.onAnnotationSelected(hit);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) mListener.onLongPress(toCoordinate(getCurrentMapRegion(), e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mCenter = toCoordinate(getCurrentMapRegion(), getWidth() / 2f + dx, getHeight() / 2f + dy);
                invalidate();
                return true;
            }
        });
    }

    public void setMapSurfaceListener(SKMapSurfaceListener listener) {
        mListener = listener;
    }

    /** Centres the map on the coordinate (at once: the stand-in does not animate). */
    public void animateToLocation(SKCoordinate coordinate, int durationMs) {
        mCenter = new SKCoordinate(coordinate.getLatitude(), coordinate.getLongitude());
        invalidate();
    }

    /** Zoom level as map engines count it: the world is 256 * 2^zoom pixels wide; kept between 2 and 20. */
    public void setZoom(float zoom) {
        mZoom = Math.max(2, Math.min(20, zoom));
        invalidate();
    }

    public SKCoordinateRegion getCurrentMapRegion() {
        return new SKCoordinateRegion(mCenter, mZoom);
    }

    /** The area the region would cover in this view. */
    public SKBoundingBox getBoundingBoxForRegion(SKCoordinateRegion region) {
        return new SKBoundingBox(toCoordinate(region, 0, 0), toCoordinate(region, getWidth(), getHeight()));
    }

    /** Adds the annotation, replacing one with the same id. */
    public void addAnnotation(SKAnnotation annotation) {
        deleteAnnotation(annotation.getUniqueID());
        mAnnotations.add(annotation);
        invalidate();
    }

    public void deleteAnnotation(int id) {
        for (int i = mAnnotations.size() - 1; i >= 0; i--)
            if (mAnnotations.get(i).getUniqueID() == id) mAnnotations.remove(i);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        double scale = worldSize(mZoom);
        double left = worldX(mCenter.getLongitude(), scale) - getWidth() / 2.0;
        double top = worldY(mCenter.getLatitude(), scale) - getHeight() / 2.0;
        mPaint.setColor(Color.rgb(214, 208, 196));
        for (float x = (float) -((left % TILE + TILE) % TILE); x < getWidth(); x += TILE)
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        for (float y = (float) -((top % TILE + TILE) % TILE); y < getHeight(); y += TILE)
            canvas.drawLine(0, y, getWidth(), y, mPaint);

        for (SKAnnotation a : mAnnotations) {
            if (a.mLocation == null) continue;
            float x = (float) (worldX(a.mLocation.getLongitude(), scale) - left);
            float y = (float) (worldY(a.mLocation.getLatitude(), scale) - top);
            mPaint.setColor(Color.rgb(211, 47, 47));
            canvas.drawCircle(x, y, mDotRadius, mPaint);
            View v = a.mAnnotationView == null ? null : a.mAnnotationView.mView;
            if (v != null) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                v.measure(spec(lp == null ? 0 : lp.width), spec(lp == null ? 0 : lp.height));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                canvas.save();
                canvas.translate(x - v.getMeasuredWidth() / 2f, y - v.getMeasuredHeight());
                v.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** The last added annotation whose dot is within three dot radii of the point. */
    private SKAnnotation annotationAt(float px, float py) {
        double scale = worldSize(mZoom);
        double left = worldX(mCenter.getLongitude(), scale) - getWidth() / 2.0;
        double top = worldY(mCenter.getLatitude(), scale) - getHeight() / 2.0;
        for (int i = mAnnotations.size() - 1; i >= 0; i--) {
            SKCoordinate c = mAnnotations.get(i).mLocation;
            if (c == null) continue;
            double dx = worldX(c.getLongitude(), scale) - left - px, dy = worldY(c.getLatitude(), scale) - top - py;
            if (Math.hypot(dx, dy) <= 3 * mDotRadius) return mAnnotations.get(i);
        }
        return null;
    }

    private SKCoordinate toCoordinate(SKCoordinateRegion region, float px, float py) {
        double scale = worldSize(region.getZoomLevel());
        double x = worldX(region.getCenter().getLongitude(), scale) + px - getWidth() / 2.0;
        double y = worldY(region.getCenter().getLatitude(), scale) + py - getHeight() / 2.0;
        double lon = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new SKCoordinate(lat, lon);
    }

    /** A fixed size from the view's layout params, else its own size. */
    private static int spec(int size) {
        return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED;
    }

    private static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    private static double worldX(double lon, double scale) {
        return (lon + 180) / 360 * scale;
    }

    private static double worldY(double lat, double scale) {
        double r = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * scale;
    }
}
