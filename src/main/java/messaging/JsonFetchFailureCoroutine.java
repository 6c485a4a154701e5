package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Stand-in for a messaging-library internal: a queue of strings that StartupTaskRunnable kind 1
 * writes to prefs under key, each followed by separator.
 */
public class JsonFetchFailureCoroutine {
    public ArrayDeque<String> pending;
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
