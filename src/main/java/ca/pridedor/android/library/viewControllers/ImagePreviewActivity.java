package ca.pridedor.android.library.viewControllers;

import app.dispatch.TaskDispatcher;

import app.action.ActionSupplier;

import app.startup.SearchBarState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import U.M_2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.l_2;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityImagePreviewBinding;

import com.bumptech.glide.Glide;

import h.g_2;

import api.calls.GlideImageRequestListener;

import app.ui.clicks.ViewClickHandler;

public final class ImagePreviewActivity extends g_2 {
    public static final int DEFAULT_CODE = 0;

    static {
        new Companion(null);
    }

    public ActivityImagePreviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getWindow may be null, so the navigation bar color is set only when a window exists.
        final Window window = this.getWindow();
        if (window != null) {
            window.setNavigationBarColor(Color.BLACK);
        }

		l_2.a(this);

        M_2.n(binding.getRoot(), new TaskDispatcher(29));

        final String urlImg = getIntent().getStringExtra("image_url");
        // Without an "image_url" extra the screen closes at once, before any enter transition is
        // postponed.
        if (urlImg == null) {
            this.finish();
            return;
        }

        // Holds the enter transition from here; nothing in this method resumes it.
        postponeEnterTransition();

        final ActionSupplier supplier = new ActionSupplier(this, 10);
		final GlideImageRequestListener listener = new GlideImageRequestListener(supplier);

        // Shows a placeholder while loading and a plain gray fill if the load fails.
        Glide.with(this)
                .load(urlImg)
                .placeholder(R.drawable.ic_blank_image)
                .error(new ColorDrawable(Color.GRAY))
                .listener(listener)
                .into(binding.imagePreview.getRootImageView());

        binding.imagePreview.setSwipeDismissListener(new SearchBarState(this, 18));
        binding.toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 9));
    }

    public static final class Companion {
        public Companion(f_2 marker) {}
	}
}
