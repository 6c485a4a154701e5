package app.network;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the app's one Retrofit client, built on first use by the screen that needs it.
 */
public final class ApiClientHolder {
    public static Retrofit retrofit;

    private ApiClientHolder() {
    }

    /**
     * A fresh client builder; callers set the timeouts, then pass the client through ViewUtils.wrapClient.
     */
    public static OkHttpClient.Builder newClientBuilder(Context context) {
        return new OkHttpClient.Builder();
    }

    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** True when check flags the reply as a rejected access token (SessionManager.DEFAULT_RESPONSE_CHECK: a 401). */
    public static boolean checkResponse(Response<?> response, Function1<? super Response<?>, Boolean> check) {
        return check.invoke(response);
    }

    /** The installed version as "versionName (versionCode)", shown on the profile and guest tabs. */
    public static String getAppVersion(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info) + ")";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "-";
        }
    }
}
