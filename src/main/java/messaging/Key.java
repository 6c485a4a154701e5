package messaging;

/**
 * Stand-in for a messaging-library internal: the key of a registered listener.
 */
public class Key {
    public Registration registration;
}
