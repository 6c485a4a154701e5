/*
 * Continues DashboardHomeFragment once a token is available. With a token, the fragment posts the
 * item action for the stored tag. Without one, it shows a SimpleDialogFragment error whose action
 * is DashboardClickListener type 1, on the host activity's fragment manager. All the work runs at
 * once in invokeSuspend.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TagAddCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment fragment;
    public final String tag;
    public final String token;

    /**
     * Parameters arrive in the order token, fragment, tag, and create passes them back in the same
     * order.
     */
    public TagAddCoroutine(String str, DashboardHomeFragment dashboardHomeFragment, String str2, Continuation continuation) {
        super(2, continuation);
        this.token = str;
        this.fragment = dashboardHomeFragment;
        this.tag = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagAddCoroutine(this.token, this.fragment, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the result of invokeSuspend directly, which is always Unit.
        return ((TagAddCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.token != null) {
            this.fragment.postItemAction(this.tag);
        } else {
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
            simpleDialogFragment.setErrorWithAction(new DashboardClickListener(this.fragment, 1));
            FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
            simpleDialogFragment.show(supportFragmentManager, null);
        }
        return Unit.INSTANCE;
    }
}
