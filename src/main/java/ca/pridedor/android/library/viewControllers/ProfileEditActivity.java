/*
 * Shows a profile editing screen filled from stored user info and a cached JSON list of groups,
 * and wires its three buttons to click handlers. fetchProfile, updateProfile and updatePassword
 * follow one pattern: show the loading dialog unless one is already showing, build the shared
 * Retrofit client in ApiClientHolder on first use, create an ApiService, and launch a coroutine on
 * the IO dispatcher that makes the request. fetchProfile and updateProfile throw for guest users,
 * while updatePassword has no such check. The loadingDialog field is the state these calls share,
 * so a call made while a dialog is visible does not open a second one.
 */
package ca.pridedor.android.library.viewControllers;

import api.RetrofitFactory;

import app.action.ActionSupplier;

import app.auth.ApiService;
import app.auth.SessionManager;

import androidx.core.view.ViewCompat;

import app.network.ApiClientHolder;

import app.tagfilter.LoadingDialogFragment;

import app.util.ViewUtils;

import app.ui.ProfileEditClickHandler;
import app.ui.SharedServiceHandler;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import app.viewer.UserType;

import ca.pridedor.android.library.databinding.ActivityProfileEditBinding;
import ca.pridedor.android.library.models.Group;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.base.BaseActivity;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import api.calls.ProfileEditSender;
import api.calls.ProfileUpdateJob;
import api.calls.ProfileUpdateKt;


public final class ProfileEditActivity extends BaseActivity {

    public static final int defaultCode = 0;

    /**
     * Set in onCreate. The request methods read their input views from it, so they must only run
     * after onCreate.
     */
    public ActivityProfileEditBinding activityProfileEditBinding;
    /**
     * Null until the first request. Each request method replaces it only when it is null or no
     * longer showing.
     */
    public LoadingDialogFragment loadingDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the fade applies to the transition that the back press has just
        // started.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityProfileEditBinding inflate = ActivityProfileEditBinding.inflate(getLayoutInflater());
        this.activityProfileEditBinding = inflate;
        setContentView(inflate.getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(this.activityProfileEditBinding.getRoot(), new SharedServiceHandler(1));

        // Positions 2 and 3 are read below as first and last name, so the list needs at least four
        // entries or get throws.
        ArrayList userInfo = ViewUtils.getUserInfo(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String groupsJson = prefs.getString(getString(2131952101), null);
        Iterable groups;
        if (groupsJson != null) {
            // A stored value that parses to null fails here, not later in the loop. A missing key
            // gives an empty list instead, which hides the group card.
            groups = (List) Objects.requireNonNull(new Gson().fromJson(groupsJson, new TypeToken<List<Group>>() {}.getType()));
        } else {
            groups = Collections.emptyList();
        }
        String firstName = (String) userInfo.get(2);
        String lastName = (String) userInfo.get(3);
        // First name A and last name B display as "A B" in the header, and each name also fills
        // its own edit field.
        this.activityProfileEditBinding.profileName.setText(firstName + " " + lastName);
        this.activityProfileEditBinding.etFirstName.setText(firstName);
        this.activityProfileEditBinding.etLastName.setText(lastName);
        // Presizes the list to the group count when groups is a Collection, and to 10 otherwise.
        ArrayList groupNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            groupNames.add(((Group) it.next()).getGroup());
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the group card shows only when at least one
        // group exists.
        this.activityProfileEditBinding.cvGroup.setVisibility(groupNames.isEmpty() ? 8 : 0);
        this.activityProfileEditBinding.ftvGroup.addTags(groupNames);
        this.activityProfileEditBinding.toolbarProfileEdit.setOnBack(new ActionSupplier(this, 12));
        // The second constructor argument tells each ProfileEditClickHandler which of the three
        // buttons it serves.
        ViewUtils.setClickListener(new ProfileEditClickHandler(this, 0), this.activityProfileEditBinding.btnSave);
        ViewUtils.setClickListener(new ProfileEditClickHandler(this, 1), this.activityProfileEditBinding.btnUpdatePass);
        ViewUtils.setClickListener(new ProfileEditClickHandler(this, 2), this.activityProfileEditBinding.btnDeleteAccount);
    }

    public final void fetchProfile() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String userTypeName = prefs.getString(getString(2131952102), null);
            // A missing value becomes NONE, which passes the guest check. A stored name that
            // matches no constant makes valueOf throw, and the catch below rethrows it.
            UserType userType = userTypeName == null ? UserType.NONE : UserType.valueOf(userTypeName);
            if (userType != UserType.GUEST) {
                LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
                // Reuses a visible dialog so that repeated calls do not stack loading dialogs.
                if (loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) {
                    LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
                    loadingDialogFragment2.show(getSupportFragmentManager(), "loading");
                    this.loadingDialog = loadingDialogFragment2;
                }
                SessionManager session = SessionManager.Companion.getInstance();
                // The client is built once with 60-second connect, read and write timeouts and
                // stored statically. After that, all three request methods reuse it.
                if (ApiClientHolder.retrofit == null) {
                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(ApiClientHolder.newClientBuilder(this).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()));
                }
                Retrofit retrofit = ApiClientHolder.retrofit;
                Objects.requireNonNull(retrofit);
                ApiService api = (ApiService) retrofit.create(ApiService.class);
                // launch returns at once. ProfileUpdateJob gets the API, this activity and the
                // session, and does the request off the main thread.
                BuildersKt.launch(ApiClientHolder.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new ProfileUpdateJob(api, this, session).run(c));
                return;
            }
            // Only guests reach this line. The message comes from a string resource.
            throw new Exception(getString(2131951823));
        } catch (Throwable th) {
            // Passes the checked Exception, or any failure above, to the caller unchanged without
            // a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends a password change without checking the user type first.
     */
    public final void updatePassword() {
        LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        if (loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) {
            LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
            loadingDialogFragment2.show(getSupportFragmentManager(), "loading");
            this.loadingDialog = loadingDialogFragment2;
        }
        // The keyboard is hidden before the request starts.
        ViewUtils.hideKeyboard(this);
        SessionManager session = SessionManager.Companion.getInstance();
        if (ApiClientHolder.retrofit == null) {
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(ApiClientHolder.newClientBuilder(this).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Objects.requireNonNull(retrofit);
        ApiService api = (ApiService) retrofit.create(ApiService.class);
        // The three fields are sent as typed. This method checks neither emptiness nor whether the
        // new password and its confirmation agree.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("currentPassword", this.activityProfileEditBinding.etCurrentPassword.getText().toString());

        jsonObject.addProperty("password", this.activityProfileEditBinding.etPassword.getText().toString());

        jsonObject.addProperty("confirmPassword", this.activityProfileEditBinding.etConfirmPassword.getText().toString());

        // ProfileEditSender receives the built body together with the API, activity and session.
        BuildersKt.launch(ApiClientHolder.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new ProfileEditSender(api, this, session, jsonObject).run(c));
    }

    /**
     * Mirrors fetchProfile's guest check and dialog handling, but also hides the keyboard and
     * sends the edited names.
     */
    public final void updateProfile() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String userTypeName = prefs.getString(getString(2131952102), null);
            UserType userType = userTypeName == null ? UserType.NONE : UserType.valueOf(userTypeName);
            if (userType != UserType.GUEST) {
                LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
                if (loadingDialogFragment == null || !loadingDialogFragment.isLoadingShowing()) {
                    LoadingDialogFragment loadingDialogFragment2 = new LoadingDialogFragment();
                    loadingDialogFragment2.show(getSupportFragmentManager(), "loading");
                    this.loadingDialog = loadingDialogFragment2;
                }
                ViewUtils.hideKeyboard(this);
                SessionManager session = SessionManager.Companion.getInstance();
                if (ApiClientHolder.retrofit == null) {
                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(ApiClientHolder.newClientBuilder(this).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()));
                }
                Retrofit retrofit = ApiClientHolder.retrofit;
                Objects.requireNonNull(retrofit);
                ApiService api = (ApiService) retrofit.create(ApiService.class);
                JsonObject jsonObject = new JsonObject();

                // Only the two name fields go into the body. The group tags shown on screen are
                // not sent.
                jsonObject.addProperty("firstName", this.activityProfileEditBinding.etFirstName.getText().toString());

                jsonObject.addProperty("lastName", this.activityProfileEditBinding.etLastName.getText().toString());

                // Calls the profileUpdate function directly inside the coroutine rather than
                // through a job object.
                BuildersKt.launch(ApiClientHolder.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ProfileUpdateKt.profileUpdate(api, this, session, jsonObject, c));
                return;
            }
            throw new Exception(getString(2131951823));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The RuntimeException return
        // type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
