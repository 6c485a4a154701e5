/*
 * OkHttp interceptor that lets each request run first and then writes one Crashlytics log line
 * with the full request URL, status code and reason message. The response is returned unchanged.
 */
package app.auth;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // If proceed throws, the IOException propagates to the caller and nothing is logged for
        // that request.
        Response response = chain.proceed(request);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        crashlytics.log(">>> " + request.url() + " -> " + response.code() + " - " + response.message());
        return response;
    }
}
