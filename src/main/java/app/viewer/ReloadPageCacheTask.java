/*
 * Coroutine body that passes a captured controller and page entry to
 * DownloadController.updatePageCache with true. create returns a copy bound to a new continuation.
 * invoke builds a copy and immediately runs invokeSuspend, returning Unit. The body has no
 * suspension point, so the update always completes within the call that launches it.
 */
package app.viewer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.download.DownloadController;

import page.PageEntry;

public final class ReloadPageCacheTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The receiver for the updatePageCache call, passed first.
     */
    public final DownloadController $this_updatePageCache;
    /**
     * The page entry given unchanged to updatePageCache.
     */
    public final PageEntry $this_updatePageCache$inlined;

    public ReloadPageCacheTask(
            DownloadController $receiver,
            PageEntry $this_updatePageCache_inlined,
            Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        $this_updatePageCache = $receiver;
        $this_updatePageCache$inlined = $this_updatePageCache_inlined;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ReloadPageCacheTask($this_updatePageCache, $this_updatePageCache$inlined, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope x, Continuation<? super Unit> continuation) {
        ReloadPageCacheTask task = new ReloadPageCacheTask($this_updatePageCache, $this_updatePageCache$inlined, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so no cache update runs in that case.
        ResultKt.throwOnFailure($result);
        DownloadController.updatePageCache(
                $this_updatePageCache,
                $this_updatePageCache$inlined,
                true);
        return Unit.INSTANCE;
    }
}
