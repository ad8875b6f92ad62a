/*
 * Holds the animated start, end and offset of a trim, registers them on the layer, and relays any
 * of their changes to listeners added through addListener. PathContent adds itself as one of these
 * listeners so that its cached path is rebuilt. The trim type is read by consumers to decide how
 * the trim applies.
 */
package app.animation.shape;

import app.animation.animator.BaseKeyframeAnimation;
import app.animation.animator.FloatKeyframeAnimation;
import app.animation.layer.BaseLayer;
import app.animation.model.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {

    /**
     * Listeners are called in the order they were added; a listener added twice is notified twice.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final ShapeTrimPath.Type type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public final boolean hidden;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        hidden = trimPath.hidden;
        this.type = trimPath.type;
        startAnimation = trimPath.start.createAnimation();
        endAnimation = trimPath.end.createAnimation();
        offsetAnimation = trimPath.offset.createAnimation();

        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    /**
     * A change in any one of the three animations produces a single broadcast to every listener.
     */
    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    /**
     * Add a listener for when the start, end, or offset properties are changed.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
