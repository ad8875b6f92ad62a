/*
 * Rounds sharp corners of a shape by turning each corner vertex into two vertices joined by a
 * curve. The radius is an animated float registered on the layer. Its changes redraw the drawable
 * and, after attachTo, also clear the owning PathContent's cached path. modifyShape first counts
 * how many output vertices are needed, then reuses or reallocates cachedShape and writes the
 * rounded vertices into it. The returned ShapeData is that shared cache, so the next call
 * overwrites it.
 */
package app.animation.shape;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import app.animation.animator.BaseKeyframeAnimation;
import app.animation.layer.BaseLayer;
import app.animation.model.RoundedCornersData;
import app.animation.model.ShapeData;
import app.animation.path.CubicCurveData;
import com.airbnb.lottie.LottieDrawable;
import com.applovin.impl.ka_2;

import java.util.ArrayList;
import java.util.List;

public final class RoundCornersContent implements PathModifier, BaseKeyframeAnimation.AnimationListener {

    public final LottieDrawable drawable;

    public final BaseKeyframeAnimation<Float, Float> radius;

    /**
     * Output buffer reused across calls; it is replaced only when the required vertex count
     * changes.
     */
    @Nullable
    public ShapeData cachedShape;

    public RoundCornersContent(
            LottieDrawable drawable, BaseLayer layer, RoundedCornersData roundedCornersData) {

        this.drawable = drawable;
        this.radius = roundedCornersData.cornerRadius.createAnimation();
        layer.addAnimation(radius);
        radius.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    /**
     * Nothing is taken from neighbouring contents; rounding depends only on the radius and the
     * input shape.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    /**
     * Gives a non-negative index for a positive y, so neighbours wrap around the vertex list:
     * floorMod(-1, 4) has -1 % 4 = -1, the signs differ, and -1 + 4 = 3 selects the last entry.
     */
    public static int floorMod(int x, int y) {
        int mod = x % y;
        // if the signs are different and modulo not zero, adjust result
        if ((x ^ y) < 0 && mod != 0) {
            mod += y;
        }
        return mod;
    }

    @Override
    public ShapeData modifyShape(ShapeData inputShapeData) {
        final List<CubicCurveData> vertices = inputShapeData.vertices;
        // Two or fewer vertices have no corner to round, so the input is returned unchanged, as it
        // also is for a zero radius below.
        if (vertices.size() <= 2) {
            return inputShapeData;
        }

        float r = radius.getValue();
        if (r == 0f) {
            return inputShapeData;
        }

        final List<CubicCurveData> inputVertices = inputShapeData.vertices;
        final boolean inputIsClosed = inputShapeData.closed;
        int numVerticesWithNoCurvature = 0;
        // First pass sizes the output. A corner whose point equals both the previous
        // controlPointIn and the current vertex, and is not an open shape's endpoint, needs two
        // output vertices; any other vertex needs one. For example, a closed square with four such
        // corners gives 8.
        for (int i = inputVertices.size() - 1; i >= 0; i--) {
            CubicCurveData curData = inputVertices.get(i);
            CubicCurveData prevCurData = inputVertices.get(floorMod(i - 1, inputVertices.size()));

            // On an open shape the first corner is the initial point, with prev equal to it.
            final PointF cur = (i == 0 && !inputIsClosed)
                    ? inputShapeData.initialPoint
                    : prevCurData.controlPointOut;
            final PointF prev = (i == 0 && !inputIsClosed)
                    ? cur
                    : prevCurData.controlPointIn;
            final PointF next = curData.vertex;

            final boolean isEndpoint = !inputShapeData.closed
                    && (i == 0 || i == inputVertices.size() - 1);

            if (!prev.equals(cur) || !next.equals(cur) || isEndpoint) {
                numVerticesWithNoCurvature++;
            } else {
                numVerticesWithNoCurvature += 2;
            }
        }

        // Reallocating only when the count changes lets repeated frames of the same shape reuse
        // the same vertex objects.
        if (cachedShape == null || cachedShape.vertices.size() != numVerticesWithNoCurvature) {
            List<CubicCurveData> newVertices = new ArrayList<>(numVerticesWithNoCurvature);
            for (int i = 0; i < numVerticesWithNoCurvature; i++) {
                newVertices.add(new CubicCurveData());
            }
            // The initial point and closed flag given here are overwritten just below on every
            // call.
            cachedShape = new ShapeData(new PointF(0, 0), false, newVertices);
        }

        final ShapeData outputShapeData = cachedShape;
        final List<CubicCurveData> outputVertices = outputShapeData.vertices;
        outputShapeData.closed = inputIsClosed;
        outputShapeData.setInitialPoint(
                inputShapeData.initialPoint.x, inputShapeData.initialPoint.y);

        int outputVertexIndex = 0;

        for (int i = 0; i < inputVertices.size(); i++) {
            final CubicCurveData inCurData = inputVertices.get(i);
            final CubicCurveData prevInCurData =
                    inputVertices.get(floorMod(i - 1, inputVertices.size()));
            final CubicCurveData prevPrevInCurData =
                    inputVertices.get(floorMod(i - 2, inputVertices.size()));
            final PointF cur = (i == 0 && !inputIsClosed)
                    ? inputShapeData.initialPoint
                    : prevInCurData.controlPointOut;
            final PointF prev = (i == 0 && !inputIsClosed)
                    ? cur
                    : prevInCurData.controlPointIn;
            final PointF next = inCurData.vertex;
            final PointF prevPrev = prevPrevInCurData.controlPointOut;

            final boolean isEndpoint = !inputShapeData.closed
                    && (i == 0 || i == inputVertices.size() - 1);

            // Same sharp-corner test as the counting pass, so this branch consumes exactly the two
            // slots counted for it.
            if (prev.equals(cur) && next.equals(cur) && !isEndpoint) {
                float prevDx = cur.x - prevPrev.x;
                float prevDy = cur.y - prevPrev.y;
                float nextDx = inCurData.controlPointOut.x - cur.x;
                float nextDy = inCurData.controlPointOut.y - cur.y;
                float prevHypotenuse = (float) Math.hypot(prevDx, prevDy);
                float nextHypotenuse = (float) Math.hypot(nextDx, nextDy);

                // The fraction of each adjacent edge used by the arc is r divided by the edge
                // length, capped at 0.5. With r = 2 on an edge of length 10 it is 0.2. With r = 20
                // it would be 2.0, capped to 0.5, so two corners sharing an edge cannot claim more
                // than half each.
                float prevNearestCornerDist = Math.min(r / prevHypotenuse, 0.5f);
                float nextNearestCornerDist = Math.min(r / nextHypotenuse, 0.5f);

                // interpolate the corner vertex to target radius
                float p0x = ka_2.e(prevPrev.x, cur.x, prevNearestCornerDist, cur.x);
                float p0y = ka_2.e(prevPrev.y, cur.y, prevNearestCornerDist, cur.y);
                float p2x = ka_2.e(inCurData.controlPointOut.x, cur.x, nextNearestCornerDist, cur.x);
                float p2y = ka_2.e(inCurData.controlPointOut.y, cur.y, nextNearestCornerDist, cur.y);

                // control points pulled from each end of the arc towards the original corner
                float mx_p0 = p0x + (cur.x - p0x) * 0.5519f;
                // Example: p0 = (0, 0) and cur = (10, 0) give mx_p0 = 5.519.
                float my_p0 = p0y + (cur.y - p0y) * 0.5519f;
                float mx_p2 = p2x + (cur.x - p2x) * 0.5519f;
                float my_p2 = p2y + (cur.y - p2y) * 0.5519f;

                // When outputVertexIndex is 0, floorMod wraps to the last output entry. The
                // previous entry ends at p0, the current entry carries the arc, the next entry
                // starts at p2, and two slots are consumed.
                CubicCurveData prevNewCurData =
                        outputVertices.get(floorMod(outputVertexIndex - 1, outputVertices.size()));
                CubicCurveData curNewCurData = outputVertices.get(outputVertexIndex);
                CubicCurveData nextNewCurData = outputVertices.get(outputVertexIndex + 1);

                prevNewCurData.controlPointIn.set(p0x, p0y);
                prevNewCurData.controlPointOut.set(p0x, p0y);
                // For the first input vertex the path's start moves to the start of the arc.
                if (i == 0) {
                    outputShapeData.setInitialPoint(p0x, p0y);
                }
                curNewCurData.vertex.set(mx_p0, my_p0);
                curNewCurData.controlPointIn.set(mx_p2, my_p2);
                curNewCurData.controlPointOut.set(p2x, p2y);
                nextNewCurData.vertex.set(p2x, p2y);
                outputVertexIndex += 2;
            } else {
                // A vertex that is not rounded keeps its original control points and vertex and
                // takes one output slot.
                CubicCurveData prevNewCurData =
                        outputVertices.get(floorMod(outputVertexIndex - 1, outputVertices.size()));
                CubicCurveData curNewCurData = outputVertices.get(outputVertexIndex);
                prevNewCurData.controlPointIn.set(prevInCurData.controlPointIn.x, prevInCurData.controlPointIn.y);
                prevNewCurData.controlPointOut.set(prevInCurData.controlPointOut.x, prevInCurData.controlPointOut.y);
                curNewCurData.vertex.set(next.x, next.y);
                outputVertexIndex++;
            }
        }

        return outputShapeData;
    }

    @Override
    public void attachTo(PathContent pathContent) {
        // Radius changes now also reach the PathContent, so its cached path is rebuilt with the
        // new rounding.
        radius.addUpdateListener(pathContent);
    }
}
