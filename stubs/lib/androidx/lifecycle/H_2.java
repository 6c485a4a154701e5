package androidx.lifecycle;

/**
 * Stand-in for a lifecycle internal (its obfuscated name is kept): the process lifecycle's
 * counters (h started, i resumed), its pause/stop flags (j, k) and its registry (m).
 */
public class H_2 {
    public int h;
    public int i;
    public boolean j;
    public boolean k;
    public LifecycleRegistry m;
}
