/*
 * Packs the arguments of one evaluation into a FrameInfo and passes it to getValue, which a
 * subclass can override to compute a value. The base getValue ignores the frame data and returns
 * the object given at construction cast to T, or null after the no-argument constructor.
 */
package app.animation.keyframe;

import androidx.annotation.Nullable;

import com.airbnb.lottie.x0_2;

/**
 * 动画的回调
 *
 * @param <T> 关键帧的类型
 */
public class ValueCallback<T> {
    @Nullable
    public final x0_2 animation;
    /**
     * One instance is overwritten on every getValueAtFrame call, so a FrameInfo kept across calls
     * shows only the latest arguments.
     */
    public final FrameInfo<T> frameInfo = new FrameInfo<>();

    public ValueCallback() {
        animation = null;
    }

    public ValueCallback(@Nullable x0_2 animation) {
        this.animation = animation;
    }

    @Nullable
    public final T getValueAtFrame(float startFrame, float endFrame, T startValue, T endValue,
                                   float linearKeyframeProgress, float keyframeProgress, float overallProgress) {
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearKeyframeProgress = linearKeyframeProgress;
        frameInfo.keyframeProgress = keyframeProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public T getValue(FrameInfo<T> frameInfo) {
        return (T) animation;
    }
}
