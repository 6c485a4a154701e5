/*
 * Handles a finished profile request for DashboardHomeFragment. The HTTP code is mapped through
 * SessionManager.statusFromCode and the branch is chosen by that status's ordinal. Ordinal 0 with
 * a body stores the user's name, email and groups through ViewUtils. Ordinal 3 opens the
 * fragment's tag dialog. Any other status does nothing. All the work happens in invokeSuspend,
 * which never suspends.
 */
package app.dashboard2;

import android.content.Context;

import app.auth.SessionManager;

import ca.pridedor.android.library.models.ProfileResponse;
import ca.pridedor.android.library.models.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;

import app.util.ViewUtils;

public final class ProfileFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final DashboardHomeFragment fragment;

    public ProfileFetchCoroutine(Response response, DashboardHomeFragment dashboardHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.fragment = dashboardHomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileFetchCoroutine(this.response, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileFetchCoroutine profileFetchCoroutine = (ProfileFetchCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        profileFetchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProfileResponse profileResponse2 = (ProfileResponse) this.response.body();
        SessionManager.Companion companion = SessionManager.Companion;
        Response response = this.response;
        // The branch depends on the position of the status in its enum, so reordering that enum's
        // constants would change which branch runs.
        int ordinal = SessionManager.Companion.statusFromCode(response.code()).ordinal();
        DashboardHomeFragment dashboardHomeFragment = this.fragment;
        if (ordinal != 0) {
            if (ordinal == 3) {
                DashboardHomeFragment.Companion companion2 = DashboardHomeFragment.Companion;
                dashboardHomeFragment.showTagDialog();
            }
        } else if (profileResponse2 != null) {
            User user = profileResponse2.getData().getUser();
            String username = user.getUsername();
            String email = user.getEmail();
            String firstName = user.getFirstName();
            String lastName = user.getLastName();
            // requireContext throws if the fragment is not attached, so this path assumes the
            // fragment is still attached when the response arrives.
            Context requireContext = dashboardHomeFragment.requireContext();
            ViewUtils.saveUser(requireContext, username, email, firstName, lastName);
            Context requireContext2 = dashboardHomeFragment.requireContext();
            ViewUtils.saveGroups(requireContext2, profileResponse2.getData().getGroups());
        }
        return Unit.INSTANCE;
    }
}
