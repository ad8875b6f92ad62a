/*
 * Holds one segment of an animated value: a start and end value, the frame where it begins and
 * maybe ends, and the interpolators that shape the change between them. Progress within the owning
 * composition is derived lazily from those frames and the composition's frame range, and cached in
 * startProgress and endProgress. getEndProgress builds on getStartProgress. Without a composition
 * the keyframe spans the whole range from 0 to 1, and a keyframe with no interpolator of any kind
 * reports itself static.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * 动画关键帧
 */
public class Keyframe<T> {
    /**
     * Marks startProgress and endProgress as not yet computed; the progress getters compare
     * against it with == and overwrite it on their first call.
     */
    private static final float UNSET_FLOAT = Float.MIN_VALUE;
    private static final int UNSET_INT = 784923401;

    /**
     * 动画效果执行器--差值器
     */
    @Nullable
    public final Interpolator interpolator;

    /**
     * 开始的数值
     */
    @Nullable
    public final T startValue;

    /**
     * Unlike startValue this field is not final, so it can be reassigned after construction; the
     * single-value constructor makes it the same object as startValue.
     */
    @Nullable
    public T endValue;

    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;

    /**
     * 动画时间轴中的开始帧
     */
    public final float startFrame;

    /**
     * Null means no end frame was given; getEndProgress then reports 1 whenever a composition is
     * present.
     */
    @Nullable
    public Float endFrame;
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = UNSET_INT;
    public int endValueInt = UNSET_INT;

    public float startProgress = UNSET_FLOAT;
    public float endProgress = UNSET_FLOAT;
    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    /**
     * When null, getStartProgress returns 0 and getEndProgress returns 1 without caching anything;
     * both constructors that take no composition leave it null.
     */
    @Nullable
    public final LottieComposition composition;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Values arrive as Object and are cast to T unchecked, so a value of the wrong type fails only
     * where it is later used as T. endFrame is left null, so getEndProgress yields 1.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Start and end are the same object and the frames span Float.MIN_VALUE to Float.MAX_VALUE;
     * with no interpolator, isStatic returns true.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(T startValue, T endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * 开始进度=（起始帧-合成动画的第一帧）/(结束帧-合成动画的开始帧)
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0.0f;
        }
        // Computed once and cached. Example: composition.getStartFrame() = 0, composition.getEndFrame() = 100 and startFrame
        // = 25 give 0.25.
        if (startProgress == UNSET_FLOAT) {
            startProgress =
                    (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    /**
     * 结束进度＝（结束帧-合成动画的第一帧）/(结束帧-合成动画的开始帧)
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        // Worked case: composition frames 0 to 100, startFrame 25 and endFrame 75 give 0.25 + 50 /
        // 100 = 0.75. The frame difference is divided in double and the sum is narrowed back to
        // float.
        if (endProgress == UNSET_FLOAT) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                double frameProgressDif = (double) (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());

                endProgress = (float) (startProgress + frameProgressDif);
            }
        }
        return endProgress;
    }

    /**
     * 判断关键帧是否为static，即无需插值效果
     */
    public final boolean isStatic() {
        // True for both value-only constructors, and for any other keyframe built with every
        // interpolator null.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // xInterpolator and yInterpolator are left out of the text.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
                + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator="
                + interpolator + '}';
    }
}
