package app.startup;

/**
 * Stand-in for a library-internal listener (StartupTaskRunnable kind 0): host is the object that
 * runs its posted task.
 */
public class ChoiceSetListener {
    public Object host;
}
