/*
 * Draws a stroke in an animated solid colour on top of BaseStrokeContent. The constructor passes
 * the cap, join, miter limit, opacity, width and dash settings to the base and registers the
 * colour animation on the layer. draw does nothing when the stroke is hidden. Otherwise it sets
 * the paint colour and any colour filter before the base class draws. addValueCallback lets
 * callers override the colour or install or remove a colour filter animation.
 */
package app.animation.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import app.animation.animator.IntegerKeyframeAnimation;
import app.animation.animator.ValueCallbackKeyframeAnimation;
import app.animation.keyframe.ValueCallback;
import app.animation.layer.BaseLayer;
import app.animation.model.ShapeStroke;
import app.graphics.util.DrawingContext;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final IntegerKeyframeAnimation colorAnimation;

    @Nullable
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public final String name;
    public final boolean hidden;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit, stroke.opacity,
                        stroke.width, stroke.dashes, stroke.dashOffset);

        this.layer = layer;
        name = stroke.name;
        hidden = stroke.hidden;

        colorAnimation = (IntegerKeyframeAnimation) stroke.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable DrawingContext drawingContext) {
        if (hidden) {
            return;
        }
        // The colour is blended from the current keyframe's start and end colours on each draw.
        paint.setColor(colorAnimation.blendColor(colorAnimation.getStartColor(), colorAnimation.getEndColor()));

        // With no filter animation, the paint's colour filter is left as it is here.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha, drawingContext);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // The base class handles its shared stroke properties first, and then this class checks
        // the colour ones.
        super.addValueCallback(property, callback);
        // the colour property is keyed by the boxed integer 2
        Integer colorProperty = 2;
        // This compares references. Autoboxed 2 comes from the Integer cache, so it matches only
        // when the caller also passes an autoboxed 2.
        if (property == colorProperty) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is taken off the layer before it is replaced, so the layer
            // stops updating it. A null callback then leaves no filter animation at all.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(null, callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
