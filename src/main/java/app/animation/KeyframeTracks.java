/*
 * Immutable group of three optional FloatKeyframeProvider tracks and an easing value of type t_2.
 */
package app.animation;

import androidx.annotation.Nullable;

import n6.t_2;

/**
 * Three optional keyframe tracks plus an easing value.
 */
public final class KeyframeTracks {

    @Nullable
    public final FloatKeyframeProvider xTrack;
    @Nullable
    public final FloatKeyframeProvider yTrack;
    @Nullable
    public final FloatKeyframeProvider zTrack;
    /**
     * Unlike the three tracks, easing carries no nullable annotation; it is stored as given.
     */
    public final t_2 easing;

    public KeyframeTracks(@Nullable FloatKeyframeProvider xTrack,
                   @Nullable FloatKeyframeProvider yTrack,
                   @Nullable FloatKeyframeProvider zTrack,
                   t_2 easing) {
        this.xTrack = xTrack;
        this.yTrack = yTrack;
        this.zTrack = zTrack;
        this.easing = easing;
    }
}
