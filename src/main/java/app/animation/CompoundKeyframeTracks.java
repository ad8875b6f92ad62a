/*
 * Immutable group of five optional keyframe providers of three provider types. Each provider may
 * be null and is stored as given.
 */
package app.animation;

import androidx.annotation.Nullable;

/**
 * Container for multiple keyframe tracks in compound animation.
 */
public final class CompoundKeyframeTracks {

    @Nullable
    public final IntegerKeyframeProvider firstTrack;
    @Nullable
    public final IntegerKeyframeProvider secondTrack;
    @Nullable
    public final DoubleKeyframeProvider thirdTrack;
    @Nullable
    public final DoubleKeyframeProvider fourthTrack;
    @Nullable
    public final FloatKeyframeProvider fifthTrack;

    /**
     * Stores each track as passed, with no checks, so consumers must null-check every track before
     * creating keyframes from it.
     */
    public CompoundKeyframeTracks(@Nullable IntegerKeyframeProvider firstTrack,
                           @Nullable IntegerKeyframeProvider secondTrack,
                           @Nullable DoubleKeyframeProvider thirdTrack,
                           @Nullable DoubleKeyframeProvider fourthTrack,
                           @Nullable FloatKeyframeProvider fifthTrack) {
        this.firstTrack = firstTrack;
        this.secondTrack = secondTrack;
        this.thirdTrack = thirdTrack;
        this.fourthTrack = fourthTrack;
        this.fifthTrack = fifthTrack;
    }
}
