package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.preference.PreferenceManager;
import app.auth.LoggingInterceptor;
import app.auth.SessionManager;
import app.viewer.DebouncedClickListener;
import app.viewer.UserType;
import ca.pridedor.android.library.R;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import androidx.recyclerview.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import ca.pridedor.android.library.viewControllers.LoginActivity;

/**
 * The app's shared helpers: stored settings and session, the API client's setup, and click wiring.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** 0 light, 1 dark, 2 follow the system. */
    public static int getThemeMode(Context context) {
        return prefs(context).getInt(context.getString(R.string.settings_theme_mode), 2);
    }

    public static void saveThemeMode(Context context, int mode) {
        prefs(context).edit().putInt(context.getString(R.string.settings_theme_mode), mode).apply();
    }

    public static UserType getUserType(Context context) {
        String name = prefs(context).getString(context.getString(R.string.settings_user_type), null);
        return name == null ? UserType.NONE : UserType.valueOf(name);
    }

    /** The backend's address: the api_base_url setting, or the api.base.url system property where a run sets it. */
    public static String baseUrl() {
        Context context = SessionManager.Companion.getInstance().contextRef.get();
        return System.getProperty("api.base.url", context.getString(R.string.api_base_url));
    }

    /** Adds the request log to a client built by a screen. */
    public static OkHttpClient wrapClient(OkHttpClient client) {
        return client.newBuilder().addInterceptor(new LoggingInterceptor()).build();
    }

    /** A click on the view runs the action, at most once per 300 ms. */
    public static <R> void setClickListener(Function1<? super View, ? extends R> action, View view) {
        view.setOnClickListener(new DebouncedClickListener(300L, v -> {
            action.invoke(v);
            return Unit.INSTANCE;
        }));
    }

    /** The string under key in a reply, or null when it is missing or not a string. */
    public static String getJsonString(String key, JsonObject json) {
        JsonElement element = json.get(key);
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    /** Stores a signed-in user's tokens. */
    public static void saveTokens(Context context, String accessToken, String refreshToken) {
        prefs(context).edit()
                .putString(context.getString(R.string.settings_access_token), accessToken)
                .putString(context.getString(R.string.settings_refresh_token), refreshToken)
                .apply();
    }

    /** Stores a guest's tokens. */
    public static void saveGuestTokens(Context context, String accessToken, String guestToken) {
        prefs(context).edit()
                .putString(context.getString(R.string.settings_access_token), accessToken)
                .putString(context.getString(R.string.settings_guest_token), guestToken)
                .apply();
    }

    /** Ends the session: the stored tokens, user type and sign-in flag are removed. */
    public static void clearSession(Context context) {
        prefs(context).edit()
                .remove(context.getString(R.string.settings_access_token))
                .remove(context.getString(R.string.settings_refresh_token))
                .remove(context.getString(R.string.settings_guest_token))
                .remove(context.getString(R.string.settings_user_type))
                .putBoolean(context.getString(R.string.settings_is_registered_user), false)
                .apply();
    }

    /** Ends the session and opens the sign-in screen in place of the app's screens. */
    public static void redirectToLogin(Activity activity) {
        clearSession(activity);
        Intent intent = new Intent().setClassName(activity, "ca.pridedor.android.library.viewControllers.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The stored user: username, email, first name, last name (null where none is stored). */
    public static java.util.ArrayList<String> getUserInfo(Context context) {
        SharedPreferences p = prefs(context);
        return new java.util.ArrayList<>(java.util.Arrays.asList(
                p.getString(context.getString(R.string.settings_username), null),
                p.getString(context.getString(R.string.settings_email), null),
                p.getString(context.getString(R.string.settings_first_name), null),
                p.getString(context.getString(R.string.settings_last_name), null)));
    }

    /** Stores the signed-in user's names, read back by getUserInfo. */
    public static void saveUser(Context context, String username, String email, String firstName, String lastName) {
        prefs(context).edit()
                .putString(context.getString(R.string.settings_username), username)
                .putString(context.getString(R.string.settings_email), email)
                .putString(context.getString(R.string.settings_first_name), firstName)
                .putString(context.getString(R.string.settings_last_name), lastName)
                .apply();
    }

    /** The JSON body of an error reply ({"message": ...}), or an empty object when it has none. */
    public static JsonObject serverErrorMessage(Response<?> response) {
        try (ResponseBody body = response.errorBody()) {
            JsonElement json = body == null ? null : JsonParser.parseString(body.string());
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Stores the signed-in user's groups (JSON list), read back by the profile screen. */
    public static void saveGroups(Context context, List<?> groups) {
        prefs(context).edit().putString(context.getString(R.string.settings_user_groups), new Gson().toJson(groups)).apply();
    }

    /** The device is registered for the signed-in user: the dashboard waits 12 h before registering it again. */
    public static void finishLogin(Context context) {
        prefs(context).edit().putLong(context.getString(R.string.settings_device_registered_at), System.currentTimeMillis()).apply();
    }

    /** The JSON body of a failed reply (its "message" and so on), or an empty object. */
    public static JsonObject getErrorJson(retrofit2.Response<?> response) {
        try {
            okhttp3.ResponseBody body = response.errorBody();
            return body == null ? new JsonObject() : com.google.gson.JsonParser.parseString(body.string()).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** After a lost session (the token could not be renewed): clear it and start the app over from its first screen. */
    public static void openNavigation(android.app.Activity activity) {
        clearSession(activity);
        android.content.Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The "message" of a failed reply's JSON body, or the reply's status message. */
    public static String getErrorMessage(retrofit2.Response<?> response) {
        try {
            okhttp3.ResponseBody body = response.errorBody();
            JsonObject json = body == null ? null : com.google.gson.JsonParser.parseString(body.string()).getAsJsonObject();
            String message = json == null ? null : getJsonString("message", json);
            return message != null ? message : response.message();
        } catch (Exception e) {
            return response.message();
        }
    }

    /** The holder's adapter position, or null while it has none. */
    public static Integer getPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? null : position;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** A failed reply's JSON body ({message}), or an empty object when it has none. */
    public static JsonObject parseErrorBody(retrofit2.Response<?> response) {
        try {
            return com.google.gson.JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** A server value such as "IN_PROGRESS" as a label: "In progress". Null gives an empty label. */
    public static String formatLabel(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        String words = value.replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
