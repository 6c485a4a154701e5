package handlers;

/**
 * Stand-in for a library-internal host that runs a posted task later.
 */
public interface TaskHost {
    void post(Object task);
}
