/*
 * Coroutine body that applies the result of a profile save to the edit screen. It hides the
 * loading dialog and maps the HTTP code through SessionManager.Companion.statusFromCode. On the
 * first status constant it copies the first and last names from the edit fields into the header,
 * stores them in the default shared preferences and shows a dialog with a fixed title. Any other
 * status shows a server-error dialog built from the response. invoke makes a fresh instance
 * through create and runs invokeSuspend once without suspending.
 */
package api.calls;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.databinding.ActivityProfileEditBinding;
import ca.pridedor.android.library.viewControllers.ProfileEditActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.ViewUtils;
import com.google.gson.JsonObject;
import retrofit2.Response;
import kotlin.Unit;

public final class ProfileSaveContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileEditActivity activity;
    public final Response response;

    /**
     * Takes the continuation before the response; create passes its arguments in this same order.
     */
    public ProfileSaveContinuation(ProfileEditActivity profileEditActivity, Continuation continuation, Response response) {
        super(2, continuation);
        this.activity = profileEditActivity;
        this.response = response;
    }

    /**
     * Copies the activity and response into a new instance for the continuation; the first
     * argument is not read.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileSaveContinuation(this.activity, continuation, this.response);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSaveContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Hidden first on both paths; a null dialog is skipped.
        LoadingDialogFragment loadingDialogFragment = this.activity.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.hideLoading();
        }
        SessionManager.Companion.getClass();
        ActivityTypeEnum status = SessionManager.Companion.statusFromCode(this.response.code());
        // Only the first enum constant counts as success; every other status takes the error
        // dialog.
        if (status.ordinal() == 0) {
            ActivityProfileEditBinding activityProfileEditBinding = this.activity.activityProfileEditBinding;
            if (activityProfileEditBinding == null) {
                // The binding is needed on the success path; if it is unset this throws
                // UninitializedPropertyAccessException naming binding, and nothing is saved or
                // shown.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = activityProfileEditBinding.etFirstName.getText().toString();
            ActivityProfileEditBinding activityProfileEditBinding2 = this.activity.activityProfileEditBinding;
            if (activityProfileEditBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string2 = activityProfileEditBinding2.etLastName.getText().toString();
            // Example: Sam and Lee give Sam Lee in the header; two empty fields give a single
            // space.
            activityProfileEditBinding.profileName.setText(string + " " + string2);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "firstName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "lastName");
            ProfileEditActivity profileEditActivity = this.activity;
            SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(profileEditActivity);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Keys come from the activity's string resources, so the stored names are found under
            // whatever those resources hold.
            editor.putString(profileEditActivity.getString(2131952090), string);
            editor.putString(profileEditActivity.getString(2131952094), string2);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            editor.apply();

            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.titleRes = 2131951682;
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        } else {
            SimpleDialogFragment simpleDialogFragment2 = new SimpleDialogFragment();
            // The error text comes from ViewUtils.serverErrorMessage, and the dialog's action is
            // an EmptyClickListener with variant 0.
            JsonObject errorText = ViewUtils.serverErrorMessage(this.response);
            int code = this.response.code();
            EmptyClickListener emptyClickListener = new EmptyClickListener(0);
            simpleDialogFragment2.setServerErrorWithAction(errorText, code, emptyClickListener);
            FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
            simpleDialogFragment2.show(supportFragmentManager2, (String) null);
        }
        return Unit.INSTANCE;
    }
}
