package app.util.threads;

import android.os.Process;

/**
 * Sets the thread priority to default (0) before the run method
 * of the {@link Runnable} is executed.
 */
@SuppressWarnings("unused")
public final class PriorityRunnable implements Runnable {
    public final Runnable r;

    public PriorityRunnable(Runnable r, int priority) {
        this.r = r;
    }

    @Override
    public final void run() {
        // The calling thread's priority is reset before every run, so a priority left by earlier
        // work does not carry over.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        r.run();
    }
}
