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
import app.viewer.UserType;

import ca.pridedor.android.library.databinding.FragmentPdfViewerBinding;
import ca.pridedor.android.library.models.Feed;

import com.davemorrissey.labs.subscaleview.ImageSource;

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
        O4.j_2.e(context, "context");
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
        O4.j_2.e(inflater, "inflater");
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
        O4.j_2.d(binding, "inflate(...)");
        FragmentPdfViewerBinding viewBinding = binding;

        View llDisclaimer = viewBinding.llDisclaimer;
        Feed currentFeed = feed;
        if (currentFeed == null) {
            O4.j_2.i("feed");
            throw null;
        }

        if ((currentFeed).getCitationRequired()) {
            llDisclaimer.setVisibility(View.VISIBLE);
        } else {
            llDisclaimer.setVisibility(View.GONE);
        }
        Button btnApproval = viewBinding.btnApproval;
        O4.j_2.d(btnApproval, "btnApproval");
        W4.D_2.h(new FeedActionClickListener(this, 8), btnApproval);
        return viewBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        O4.j_2.e(view, "view");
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
            new C4.a_2(new BackgroundTask(this, 1, localFile)).start();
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
            header = new byte[4];
            stream.read(header);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                W4.D_2.y(stream, e);
            }
        }
        W4.D_2.y(stream, null);
        return Arrays.equals(z4.y_2.r(z4.o_2.h(header)), new byte[]{}) ? "image/jpeg"
                : Arrays.equals(header, new byte[]{}) ? "image/png"
                : Arrays.equals(z4.y_2.r(z4.o_2.h(header)), new byte[]{}) ? "image/gif"
                : Arrays.equals(z4.y_2.r(z4.o_2.h(header)), new byte[]{}) ? "image/bmp"
                : Arrays.equals(header, new byte[]{}) ? "application/pdf" : "";
    }

    public final void fetchAttachment() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        // The shared Retrofit instance is created lazily on first use
        if (U2.d_2.d == null) {
            OkHttpClient.Builder builder = U2.d_2.d(e0.a_2.b());
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            U2.d_2.d = A.f_2.v(W4.D_2.b(), W4.D_2.g(client));
        }
        Retrofit retrofit = U2.d_2.d;
        ApiService apiService = retrofit.create(ApiService.class);
        SharedPreferences pm = context.getSharedPreferences(q0.a_2.a(context), Context.MODE_PRIVATE);
        O4.j_2.d(pm, "getDefaultSharedPreferences(...)");
        String pmUserType = pm.getString(context.getString(2131952102), null);
        UserType userType = UserType.NONE;
        if (pmUserType != null) {
            userType = UserType.valueOf(pmUserType);
        }
        e0.a_2.V(U2.d_2.E(this), d5.c_2.j, new MultiChoiceListener(userType, apiService, this, sessionManager, null), 2);
    }

    public final void showPdf(File file) {
        pdfFile = file;
        FragmentPdfViewerBinding binding = this.binding;
        if (binding != null) {
            n1.f_2 configurator = new n1.f_2(binding.pdfView, new t1.a_2(file));
            configurator.e = true;
            configurator.a();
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
            SharedPreferences pm = context.getSharedPreferences(q0.a_2.a(context), Context.MODE_PRIVATE);
            O4.j_2.d(pm, "getDefaultSharedPreferences(...)");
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
            O4.j_2.i("feed");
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
            SharedPreferences pm = context.getSharedPreferences(q0.a_2.a(context), Context.MODE_PRIVATE);
            O4.j_2.d(pm, "getDefaultSharedPreferences(...)");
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
        public Companion(O4.f_2 marker) {
        }
    }
}
