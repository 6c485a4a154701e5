/*
 * A Lottie value callback that answers each frame request with a new colour filter in the accent
 * colour, on whatever layers it is registered for.
 */
package app.lambdas;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import ca.pridedor.android.library.R;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Kind 14: tints every layer of the registering animation with the accent colour.
 */
public final class MergedCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final LayoutInflater inflater;
    public final int kind;

    public MergedCallback(LayoutInflater inflater, int kind) {
        this.inflater = inflater;
        this.kind = kind;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // The colour is looked up from the inflater's context on every call, and frameInfo is
        // ignored, so every frame gets the same tint. SRC_ATOP keeps the layer's alpha and
        // replaces its colour.
        return new PorterDuffColorFilter(ContextCompat.getColor(inflater.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
    }
}
