/*
 * Dismisses the dialog held in a shared reference cell, if there is one, then passes the captured
 * file to the callback. create rebuilds the job around a new continuation with the same captured
 * values. invoke runs invokeSuspend once with Unit, and the job never suspends.
 */
package app.dashboard2;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogThenCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The cell is read at run time, so a dialog placed in it by another job after this one was
     * created is still dismissed.
     */
    public final Ref.ObjectRef dialogRef;
    public final Function1 callback;
    public final File file;

    public DismissDialogThenCallbackJob(Ref.ObjectRef dialogRef, Function1 callback, File file, Continuation continuation) {
        super(2, continuation);
        this.dialogRef = dialogRef;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogThenCallbackJob(dialogRef, callback, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogThenCallbackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A cast to AlertDialog; an element of another type makes this throw ClassCastException,
        // so neither the dismiss nor the callback happens.
        AppCompatDialog dialog = (AlertDialog) dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reached on both paths, so a null element only skips the dismiss and never the callback.
        callback.invoke(file);
        return Unit.INSTANCE;
    }
}
