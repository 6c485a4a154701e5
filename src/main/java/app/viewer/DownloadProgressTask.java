/*
 * Formats the remaining seconds as minutes:seconds and writes the progress into the controller's
 * progressBar and percentView, skipping either view when it is null. invoke gets a fresh instance
 * through create and runs invokeSuspend directly, so the update finishes without suspending.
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

public final class DownloadProgressTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DownloadController $this_updateProgress;
    /**
     * Drives the progress bar and the label; values below 5 hide the time text.
     */
    public final int $percentage$inlined;
    /**
     * Split by integer division into whole minutes and leftover seconds.
     */
    public final long $remainingSeconds$inlined;

    public DownloadProgressTask(
            DownloadController $receiver,
            int $percentage_inlined,
            long $remainingSeconds_inlined,
            Continuation continuation) {
        super(2, continuation);
        $this_updateProgress = $receiver;
        $percentage$inlined = $percentage_inlined;
        $remainingSeconds$inlined = $remainingSeconds_inlined;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadProgressTask(
                $this_updateProgress,
                $percentage$inlined,
                $remainingSeconds$inlined,
                continuation);
    }

    @Override
    public final Object invoke(CoroutineScope x, Continuation<? super Unit> continuation) {
        DownloadProgressTask task = (DownloadProgressTask) create(x, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        // Create time text
        var minutes = $remainingSeconds$inlined / 60;
        var seconds = $remainingSeconds$inlined % 60;
        StringBuilder timeLeft = new StringBuilder();

        // Minutes are padded to two digits: 125 seconds gives "02:05", 754 gives "12:34", and 6000
        // gives "100:00", since nothing caps the width.
        if (minutes <= 0) {
            timeLeft.append("00");
        } else {
            if (minutes < 10) {
                timeLeft.append("0" + minutes);
            } else {
                timeLeft.append(String.valueOf(minutes));
            }
        }

        timeLeft.append(":");

        if (seconds < 10) {
            timeLeft.append("0" + seconds);
        } else {
            timeLeft.append(String.valueOf(seconds));
        }

        // Set progress
        if ($this_updateProgress.progressBar != null) {
            $this_updateProgress.progressBar.setProgress($percentage$inlined);
        }

        // Below 5 percent only the number is shown, such as "3%". From 5 upward the label reads
        // like "42%  (02:05 remaining)", with two spaces before the parenthesis.
        if ($percentage$inlined < 5 && $this_updateProgress.percentView != null) {
            // Set percent
            $this_updateProgress.percentView.setText($percentage$inlined + "%");
        } else if ($this_updateProgress.percentView != null) {
            // Set percent with remaining seconds
            $this_updateProgress.percentView.setText($percentage$inlined + "%" + "  (" + timeLeft + " remaining)");
        }

        return Unit.INSTANCE;
    }
}
