package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for the PDF viewer. With a token, it fetches the attachment. Without one, it
 * shows an error dialog whose action is ActivityClickListener type 0.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String token;
    public final PdfViewerFragment fragment;

    public RefreshCoroutine(String str, PdfViewerFragment pdfViewerFragment, Continuation continuation) {
        super(2, continuation);
        this.token = str;
        this.fragment = pdfViewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.token, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.token;
        PdfViewerFragment pdfViewerFragment = this.fragment;
        // Only a null token counts as missing; an empty string still leads to the fetch.
        if (str != null) {
            PdfViewerFragment.Companion companion = PdfViewerFragment.companion;
            pdfViewerFragment.fetchAttachment();
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new ActivityClickListener(pdfViewerFragment, 0));
            // requireActivity() throws if the fragment is detached at this point. The dialog is
            // shown with a null tag.
            FragmentManager supportFragmentManager = pdfViewerFragment.requireActivity().getSupportFragmentManager();
            simpleDialogFragment.show(supportFragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
