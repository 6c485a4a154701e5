package app.dashboard2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.PreferenceManager;

import app.action.ActionSupplier;
import app.api.ApiClientHolder;
import app.auth.ApiService;
import app.auth.SessionManager;
import app.dashboard.DialogClickListener;
import app.helpers.AppHelpers;
import app.retrofit.RetrofitFactory;
import app.tagfilter.LoadingDialogFragment;
import app.util.ViewUtils;
import app.viewer.UserType;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.ProfileItemView;
import ca.pridedor.android.library.databinding.FragmentDashboardProfileBinding;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Profile tab. It shows the user's name and the app version and wires each row to
 * ProfileItemClickListener. Its loadProfile posts the device token.
 */
public final class ProfileFragment extends Fragment {

    public static final Companion companion = new Companion(null);

    public FragmentDashboardProfileBinding binding;
    public LoadingDialogFragment loadingDialog;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept on the fragment, because onViewCreated and onActivityResult read it
        // later.
        this.binding = FragmentDashboardProfileBinding.inflate(inflater, container, false);
        ScrollView root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentDashboardProfileBinding binding = this.binding;
        if (binding != null) {
            Context context = this.getContext();
            if (context != null) {
                // Entries 2 and 3 of getUserInfo are first and last name, so the list needs at
                // least four entries or get throws. First "X" and last "Y" show "X Y". A null
                // entry shows as "null".
                ArrayList userInfo = ViewUtils.getUserInfo(context);
                Object userFirstName = userInfo.get(2);
                Object userLastName = userInfo.get(3);
                String userFullName = userFirstName + " " + userLastName;
                binding.profileName.setText(userFullName);
            }

            ProfileItemView faq2 = binding.faq2;
            Intrinsics.checkNotNullExpressionValue(faq2, "faq2");
            // These indexes must match the switch in ProfileItemClickListener. Index 7 (logout)
            // falls to its default branch, which calls loadProfile.
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 0), faq2);
            ProfileItemView contact = binding.contact;
            Intrinsics.checkNotNullExpressionValue(contact, "contact");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 1), contact);
            ConstraintLayout profileEdit = binding.profileEdit;
            Intrinsics.checkNotNullExpressionValue(profileEdit, "profileEdit");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 2), profileEdit);
            ProfileItemView privacyPolicy = binding.privacyPolicy;
            Intrinsics.checkNotNullExpressionValue(privacyPolicy, "privacyPolicy");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 3), privacyPolicy);
            ProfileItemView appAppearance = binding.appAppearance;
            Intrinsics.checkNotNullExpressionValue(appAppearance, "appAppearance");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 4), appAppearance);
            ProfileItemView shareApp = binding.shareApp;
            Intrinsics.checkNotNullExpressionValue(shareApp, "shareApp");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 5), shareApp);
            ProfileItemView aboutUs = binding.aboutUs;
            Intrinsics.checkNotNullExpressionValue(aboutUs, "aboutUs");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 6), aboutUs);
            ProfileItemView logout = binding.logout;
            Intrinsics.checkNotNullExpressionValue(logout, "logout");
            ViewUtils.setClickHandler(new ProfileItemClickListener(this, 7), logout);
            binding.version.setText(ApiClientHolder.getAppVersion(this.getContext()));
            View version = binding.version;
            Intrinsics.checkNotNullExpressionValue(version, "version");
            ActionSupplier actionSupplier = new ActionSupplier(this, 4);
            Ref.LongRef clickCounter = new Ref.LongRef();
            // Taps on the version label go through DialogClickListener, with a counter created
            // fresh for each view creation.
            version.setOnClickListener(new DialogClickListener(clickCounter, 9, actionSupplier));
        }
    }

    /**
     * Called from the logout row and from ProfileRefreshCoroutine. Does nothing when the fragment
     * has no activity. Guests get an exception instead of a request.
     */
    public final void loadProfile() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            String userTypeName = preferences.getString(activity.getString(R.string.REF_USER_TYPE_KEY), null);
            UserType userType;
            if (userTypeName != null) {
                // Same rules as ApprovalFragment.submit: a missing name means NONE, and an unknown
                // name makes valueOf throw.
                userType = UserType.valueOf(userTypeName);
            } else {
                userType = UserType.NONE;
            }

            if (userType == UserType.GUEST) {
                // A checked Exception thrown without a throws clause. It propagates to whoever
                // invoked loadProfile.
                throw sneakyThrow(new Exception(this.getString(R.string.upvotes_guest_access_denial_message)));
            } else {
                // Avoids stacking a second loading dialog while one is showing.
                if (this.loadingDialog == null || !this.loadingDialog.isLoadingShowing()) {
                    LoadingDialogFragment dialog = new LoadingDialogFragment();
                    dialog.show(activity.getSupportFragmentManager(), "loading");
                    this.loadingDialog = dialog;
                }
                SessionManager session = SessionManager.Companion.getInstance();
                JsonObject body = new JsonObject();
                SharedPreferences tokenPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                Intrinsics.checkNotNullExpressionValue(tokenPreferences, "getDefaultSharedPreferences(...)");
                // A missing token is sent as "" rather than omitted. The extra null check also
                // covers a stored null value.
                String deviceToken = tokenPreferences.getString(activity.getString(R.string.token), "");
                body.addProperty("deviceToken", deviceToken != null ? deviceToken : "");
                // The shared Retrofit instance is built lazily, once. These timeouts take effect
                // only if this call builds it first.
                if (ApiClientHolder.retrofit == null) {
                    OkHttpClient.Builder builder = ApiClientHolder.clientBuilder(AppHelpers.baseHttpClient());
                    TimeUnit unit = TimeUnit.SECONDS;
                    OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                            .build();
                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.retrofitBaseUrl(), ViewUtils.retrofitClient(client));
                }
                Retrofit retrofit = ApiClientHolder.retrofit;
                Intrinsics.checkNotNull(retrofit);
                ApiService apiService = retrofit.create(ApiService.class);
                LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
                // The request runs on the IO dispatcher, inside this fragment's lifecycle scope.
                AppHelpers.launch(scope, Dispatchers.getIO(), new PostJsonCoroutine(
                        apiService,
                        this,
                        session,
                        body,
                        activity,
                        null), 2);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening ProfileEditActivity. Only then is the name
        // re-read from stored user info.
        if (requestCode == 1) {
            Context context = this.getContext();
            if (context != null) {
                ArrayList userInfo = ViewUtils.getUserInfo(context);
                Object userFirstName = userInfo.get(2);
                Object userLastName = userInfo.get(3);
                String userFullName = userFirstName + " " + userLastName;
                if (this.binding != null){
                    FragmentDashboardProfileBinding binding = this.binding;
                    binding.profileName.setText(userFullName);
                }
            }
        }

    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
