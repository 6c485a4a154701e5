package app.dashboard2;

import java.io.File;

public final class DismissDialogThenCallbackAltJob extends F4.i implements N4.p_2 {
    public final O4.s_2 dialogRef;
    public final N4.l_2 callback;
    public final File file;

    public DismissDialogThenCallbackAltJob(O4.s_2 dialogRef, N4.l_2 callback, File file, D4.e_2 continuation) {
        super(2, continuation);
        this.dialogRef = dialogRef;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new DismissDialogThenCallbackAltJob(dialogRef, callback, file, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((DismissDialogThenCallbackAltJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        h.C_2 dialog = (h.d_2) dialogRef.h;
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.invoke(file);
        return y4.s_2.a;
    }
}
