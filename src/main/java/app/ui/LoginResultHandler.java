package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import app.dashboard.UiActionHandler;
import app.viewer.UserType;

import ca.pridedor.android.library.models.FeedResponse;
import ca.pridedor.android.library.viewControllers.DashboardActivity2;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import N4.l_2;

import O4.j_2;

import y4.s_2;

/**
 * Mode 0 receives the loaded FeedResponse. Every other mode receives the liked-ids String. A
 * mismatched argument fails the cast.
 */
public final class LoginResultHandler implements l_2 {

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
                j_2.e(feedResponse, "feed");
                // Both edits go to the same preferences file. The user type is stored by enum
                // name, so reading it back needs the same UserType constant name.
                SharedPreferences.Editor edit = activity.getSharedPreferences(q0.a_2.a(activity), 0).edit();
                edit.putBoolean(activity.getString(2131952086), true);
                edit.apply();
                UserType userType = UserType.GUEST;
                j_2.e(userType, "userType");
                SharedPreferences sharedPreferences = activity.getSharedPreferences(q0.a_2.a(activity), 0);
                j_2.d(sharedPreferences, "getDefaultSharedPreferences(...)");
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putBoolean(activity.getString(2131952093), true);
                edit2.putString(activity.getString(2131952102), userType.name());
                edit2.apply();
                // The feed travels as an intent extra. Finishing after startActivity takes login
                // off the back stack, so Back does not return to it.
                Intent intent = new Intent(activity, DashboardActivity2.class);
                intent.putExtra("feed_response", feedResponse);
                intent.putExtra("update_theme", true);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                String str = (String) obj;
                int code = LoginActivity.DEFAULT_CODE;
                j_2.e(str, "likedIds");
                // loadFeed is called with false, and its handler carries the liked ids.
                activity.loadFeed(false, new UiActionHandler(activity, 9, str));
                break;
        }
        return s_2.a;
    }
}
