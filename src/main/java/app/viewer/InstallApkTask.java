/*
 * Opens the system installer view for a downloaded APK through the controller's activity.
 * invokeSuspend builds a content URI with FileProvider, wraps it in a VIEW intent typed as an
 * Android package archive, and starts it. invoke runs that at once on a fresh instance and returns
 * Unit. Nothing happens if the activity is already destroyed.
 */
package app.viewer;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import app.download.DownloadController;

import java.io.File;

public final class InstallApkTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The controller whose activity supplies the context and starts the intent.
     */
    public final DownloadController $this_installApk;
    public final File $apkFile$inlined;

    public InstallApkTask(
            DownloadController $receiver,
            File $apkFile_inlined,
            Continuation continuation) {
        super(2, continuation);
        $this_installApk = $receiver;
        $apkFile$inlined = $apkFile_inlined;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallApkTask($this_installApk, $apkFile$inlined, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope x, Continuation<? super Unit> continuation) {
        InstallApkTask task = new InstallApkTask($this_installApk, $apkFile$inlined, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The check keeps the intent from being started through an activity that has already been
        // torn down.
        if (!$this_installApk.activity.isDestroyed()) {
            Context ctx = $this_installApk.activity;
            // The authority is the package name plus ".provider", so a FileProvider with exactly
            // that authority must be declared. The file must also lie under one of its configured
            // paths, or getUriForFile throws IllegalArgumentException.
            Uri apkURI =
                    FileProvider
                            .getUriForFile(ctx, ctx.getPackageName() + ".provider",
                                    $apkFile$inlined);
            Intent install = new Intent("android.intent.action.VIEW");
            install.setDataAndType(apkURI, "application/vnd.android.package-archive");
            // setFlags replaces every flag on the intent, so it must come before addFlags, which
            // ORs a second flag onto the first.
            install.setFlags(268435456);
            install.addFlags(1);
            ctx.startActivity(install);
        }
        return Unit.INSTANCE;
    }
}
