package app.dashboard2;

import app.dashboard.BackgroundTask;
import app.tagfilter.SimpleDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Coroutine body that acts on the PDF viewer's download response. The response and the fragment
 * are captured when it is built.
 */
public final class ResponseBodyHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<ResponseBody> $resp;
    public final PdfViewerFragment $fragment;

    public ResponseBodyHandler(Response<ResponseBody> response, PdfViewerFragment pdfViewerFragment, Continuation continuation) {
        super(2, continuation);
        this.$resp = response;
        this.$fragment = pdfViewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation, carrying the same
        // response and fragment.
        return new ResponseBodyHandler(this.$resp, this.$fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseBodyHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, so nothing below runs on a failed
        // result.
        ResultKt.throwOnFailure(obj);
        Response response = this.$resp;
        ResponseBody reponsBody = (ResponseBody) response.body();
        boolean isSuccessful = response.isSuccessful();
        PdfViewerFragment pdfViewerFragment = this.$fragment;
        // Needs both a 2xx status and a non-null body. A successful response without a body falls
        // through to the error dialog, which then shows a success code.
        if (isSuccessful && reponsBody != null) {
            PdfViewerFragment.Companion companion = PdfViewerFragment.companion;
            BackgroundTask backgroundTask = new BackgroundTask(pdfViewerFragment, 2, reponsBody);
            // The body is processed on a new worker thread, not on the thread running this
            // coroutine.
            new Thread(backgroundTask::invoke).start();
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            int code = response.code();
            ActivityClickListener activityClickListener = new ActivityClickListener(pdfViewerFragment, 1);
            simpleDialogFragment.setErrorCode(code);
            simpleDialogFragment.positiveListener = activityClickListener;
            // Back presses and outside taps do not dismiss the dialog, so it is left through its
            // positive button.
            simpleDialogFragment.setCancelable(false);
            // requireActivity throws IllegalStateException if the fragment is detached by the time
            // this runs.
            FragmentManager supportFragmentManager = pdfViewerFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            simpleDialogFragment.show(supportFragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
