/*
 * Coroutine body that reacts to the HTTP response of a profile update. Both outcomes first hide
 * the activity's loading dialog if there is one. Success then shows a non-cancelable confirmation
 * dialog whose positive button redirects to login through ProfileEditClickListener variant 0.
 * Failure shows a server-error dialog built from the parsed error body and the response code.
 * create rebuilds the task with the same activity and response for each continuation, and invoke
 * runs it straight through.
 */
package api.calls;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import retrofit2.Response;
import kotlinx.coroutines.CoroutineScope;
import app.util.ViewUtils;
import com.google.gson.JsonObject;

public final class ProfileEditResponseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final ProfileEditActivity activity;

    /**
     * The response is the last constructor argument, after the continuation, and create passes
     * them in that order.
     */
    public ProfileEditResponseTask(ProfileEditActivity profileEditActivity, Continuation continuation, Response response2) {
        super(2, continuation);
        this.response = response2;
        this.activity = profileEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileEditResponseTask(this.activity, continuation, this.response);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEditResponseTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Response response2 = this.response;
        // isSuccessful is true for codes 200 to 299, so 204 takes the confirmation path while 400
        // takes the error path.
        boolean isSuccessful = response2.isSuccessful();
        ProfileEditActivity profileEditActivity = this.activity;
        if (isSuccessful) {
            LoadingDialogFragment loadingDialogFragment = profileEditActivity.loadingDialog;
            if (loadingDialogFragment != null) {
                loadingDialogFragment.hideLoading();
            }
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            // The title and the button text are set as resource ids rather than as strings.
            simpleDialogFragment.titleRes = 2131951666;
            ProfileEditClickListener profileEditClickListener = new ProfileEditClickListener(profileEditActivity, 0);
            simpleDialogFragment.positiveTextRes = 2131951646;
            simpleDialogFragment.positiveListener = profileEditClickListener;
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // leaving the positive button set here as the way out.
            simpleDialogFragment.setCancelable(false);
            FragmentManager fragmentManager = profileEditActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(fragmentManager, null);
        } else {
            LoadingDialogFragment loadingDialogFragment2 = profileEditActivity.loadingDialog;
            if (loadingDialogFragment2 != null) {
                loadingDialogFragment2.hideLoading();
            }
            SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
            // ViewUtils.serverErrorMessage turns the failed response into a JsonObject, which the
            // dialog receives together with the code.
            JsonObject message = ViewUtils.serverErrorMessage(response2);
            int code = response2.code();
            EmptyClickListener emptyClickListener = new EmptyClickListener(0);
            simpleDialogFragment2.setServerErrorWithAction(message, code, emptyClickListener);
            FragmentManager fragmentManager2 = profileEditActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
            simpleDialogFragment2.show(fragmentManager2, null);
        }
        return Unit.INSTANCE;
    }
}
