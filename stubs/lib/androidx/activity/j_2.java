package androidx.activity;

/**
 * Stand-in for an androidx.activity internal (its obfuscated name is kept): holds the runnable to
 * run once.
 */
public class j_2 {
    public Runnable i;
}
