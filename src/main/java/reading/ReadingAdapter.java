package reading;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for a library internal: closes a stream, ignoring a failure to close.
 */
public final class ReadingAdapter {
    private ReadingAdapter() {
    }

    public static void staticClose(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
