/*
 * Hosts the main dashboard: a bottom navigation bar switches between a home feed, a liked feed and
 * a profile tab, all kept as fragments in one container and swapped by hiding and showing them
 * rather than replacing them. onCreate must run first, because it sets the binding and user type
 * that every show method reads, and it registers the permission launcher. The fragment references
 * are found again by their tags HOME, LIKED and PROFILE in onRestoreInstanceState, and the
 * selected tab travels as an index 0 to 2 between onSaveInstanceState and that method. Device
 * registration, notification handling and the app config check start coroutines on the IO
 * dispatcher. These coroutines share one Retrofit instance that is built on first use and stored
 * in ApiClientHolder.
 */
package ca.pridedor.android.library.viewControllers;

import api.RetrofitFactory;

import app.dispatch.TaskDispatcher;

import app.action.ActionSupplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.DashboardClickListener;

import app.auth.ApiService;
import app.auth.SessionManager;

import app.download.DownloadController;

import androidx.core.view.ViewCompat;

import app.network.ApiClientHolder;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.tagfilter.RegisterDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import app.dashboard2.ActivityContract;
import app.dashboard2.ProfileFragment;
import app.dashboard2.DashboardGuestFragment;
import app.dashboard2.DashboardHomeFragment;
import app.dashboard2.LikedFeedFragment;
import app.dashboard2.ReleaseNotesDialog;

import app.util.ViewUtils;

import app.ui.DashboardPermissionCallback;
import app.dashboard.DialogClickListener;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.viewer.UserType;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.ActivityDashboard2Binding;
import ca.pridedor.android.library.databinding.FragmentDashboardHomeBinding;
import ca.pridedor.android.library.models.FeedResponse;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import api.calls.DashboardRefreshLoaderKt;
import api.calls.DashboardStartupKt;
import api.calls.ProfileSubmitKt;

/**
 * Each fragment field stays null until its tab is first shown or until it is found by tag after
 * recreation, so every show method checks it for null before hiding or showing it.
 */
public final class DashboardActivity2 extends AppCompatActivity implements ActivityContract {
    /**
     * Set once in onCreate. Every reader checks it for null and throws
     * UninitializedPropertyAccessException, Kotlin's lateinit behaviour, if a method runs before
     * onCreate.
     */
    public ActivityDashboard2Binding binding;
    public static final int STABILITY;
    public DashboardHomeFragment homeFragment;
    public LikedFeedFragment likedFragment;
    public ProfileFragment profileFragment;
    public DashboardGuestFragment guestProfileFragment;
    /**
     * Read once in onCreate. It picks the profile variant, the guest badge and whether the device
     * is registered. Any value other than REGISTERED gets the guest profile fragment.
     */
    public UserType userType;
    /**
     * Must be registered in onCreate, because AndroidX rejects registerForActivityResult once the
     * activity is started; requestNotificationPermission launches it.
     */
    public ActivityResultLauncher notificationPermissionLauncher;

    static {
        STABILITY = 0;
        new Companion(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // AppCompatDelegate mode 1 is night-off and 2 is night-on. Any other theme value leaves
        // the current default in place. This runs before super.onCreate so that this activity is
        // created with the mode already chosen.
        if (getIntent().getBooleanExtra("update_theme", false)) {
            switch (ViewUtils.getThemeMode(this)) {
                case 0:
                    AppCompatDelegate.setDefaultNightMode(1);
                    break;
                case 1:
                    AppCompatDelegate.setDefaultNightMode(2);
                    break;
            }
        }
        super.onCreate(savedInstanceState);

        ActivityDashboard2Binding inflate = ActivityDashboard2Binding.inflate(getLayoutInflater());
        this.binding = inflate;
        DashboardActivity2 dashboardActivity2 = this;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardActivity2.setContentView(inflate.getRoot());
        EdgeToEdge.enable(this);
        ActivityDashboard2Binding activityDashboard2Binding = this.binding;
        if (activityDashboard2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = activityDashboard2Binding.dashboardBottomNav;
        // The insets listener on the bottom bar lets it handle system bar insets itself, which
        // matters once edge-to-edge drawing is enabled above.
        TaskDispatcher topControl=new TaskDispatcher(26);
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigationView, topControl);

        this.userType = ViewUtils.getUserType(this);
        ActivityDashboard2Binding activityDashboard2Binding2 = this.binding;
        if (activityDashboard2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDashboard2Binding2.dashboardToolbar.setShowSearchButton(true);
        ActivityDashboard2Binding activityDashboard2Binding3 = this.binding;
        if (activityDashboard2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDashboard2Binding3.dashboardToolbar.setOnMenu(new ActionSupplier(dashboardActivity2,8));
        ActivityDashboard2Binding activityDashboard2Binding4 = this.binding;
        if (activityDashboard2Binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null tint list stops the bar from recolouring item icons, so their own drawable
        // colours show.
        activityDashboard2Binding4.dashboardBottomNav.setItemIconTintList(null);
        ActivityDashboard2Binding activityDashboard2Binding5 = this.binding;
        if (activityDashboard2Binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDashboard2Binding5.dashboardBottomNav.setOnNavigationItemSelectedListener(new DashboardPermissionCallback(dashboardActivity2));
        if (this.userType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userType");
            throw null;
        }
        // Guests get a badge showing 1 on the profile tab.
        if (this.userType == UserType.GUEST) {
            ActivityDashboard2Binding activityDashboard2Binding6 = this.binding;
            if (activityDashboard2Binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BadgeDrawable badge = activityDashboard2Binding6.dashboardBottomNav.getOrCreateBadge(R.id.navProfile);
            badge.setNumber(Math.max(0, 1));
            int backgroundColor = androidx.core.content.ContextCompat.getColor(dashboardActivity2, R.color.support_comment_staff_dot);
            // Text colour follows the background's luminance. A white background gives luminance
            // 1.0, which is above 0.5, so the text is black; pure blue gives about 0.07, so the
            // text is white.
            int textColor = androidx.core.graphics.ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
            badge.setBadgeTextColor(textColor);
            badge.setBackgroundColor(backgroundColor);
        }

        // On recreation the FragmentManager restores the tagged fragments itself and
        // onRestoreInstanceState picks them up again. Adding a home fragment here as well would
        // put a second HOME fragment in the container.
        if (savedInstanceState == null) {
            showHomeFragment();
        }

        // The launcher has to exist before requestNotificationPermission runs just below, or that
        // method throws on the null launcher.
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DashboardPermissionCallback(this));
        String PERMISSION_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
        // A result of 0 means PERMISSION_GRANTED. The request only happens on API 33 and above,
        // where POST_NOTIFICATIONS is a runtime permission.
        if (androidx.core.content.ContextCompat.checkSelfPermission(dashboardActivity2, PERMISSION_NOTIFICATIONS) != 0) {
            if (Build.VERSION.SDK_INT >= 33)
                requestNotificationPermission(false);
        }
        // The notification id is only used when the notification extra is present and the id is
        // non-null.
        if (getIntent().hasExtra("notification")) {
            String stringExtra = getIntent().getStringExtra("notificationId");
            if (stringExtra != null) {
                handleNotification(stringExtra);
            }
        }
        if (this.userType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userType");
            throw null;
        }
        if (this.userType == UserType.REGISTERED) {
            SharedPreferences registeredPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
            Intrinsics.checkNotNullExpressionValue(registeredPreferences, "getDefaultSharedPreferences(...)");
            // At most once every 12 hours
            if (System.currentTimeMillis() - registeredPreferences.getLong(getString(R.string.settings_device_registered_at), 0L) >= 43200000) {
                registerDevice();
            }
        }
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // The flag is cleared before the notes are read, so the dialog appears at most once each
        // time the flag is set, even when reading fails or the notes are blank.
        if (preferences.getBoolean(getString(R.string.settings_show_release_notes), false)) {
            SharedPreferences editablePreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
            Intrinsics.checkNotNullExpressionValue(editablePreferences, "getDefaultSharedPreferences(...)");
            editablePreferences.edit().putBoolean(getString(R.string.settings_show_release_notes), false).apply();
            ReleaseNotesDialog.Companion.getClass();
            String releaseNotes;
            try {
                InputStream stream = getResources().openRawResource(R.raw.release_notes);
                Intrinsics.checkNotNullExpressionValue(stream, "openRawResource(...)");
                Charset charset = Charsets.UTF_8;
                // The whole raw resource is read as UTF-8 through an 8192-character buffer.
                // closeFinally closes the reader on both the success and the failure path, and on
                // failure it adds any close error to the read error.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                try {
                    releaseNotes = kotlin.io.TextStreamsKt.readText(reader);
                } catch (Throwable readError) {
                    kotlin.io.CloseableKt.closeFinally(reader, readError);
                    throw readError;
                }
                kotlin.io.CloseableKt.closeFinally(reader, null);
                // Notes that are empty or only whitespace after trimming show no dialog.
                if (StringsKt.trim((CharSequence) releaseNotes).toString().length() <= 0) {
                    return;
                }
            } catch (Exception e) {
                // Release notes could not be read, so no dialog is shown
                return;
            }
            ReleaseNotesDialog dlg = new ReleaseNotesDialog();
            dlg.show(getSupportFragmentManager(), "ReleaseNotes");
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);

        // Each tagged fragment is kept only if it has the expected type. Otherwise the field is
        // set to null, so the show methods add a fresh fragment instead.
        Fragment homeTagged = getSupportFragmentManager().findFragmentByTag("HOME");
        this.homeFragment = homeTagged instanceof DashboardHomeFragment ? (DashboardHomeFragment) homeTagged : null;
        Fragment likedTagged = getSupportFragmentManager().findFragmentByTag("LIKED");
        this.likedFragment = likedTagged instanceof LikedFeedFragment ? (LikedFeedFragment) likedTagged : null;

        Fragment profileTagged = getSupportFragmentManager().findFragmentByTag("PROFILE");
        // Only one profile field is filled, whichever class the PROFILE fragment has. The other
        // keeps its current value.
        if (profileTagged instanceof ProfileFragment) {
            this.profileFragment = (ProfileFragment) profileTagged;
        } else if (profileTagged instanceof DashboardGuestFragment) {
            this.guestProfileFragment = (DashboardGuestFragment) profileTagged;
        }
        // The index comes from onSaveInstanceState. For example, 1 calls showLikedFragment. A
        // value of -1 or a missing key (0) is handled differently: -1 shows nothing here, and a
        // missing key falls to the home tab.
        int i = savedInstanceState.getInt("current_fragment");
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    showProfileFragment();
                    return;
                }
                return;
            }
            showLikedFragment();
            return;
        }
        showHomeFragment();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "outState");
        super.onSaveInstanceState(savedInstanceState);
        ActivityDashboard2Binding activityDashboard2Binding = this.binding;
        if (activityDashboard2Binding != null) {
            int selectedItemId = activityDashboard2Binding.dashboardBottomNav.getSelectedItemId();
            // Maps the selected bottom-nav item to a tab index, so that saving with the Liked item
            // selected stores 1. Any other item id stores -1.
            savedInstanceState.putInt("current_fragment", selectedItemId == R.id.navHome ? 0 : selectedItemId == R.id.navLiked ? 1 : selectedItemId == R.id.navProfile ? 2 : -1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        long lastUpdate = preferences.getLong(getString(R.string.settings_last_version_check), 0L);
        // At most once every 12 hours
        if (System.currentTimeMillis() - lastUpdate >= 43200000) {
            // Boolean.parseBoolean is true only for the text true, ignoring case. Any other value
            // of is_apk goes to the DownloadController branch.
            if (Boolean.parseBoolean(getString(R.string.is_apk))) {
                fetchAppConfig();
            } else {
                new DownloadController(this).download();
            }
        }

    }

    /**
     * skipRationale true launches the system request directly. With false, a rationale dialog
     * appears first if the system says one should be shown.
     */
    public final void requestNotificationPermission(boolean skipRationale) {
        DashboardActivity2 dashboardActivity2 = this;
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(dashboardActivity2);
        // Once the settings_user_aware preference is true, no request or dialog is shown again.
        if (preferences.getBoolean(getString(R.string.settings_user_aware), false)) {
            return;
        }
        String str = "android.permission.POST_NOTIFICATIONS";
        if (skipRationale || !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(dashboardActivity2, str)) {
            ActivityResultLauncher launcher = this.notificationPermissionLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionLauncher");
                throw null;
            }
            launcher.launch(str);
            return;
        }
        // The rationale dialog cannot be dismissed by back or outside taps, so the user has to
        // choose either the allow button or the alright button.
        SimpleDialogFragment newInstance = new SimpleDialogFragment();
        newInstance.titleRes = R.string.notification_permission_title;
        DialogClickListener listener = new DialogClickListener(this, 13, newInstance);
        newInstance.setNegativeButton(R.string.alright, listener);
        DashboardClickListener listener2 = new DashboardClickListener(this, 2);
        newInstance.setPositiveButton(R.string.allow,listener2);
        newInstance.setCancelable(false);
        FragmentManager fm= getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        newInstance.show(fm, null);

    }

    public final void showProfileFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        ActivityDashboard2Binding activityDashboard2Binding = this.binding;
        if (activityDashboard2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In this method the variable only records whether an existing profile fragment was shown.
        // The toolbar search button is turned off on the line below no matter what.
        boolean showSearchButton = false;
        activityDashboard2Binding.dashboardToolbar.setShowSearchButton(false);

        DashboardHomeFragment dashboardHomeFragment = this.homeFragment;
        if (dashboardHomeFragment != null) {
            fragmentTransaction.hide(dashboardHomeFragment);
        }
        LikedFeedFragment likedFeedFragment = this.likedFragment;
        if (likedFeedFragment != null) {
            fragmentTransaction.hide(likedFeedFragment);
        }

        if (this.userType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userType");
            throw null;
        }
        // Registered users get ProfileFragment; everyone else gets DashboardGuestFragment. Both
        // are added under the same PROFILE tag, which is how onRestoreInstanceState tells them
        // apart by class.
        if (this.userType == UserType.REGISTERED) {
            ProfileFragment profileFragment = this.profileFragment;
            if (profileFragment != null) {
                fragmentTransaction.show(profileFragment);
                showSearchButton = true;
            }
            if (!showSearchButton) {
                ProfileFragment.companion.getClass();
                ProfileFragment profileFragment2 = new ProfileFragment();
                fragmentTransaction.add(R.id.mainFragmentContainer, profileFragment2, "PROFILE");
                this.profileFragment = profileFragment2;
            }
        } else {
            DashboardGuestFragment dashboardGuestFragment = this.guestProfileFragment;
            if (dashboardGuestFragment != null) {
                fragmentTransaction.show(dashboardGuestFragment);
                showSearchButton = true;
            }
            if (!showSearchButton) {
                DashboardGuestFragment.Companion.getClass();
                DashboardGuestFragment dashboardGuestFragment2 = new DashboardGuestFragment();
                fragmentTransaction.add(R.id.mainFragmentContainer, dashboardGuestFragment2, "PROFILE");
                this.guestProfileFragment = dashboardGuestFragment2;
            }
        }
        fragmentTransaction.commit();
    }

    public final void fetchAppConfig() {
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        // The Retrofit instance is static and shared with handleNotification and registerDevice.
        // Whichever runs first builds it with 60-second connect, read and write timeouts, and
        // later calls reuse it.
        if (ApiClientHolder.retrofit  == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService api = retrofit.create(ApiService.class);

        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        // The startup call runs as a coroutine on the IO dispatcher, in the scope that
        // ApiClientHolder returns for this activity, and receives the activity itself.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> DashboardStartupKt.dashboardStartup(sessionManager, api, this, cont));
    }

    public final void handleNotification(String notificationId) {
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        if (ApiClientHolder.retrofit  == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService api = retrofit.create(ApiService.class);

        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // The user type comes from preferences here, not from the userType field. A missing value
        // becomes NONE, while a stored name that matches no UserType constant makes valueOf throw
        // IllegalArgumentException.
        String string = preferences.getString(getString(R.string.settings_user_type), null);
        UserType type2 =string == null ? UserType.NONE : UserType.valueOf(string);

        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> DashboardRefreshLoaderKt.DashboardRefreshLoader(type2, api, this, sessionManager, notificationId, cont));
    }

    public final void registerDevice() {
        SessionManager.Companion.getClass();
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        if (ApiClientHolder.retrofit  == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService api = retrofit.create(ApiService.class);

        // The request body has two properties: deviceToken, taken from preferences, and platform,
        // set to ANDROID. A missing token is sent as an empty string rather than being left out.
        JsonObject preference = new JsonObject();

        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        String string = preferences.getString(getString(R.string.settings_device_token), "");
        preference.addProperty("deviceToken", string != null ? string : "");
        preference.addProperty("platform", "ANDROID");
        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> ProfileSubmitKt.profileSubmit(sessionManager, api, this, preference, cont));
    }

    public final void showHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        FragmentTransaction activity = fm.beginTransaction();

        ActivityDashboard2Binding activityDashboard2Binding = this.binding;
        if (activityDashboard2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDashboard2Binding.dashboardToolbar.setShowSearchButton(true);

        LikedFeedFragment likedFeedFragment = this.likedFragment;
        if (likedFeedFragment != null) {
            activity.hide(likedFeedFragment);
        }

        ProfileFragment profileFragment = this.profileFragment;
        if (profileFragment != null) {
            activity.hide(profileFragment);
        }

        DashboardGuestFragment dashboardGuestFragment = this.guestProfileFragment;
        if (dashboardGuestFragment != null) {
            activity.hide(dashboardGuestFragment);
        }

        DashboardHomeFragment fragment = this.homeFragment;
        // An existing home fragment is only shown again. The intent's feed extras are used only
        // when the fragment is first created.
        if (fragment != null) {
            activity.show(fragment);
            UserType fragmentUserType = fragment.userType;
            if (fragmentUserType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userType");
                throw null;
            }
            // For guests, the register dialog's checkedStates entry for the view pager's current
            // page is set to true. If the home binding or pager is null, page 0 is used.
            if (fragmentUserType == UserType.GUEST) {
                RegisterDialogFragment registerDialog = ((RegisterDialogFragment) fragment.feedLazy.getValue());
                FragmentDashboardHomeBinding homeBinding = fragment.binding;
                ViewPager pager = homeBinding != null ? homeBinding.dashboardViewpager : null;
                int currentItem = pager != null ? pager.getCurrentItem() : 0;
                registerDialog.checkedStates[currentItem]=Boolean.TRUE;

            }
        } else {

            // The feed passes into the new fragment's arguments under the key feed and the liked
            // ids JSON under likedIds, so the fragment can start from data handed in by the
            // intent.
            if (getIntent().hasExtra("feed_response")) {
                FeedResponse feed = (FeedResponse) getIntent().getParcelableExtra("feed_response");
                String extra = getIntent().getStringExtra("json_liked_ids");
                DashboardHomeFragment.Companion.getClass();
                DashboardHomeFragment f2 = new DashboardHomeFragment();
                Bundle args = new Bundle();
                args.putParcelable("feed", feed);
                args.putString("likedIds", extra);
                f2.setArguments(args);
                activity.add(R.id.mainFragmentContainer, f2, "HOME");
                homeFragment = f2;
            } else {
                DashboardHomeFragment.Companion.getClass();
                DashboardHomeFragment f3 = new DashboardHomeFragment();

                activity.add(R.id.mainFragmentContainer, f3, "HOME");
                homeFragment = f3;
            }
        }
        activity.commit();
    }

    public final void showLikedFragment() {

        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
        FragmentTransaction activity = fm.beginTransaction();


        ActivityDashboard2Binding activityDashboard2Binding = this.binding;
        if (activityDashboard2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDashboard2Binding.dashboardToolbar.setShowSearchButton(false);

        DashboardHomeFragment dashboardHomeFragment = this.homeFragment;
        if (dashboardHomeFragment != null) {
            activity.hide(dashboardHomeFragment);
        }
        ProfileFragment profileFragment = this.profileFragment;
        if (profileFragment != null) {
            activity.hide(profileFragment);
        }
        DashboardGuestFragment dashboardGuestFragment = this.guestProfileFragment;
        if (dashboardGuestFragment != null) {
            activity.hide(dashboardGuestFragment);
        }
        LikedFeedFragment fragment = this.likedFragment;
        // Returning to an existing liked fragment turns on its refresh spinner and fetches the
        // likes again. If swipeRefresh was never set up, it throws instead.
        if (fragment != null) {
            activity.show(fragment);
            SwipeRefreshLayout layout = fragment.swipeRefresh;
            if (layout != null) {
                layout.setRefreshing(true);
                fragment.fetchLikes(null, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                throw null;
            }
        } else {
            LikedFeedFragment.Companion.getClass();
            LikedFeedFragment likedFeedFragment = new LikedFeedFragment();
            activity.add(R.id.mainFragmentContainer, likedFeedFragment, "LIKED");
            likedFragment = likedFeedFragment;
        }
        activity.commit();
    }

    /**
     * Holds no state or methods. The public constructor takes the Kotlin default-constructor
     * marker and delegates to the private one, and the static initializer builds one instance
     * without storing it.
     */
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
