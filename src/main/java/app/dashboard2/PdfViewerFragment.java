package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.auth.ApiService;
import app.auth.SessionManager;
import app.dashboard.BackgroundTask;
import app.dashboard.FeedActionClickListener;
import app.viewer.DownloadCoroutine;
import app.viewer.UserType;
import app.network.ApiClientHolder;
import app.util.ViewUtils;
import api.RetrofitFactory;
import androidx.preference.PreferenceManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ca.pridedor.android.library.databinding.FragmentPdfViewerBinding;
import ca.pridedor.android.library.models.Feed;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PdfViewerFragment extends Fragment {
    public static final Companion companion = new Companion(null);
    public FragmentPdfViewerBinding binding;
    public File pdfFile;
    public String fileName;

    public ViewerHost listener;
    public Feed feed;

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ViewerHost) {
            listener = (ViewerHost) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        Feed nonNullFeed = null;
        Feed safeArgument = getArguments() != null ? (Feed) requireArguments().getParcelable("feed") : null;
        if (safeArgument != null) {
            feed = safeArgument;
            nonNullFeed = safeArgument;
        }
        if (nonNullFeed == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return null;
        }
        binding = FragmentPdfViewerBinding.inflate(inflater, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        FragmentPdfViewerBinding viewBinding = binding;

        View llDisclaimer = viewBinding.llDisclaimer;
        Feed currentFeed = feed;
        if (currentFeed == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feed");
            throw null;
        }

        if ((currentFeed).getCitationRequired()) {
            llDisclaimer.setVisibility(View.VISIBLE);
        } else {
            llDisclaimer.setVisibility(View.GONE);
        }
        Button btnApproval = viewBinding.btnApproval;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnApproval, "btnApproval");
        app.util.ViewUtils.setClickListener(new FeedActionClickListener(this, 8), btnApproval);
        return viewBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        File localFile = null;
        if (context != null) {
            localFile = context.getCacheDir();
        }

        if (localFile != null) {
            File cacheDir = localFile;
            String cachePath = localFile.getPath();
            String attachment = feed.getFeedItem().getAttachment();
            localFile = new File(cachePath, attachment);
            if (!isWithinDirectory(cacheDir, localFile)) {
                localFile = null;
            }
        }

        // An already cached attachment is opened directly, otherwise it is downloaded
        if (localFile != null && localFile.exists() && !localFile.isDirectory()) {
            BackgroundTask task = new BackgroundTask(this, 1, localFile);
            new Thread(task::invoke).start();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(128);
                }
            }

            fetchAttachment();
        }

    }

    private static boolean isWithinDirectory(File directory, File file) {
        try {
            String directoryPath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(directoryPath.endsWith(File.separator) ? directoryPath
                    : directoryPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static String detectMimeType(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);
        byte[] header;
        try {
            header = new byte[8];
            stream.read(header);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(stream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(stream, null);
        // The leading bytes are compared with each format's signature.
        return Arrays.equals(Arrays.copyOf(header, 3), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}) ? "image/jpeg"
                : Arrays.equals(header, new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A}) ? "image/png"
                : Arrays.equals(Arrays.copyOf(header, 3), new byte[]{0x47, 0x49, 0x46}) ? "image/gif"
                : Arrays.equals(Arrays.copyOf(header, 2), new byte[]{0x42, 0x4D}) ? "image/bmp"
                : Arrays.equals(Arrays.copyOf(header, 4), new byte[]{0x25, 0x50, 0x44, 0x46}) ? "application/pdf" : "";
    }

    public final void fetchAttachment() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        // The shared Retrofit instance is created lazily on first use
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(context);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        ApiService apiService = retrofit.create(ApiService.class);
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pm, "getDefaultSharedPreferences(...)");
        String pmUserType = pm.getString(context.getString(2131952102), null);
        UserType userType = UserType.NONE;
        if (pmUserType != null) {
            userType = UserType.valueOf(pmUserType);
        }
        DownloadCoroutine download = new DownloadCoroutine(userType, apiService, this, sessionManager);
        BuildersKt.launch(ApiClientHolder.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> download.run(c));
    }

    public final void showPdf(File file) {
        pdfFile = file;
        FragmentPdfViewerBinding binding = this.binding;
        if (binding != null) {
            PDFView.Configurator configurator = binding.pdfView.fromFile(file);
            configurator.enableAntialiasing(true);
            configurator.load();
        }
        if (binding != null) {
            binding.pdfView.setNestedScrollingEnabled(true);
            binding.progressBar.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
        }
        Context context = getContext();
        UserType userType;
        UserType userType2 = UserType.NONE;
        if (context != null) {
            SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pm, "getDefaultSharedPreferences(...)");
            String pmUserType = pm.getString(context.getString(2131952102), null);
            UserType userType3 = userType2;
            if (pmUserType != null) {
                userType3 = UserType.valueOf(pmUserType);
            }

            userType = userType3 != null ? userType3 : userType2;
        } else {
            userType = userType2;
        }

        Feed item = feed;
        if (item == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feed");
            throw null;
        }

        if ((item).getFeedItem().getWithApproval() && userType == UserType.REGISTERED) {
            if (binding != null) {
                binding.llApproval.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void showImage(File file) {
        pdfFile = file;
        FragmentPdfViewerBinding binding = this.binding;
        if (binding != null) {
            (binding.imageView).setOnImageEventListener(new PdfImageEventListener(this));
        }
        if (binding != null) {
            binding.imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
        }

        Context context = getContext();
        UserType userType;
        UserType userType2 = UserType.NONE;
        if (context != null) {
            SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pm, "getDefaultSharedPreferences(...)");
            String pmUserType = pm.getString(context.getString(2131952102), null);
            UserType userType3 = null;
            if (pmUserType != null) {
                userType3 = UserType.valueOf(pmUserType);
            }

            userType = userType3 != null ? userType3 : userType2;
        } else {
            userType = userType2;
        }

        if ((feed).getFeedItem().getWithApproval() && userType == UserType.REGISTERED) {
            if (binding != null) {
                binding.llApproval.setVisibility(View.VISIBLE);
            }
        }

    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
