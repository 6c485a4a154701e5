package app.util.threads;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Creates threads from the default {@link ThreadFactory},
 * wrapping the {@link Runnable} in a {@link PriorityRunnable} then finally setting the
 * given name on the {@link Thread} generated.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory defaultFactory;

    /**
     * A null name is rejected here instead of when a thread is created.
     */
    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        PriorityRunnable wrapped = new PriorityRunnable(r, 0);
        Thread t = defaultFactory.newThread(wrapped);
        // Every thread from one factory gets the same name, so the name alone does not tell them
        // apart.
        t.setName(name);
        return t;
    }
}
