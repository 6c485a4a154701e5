package pool;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for a library internal: a holder of pending work run on its executor.
 */
public abstract class PoolHolder {
    public static ExecutorService executor;

    public abstract void runPending();
}
