package usermeta;

import java.util.Map;

/**
 * Stand-in for a crash-reporting library internal: a store of key/value entries.
 */
public interface EntryStore {
    Map toMap();
}
