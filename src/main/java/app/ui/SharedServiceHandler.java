/*
 * Bundles small callbacks for Firebase components, OkHttp and window insets into one class whose
 * int mode picks the behaviour of some of them. create resolves an executor qualified by a
 * concurrency annotation, the UI executor, or a datatransport factory. apply encodes a session
 * event for transport, and onApplyWindowInsets pads a screen's view by its bottom inset. The
 * remaining methods forward to default library objects: the system DNS, OkHttp's no-op
 * authenticator, the registrar's own component list, or an error log.
 */
package app.ui;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.util.Log;
import android.view.View;

import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * One class serving several interfaces. The mode field affects only handle, create and onApplyWindowInsets. Every other method
 * ignores it.
 */
public final class SharedServiceHandler implements OnApplyWindowInsetsListener, Deferred.DeferredHandler, Transformer, ComponentFactory, ComponentRegistrarProcessor, OnFailureListener, Authenticator, Dns {

    /**
     * Set once at construction; the same value picks the branch in every mode-dependent method, so
     * one instance serves one purpose.
     */
    public final int mode;

    public SharedServiceHandler(int mode) {
        this.mode = mode;
    }

    private final void configure(Provider provider) {
    }

    @Override
    public final void handle(Provider provider) {
        switch (mode) {
            case 10 -> {
            }
            default -> {
                provider.get().getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a SessionEvent or the cast throws. The resulting text is returned as UTF-8 bytes.
        SessionEvent event = (SessionEvent) obj;
        return SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(event).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Example mapping: mode 12 returns the ScheduledExecutorService bound under the Blocking
        // qualifier, mode 27 builds a factory for the CCT destination, and mode 28 or any unlisted
        // mode builds one for the legacy destination.
        return switch (mode) {
            case 11 -> container.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
            case 12 -> container.get(Qualified.qualified(Blocking.class, ScheduledExecutorService.class));
            case 13 -> container.get(Qualified.qualified(Lightweight.class, ScheduledExecutorService.class));
            case 14 -> UiExecutor.INSTANCE;
            case 27 -> newTransportFactory(container, CCTDestination.INSTANCE);
            case 28 -> newTransportFactory(container, CCTDestination.LEGACY_INSTANCE);
            default -> newTransportFactory(container, CCTDestination.LEGACY_INSTANCE);
        };
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is only logged under the FirebaseCrashlytics tag; nothing is rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Passes the registrar's components through unchanged, so no component is filtered or
        // wrapped.
        return componentRegistrar.getComponents();
    }

    // Pads each view's bottom edge by the bottom inset of the requested inset types
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All five branches pad the view the same way, so every mode gives the same result.
        switch (mode) {
            case 0:
                int privacyCode = PrivacyPolicyActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(view, "view");
                // The inset types are requested through one mask; with a bottom inset of 48
                // pixels, the view's padding becomes (0, 0, 0, 48), and any left, top or right
                // padding it had is replaced by zero.
                Insets privacyInsets = insets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(privacyInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, privacyInsets.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            case 1:
                int profileCode = ProfileEditActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets profileInsets = insets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(profileInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, profileInsets.bottom);
                return insets;
            case 2:
                int sentFormsCode = SentFormsActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets sentFormsInsets = insets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(sentFormsInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, sentFormsInsets.bottom);
                return insets;
            case 3:
                int ticketsCode = SupportTicketsActivity.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets ticketsInsets = insets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(ticketsInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, ticketsInsets.bottom);
                return insets;
            default:
                int themeCode = ThemeSettingsActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets themeInsets = insets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(themeInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, themeInsets.bottom);
                return insets;
        }

    }

    @Override
    public final Request authenticate(Route route, Response response) throws java.io.IOException {
        // Delegates to OkHttp's NONE authenticator, which returns null, so a challenged request is
        // not retried with credentials.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public final List lookup(String str) throws java.net.UnknownHostException {
        // Uses the platform resolver; a host that cannot be resolved surfaces to OkHttp as
        // UnknownHostException.
        return Dns.SYSTEM.lookup(str);
    }

    // The transport factory for the given destination, as the datatransport registrar builds it.
    private static Object newTransportFactory(ComponentContainer container, CCTDestination destination) {
        // initialize has to run before getInstance, which needs a runtime already set up; the
        // application's Context is taken from the container for this.
        TransportRuntime.initialize(container.get(android.content.Context.class));
        return TransportRuntime.getInstance().newFactory(destination);
    }
}
