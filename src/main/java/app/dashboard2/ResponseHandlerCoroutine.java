/*
 * Coroutine body that handles a server response for FormsViewerFragment. It hides any loading
 * dialog, then maps the HTTP status code through SessionManager.statusFromCode and
 * ResultCodeMapping. Case 1 may start a background FeedActionRunnable for registered users, then
 * sets the fragment's save mode to NO_DRAFT and shows a non-cancellable dialog. Every other mapped
 * value shows a server error dialog with the parsed error body and the status code. Nothing is
 * shown when the fragment has no activity, and the result is always Unit.
 */
package app.dashboard2;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import kotlin.concurrent.ThreadsKt;
import kotlin.ResultKt;
import app.database.AppDatabaseProvider;
import androidx.preference.PreferenceManager;
import app.tagfilter.DialogButtonClickListener;
import app.tagfilter.EmptyClickListener;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;
import app.util.ViewUtils;
import app.viewer.UserType;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ca.pridedor.android.library.models.database.FormDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class ResponseHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormsViewerFragment fragment;
    public final Response response;

    public ResponseHandlerCoroutine(FormsViewerFragment fragment,Response response, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResponseHandlerCoroutine(fragment, response, completion);
    }
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResponseHandlerCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoadingDialogFragment loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }

        ActivityTypeEnum type = SessionManager.Companion.statusFromCode(response.code());
        // byStatus turns the enum ordinal into a switch case number; any value other than 1 takes
        // the default branch.
        switch (ResultCodeMapping.byStatus[type.ordinal()]) {
            case 1: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FormDatabase database;
                    // Only REGISTERED storage mode touches the database and preferences; other
                    // modes go straight to setting the save mode and showing the dialog.
                    if (fragment.storageMode == UserType.REGISTERED) {
                        database = (FormDatabase) AppDatabaseProvider.getHandle(activity).getDatabase();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        // Reads a stored id from the default shared preferences under a
                        // string-resource key, with an empty string as the default.
                        Object id = prefs.getString(activity.getString(2131952087), "");

                        // Missing or empty ids become null, so the runnable gets either a
                        // non-empty id or null. For example, "" becomes null and "42" stays "42".
                        String fallbackId = (id == null || id.toString().isEmpty()) ? null : id.toString();
                        FeedActionRunnable task = new FeedActionRunnable(fallbackId, database, fragment, 2);
                        // thread(start = true, isDaemon = false, priority = -1) starts a
                        // non-daemon thread at once and leaves its priority unchanged, so the
                        // database work runs off the coroutine's thread. The dialog is shown
                        // without waiting for it.
                        ThreadsKt.thread(true, false, null, null, -1, task);
                    }
                    // The save mode changes before the dialog appears, whether or not the
                    // background task was started.
                    fragment.saveMode = FormsViewerFragment.SaveMode.NO_DRAFT;
                    SimpleDialogFragment dialog = new SimpleDialogFragment();
                    dialog.titleRes = 2131951671;
                    dialog.setCancelable(false);

                    // The positive button's listener is bound to this same dialog instance, with
                    // action 3.
                    DialogButtonClickListener listener = new DialogButtonClickListener(dialog, 3);
                    dialog.positiveTextRes = 2131951646;
                    dialog.positiveListener = listener;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    dialog.show(fragmentManager, (String)null);
                }
                break;
            }
            default: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    SimpleDialogFragment dialog = new SimpleDialogFragment();
                    // The error body is parsed from the response and shown with its status code;
                    // the button uses an EmptyClickListener with action 0.
                    dialog.setServerErrorWithAction(ViewUtils.parseErrorBody(response), response.code(), new EmptyClickListener(0));
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    dialog.show(fragmentManager, (String)null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
