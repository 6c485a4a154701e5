package usermeta;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a crash-reporting library internal: a value (or a map of entries) marked while it
 * still has to be handed to the dispatcher.
 */
public class PendingReference {
    public AtomicMarkableReference<String> markedRef;
    public Dispatcher dispatcher;
    public String sourceId;

    public interface Dispatcher {
        void dispatch(String sourceId, String value);

        void publish(String sourceId, Map map, boolean key);
    }

    public static class PendingMap {
        public AtomicReference<Object> callbackRef;
        public AtomicMarkableReference<EntryStore> mapRef;
        public PendingReference owner;
        public boolean key;
    }
}
