package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Paint whose alpha setter always clamps the value to 0..255, with a separate
 * path below API 30.
 */
public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int flags) {
        super(flags);
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        this(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the alpha goes into the top byte of the color
            int color = getColor();
            // Keeps only the RGB bits of the current color. Example: color 0x80FF0000 with alpha
            // giving 0x40 becomes 0x40FF0000.
            setColor(MiscUtils.clamp(alpha, 0, 255) << 24 | color & 0xFFFFFF);
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }

    // Text locales are ignored
    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {

    }
}
