/*
 * Shared Android graphics helpers. trimPath cuts a Path in place down to a fractional window of
 * its length, shifts that window by an offset and wraps it around the path's end. It uses a
 * PathMeasure and scratch Paths kept per thread, so repeated calls on one thread allocate nothing.
 * The other methods close a Closeable while swallowing checked exceptions, read the system display
 * density, scale a bitmap (recycling the source when a new one is made), and forward a layer save
 * to a Canvas. trimPath resets pathCache and tempPathCache on each call, so nothing should keep
 * their contents across a call on the same thread.
 */
package app.graphics.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.io.Closeable;

public final class GraphicsUtils {
    /**
     * Unlike the ThreadLocal caches below, this is one Matrix instance shared by every thread.
     */
    public static final Matrix tempMatrix = new Matrix();
    /**
     * Each thread gets its own PathMeasure; trimPath points it at the caller's path with setPath
     * on every call.
     */
    public static final ThreadLocal<PathMeasure> pathMeasureCache = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathCache = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPathCache = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> tempFloatsCache = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };
    /**
     * √2 / 2, about 0.7071, computed once in double precision and narrowed to float.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);

    /**
     * start, end and offset are fractions of the measured length; the result replaces the contents
     * of path. For example, with length 100, start 0.2, end 0.5 and offset 0.6, the window 20..50
     * shifts to 80..110 and comes back as 80..100 plus 0..10.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = pathMeasureCache.get();
        Path originalPath = pathCache.get();
        Path trimmedPath = tempPathCache.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The pair start 1, end 0 returns before any trimming and leaves the path as it is.
        if (start == 1f && end == 0f) {
            return;
        }
        // end - start within 0.01 of 1 means the window covers the whole path, so there is nothing
        // to cut.
        if (length < 1f || Math.abs(end - start - 1) < .01) {
            // Very short paths and near-full trims are left unchanged.
            return;
        }
        float startValue = length * start;
        float endValue = length * end;
        float minValue = Math.min(startValue, endValue);
        float maxValue = Math.max(startValue, endValue);
        float offsetValue = offset * length;
        minValue += offsetValue;
        maxValue += offsetValue;
        // Values outside the path length are wrapped back onto the path.
        if (minValue >= length && maxValue >= length) {
            // The (int) casts drop the fractional part before the modulo: with length 100.5 the
            // divisor is 100, so 150.7 becomes 50.
            minValue = Math.floorMod((int) minValue, (int) length);
            maxValue = Math.floorMod((int) maxValue, (int) length);
        }
        // floorMod keeps the result non-negative, so -30 on a 100-long path becomes 70.
        if (minValue < 0) {
            minValue = Math.floorMod((int) minValue, (int) length);
        }
        if (maxValue < 0) {
            maxValue = Math.floorMod((int) maxValue, (int) length);
        }
        // Equal bounds leave nothing to draw.
        if (minValue == maxValue) {
            path.reset();
            return;
        }

        // After wrapping, min can lie past max, for example 70 and 20. Moving min to -30 makes the
        // range cross the path's start: getSegment pins -30..20 to 0..20, and the minValue < 0
        // branch adds 70..100.
        if (minValue >= maxValue) {
            minValue -= length;
        }
        originalPath.reset();
        pathMeasure.getSegment(minValue, maxValue, originalPath, true);
        // If max still runs past the end, the first getSegment was pinned at length, so the
        // overflow from 0 to max % length is added as a second piece.
        if (maxValue > length) {
            trimmedPath.reset();
            pathMeasure.getSegment(0, maxValue % length, trimmedPath, true);
            originalPath.addPath(trimmedPath);
        } else if (minValue < 0) {
            trimmedPath.reset();
            pathMeasure.getSegment(minValue + length, length, trimmedPath, true);
            originalPath.addPath(trimmedPath);
        }
        // The caller's path is overwritten with the assembled segments held in the shared scratch
        // path.
        path.set(originalPath);
    }

    /**
     * A null argument does nothing. RuntimeExceptions from close propagate; checked exceptions
     * such as IOException are dropped.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final RuntimeException rethrown) {
            throw rethrown;
        } catch (final Exception ignored) {
        }
    }

    /**
     * Resources.getSystem is not tied to any app Context, so this reads the system display
     * metrics.
     */
    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * If the size already matches, the same bitmap is returned untouched. Otherwise the input is
     * recycled after scaling with filtering, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int scaledWidth, int scaledHeight) {
        if (bitmap.getWidth() == scaledWidth && bitmap.getHeight() == scaledHeight) {
            return bitmap;
        }
        Bitmap results = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        bitmap.recycle();
        return results;
    }

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
    }
}
