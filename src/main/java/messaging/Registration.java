package messaging;

/**
 * Stand-in for a messaging-library internal: a listener registration, notified while active.
 */
public abstract class Registration {
    public Listener listener;

    public abstract boolean isActive();

    public interface Listener {
        void onUpdate();
    }
}
