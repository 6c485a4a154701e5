package api.calls;

import android.graphics.drawable.Drawable;

import app.coroutine.ActionCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/* Runs the callback once the image request has finished, whether it failed or not. */
public final class GlideImageRequestListener implements RequestListener {
    public final ActionCallback callback;

    public GlideImageRequestListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "p2");
        this.callback.invoke();
        // Returning false lets Glide handle the failure itself, so the target still receives its
        // error handling after the callback runs.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Drawable) resource, "resource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.callback.invoke();
        // Returning false lets Glide still deliver the drawable to the target. The callback does
        // not consume the result.
        return false;
    }
}
