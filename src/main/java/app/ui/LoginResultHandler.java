/*
 * Receives the results of the login loading chain. Mode 0 takes a FeedResponse, stores guest
 * session flags in the default shared preferences and opens the dashboard. Any other mode takes a
 * liked-id string and loads the feed with it. The two modes cast their argument to different
 * types, so the mode must match the callback the instance is passed to.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import app.dashboard.UiActionHandler;
import app.viewer.UserType;

import ca.pridedor.android.library.models.FeedResponse;
import ca.pridedor.android.library.viewControllers.DashboardActivity2;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import androidx.preference.PreferenceManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LoginResultHandler implements Function1 {

    public final LoginActivity activity;
    public final int mode;

    public LoginResultHandler(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                FeedResponse feedResponse = (FeedResponse) obj;
                int i = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(feedResponse, "feed");
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // apply writes asynchronously, so the flag may not be on disk yet when the
                // dashboard starts, though reads from the same preferences object already see it.
                edit.putBoolean(activity.getString(2131952086), true);
                edit.apply();
                UserType userType = UserType.GUEST;
                Intrinsics.checkNotNullParameter(userType, "userType");
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putBoolean(activity.getString(2131952093), true);
                // The user type is stored by its enum name, so GUEST is saved as the text GUEST,
                // and renaming the constant changes the stored value.
                edit2.putString(activity.getString(2131952102), userType.name());
                edit2.apply();
                Intent intent = new Intent(activity, DashboardActivity2.class);
                intent.putExtra("feed_response", feedResponse);
                intent.putExtra("update_theme", true);
                activity.startActivity(intent);
                // finish removes the login screen, so going back from the dashboard does not
                // return to it.
                activity.finish();
                break;
            default:
                String str = (String) obj;
                int code = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(str, "likedIds");
                // The feed is loaded with false as its first argument and a mode 9 UiActionHandler
                // carrying the liked ids as its follow-up.
                activity.loadFeed(false, new UiActionHandler(activity, 9, str));
                break;
        }
        return Unit.INSTANCE;
    }
}
