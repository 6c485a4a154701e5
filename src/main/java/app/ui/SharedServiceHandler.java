package app.ui;

import U.l0_2;

import android.view.View;

import ca.pridedor.android.library.viewControllers.PrivacyPolicyActivity;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import ca.pridedor.android.library.viewControllers.SentFormsActivity;
import ca.pridedor.android.library.viewControllers.SupportTicketsActivity;
import ca.pridedor.android.library.viewControllers.ThemeSettingsActivity;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import k3.E0_2;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * One class serving several interfaces. The mode field affects only e, f and h. Every other method
 * ignores it.
 */
public final class SharedServiceHandler implements U.u_2, b3.e_2, B3.a_2, b3.d_2, g2.g_2, v1.h_2, Authenticator, Dns {

    public final int mode;

    public SharedServiceHandler(int mode) {
        this.mode = mode;
    }

    private final void configure(B3.c_2 provider) {
    }

    @Override
    public final void e(B3.c_2 provider) {
        // Only mode 10 accepts the provider. Every other mode calls get() on it and then always
        // throws ClassCastException.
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
    public final Object a(Object obj) {
        // obj must be an E0_2 or the cast throws. The resulting text is returned as UTF-8 bytes.
        E0_2 event = (E0_2) obj;
        o3.a_2.b.getClass();
        return l3.a_2.a.o(event).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Object f(H3.t_2 container) {
        // Modes 11 to 13 return one of three registrar executors, and 14 returns a fixed instance.
        // Any mode not listed, including unexpected ones, falls through to TransportRegistrar.a.
        return switch (mode) {
            case 11 -> (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 12 -> (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 13 -> (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 14 -> {
                b3.n_2 executorReference = ExecutorsRegistrar.a;
                yield c3.j_2.INSTANCE;
            }
            case 27 -> TransportRegistrar.c(container);
            case 28 -> TransportRegistrar.b(container);
            default -> TransportRegistrar.a(container);
        };
    }

    @Override
    public final void o(Exception exc) {
        // Errors are only logged here and never rethrown.
        e3.f_2.b.c("Error fetching settings.", exc);
    }

    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    // Pads each view's bottom edge by the bottom inset of the requested inset types
    @Override
    public final l0_2 h(View view, l0_2 insets) {
        // All five modes behave the same. setPadding replaces any left, top and right padding with
        // 0. Insets are returned unchanged, not consumed.
        switch (mode) {
            case 0:
                int privacyCode = PrivacyPolicyActivity.DEFAULT_CODE;
                O4.j_2.e(view, "view");
                L.c_2 privacyInsets = insets.a.g(519);
                O4.j_2.d(privacyInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, privacyInsets.d);
                return insets;
            case 1:
                int profileCode = ProfileEditActivity.defaultCode;
                O4.j_2.e(view, "view");
                L.c_2 profileInsets = insets.a.g(519);
                O4.j_2.d(profileInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, profileInsets.d);
                return insets;
            case 2:
                int sentFormsCode = SentFormsActivity.defaultCode;
                O4.j_2.e(view, "view");
                L.c_2 sentFormsInsets = insets.a.g(519);
                O4.j_2.d(sentFormsInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, sentFormsInsets.d);
                return insets;
            case 3:
                int ticketsCode = SupportTicketsActivity.DEFAULT_OFFSET;
                O4.j_2.e(view, "view");
                L.c_2 ticketsInsets = insets.a.g(519);
                O4.j_2.d(ticketsInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, ticketsInsets.d);
                return insets;
            default:
                int themeCode = ThemeSettingsActivity.DEFAULT_THEME;
                O4.j_2.e(view, "view");
                L.c_2 themeInsets = insets.a.g(519);
                O4.j_2.d(themeInsets, "getInsets(...)");
                view.setPadding(0, 0, 0, themeInsets.d);
                return insets;
        }

    }

    @Override
    public final Request authenticate(Route route, Response response) {
        return okhttp3.a_2.a(route, response);
    }

    @Override
    public final List lookup(String str) {
        return okhttp3.b_2.a(str);
    }
}
