/*
 * Shows the approval screen for one feed item and sends the reviewer's decision to the server.
 * onCreateView needs a "feedId" argument, inflates the layout and routes its four buttons to
 * ApprovalClickHandler with indices 0 to 3. submit stops guest users, shows a loading dialog and
 * builds a JSON body with status and comments. It then launches
 * PostApprovalCoroutineKt.postApproval on the IO dispatcher in the fragment's lifecycle scope.
 * DialogButtonClickListener later hides the loadingDialog field, and ApprovalRetryCoroutine calls
 * submit again.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.PreferenceManager;

import app.network.ApiClientHolder;
import app.auth.ApiService;
import app.auth.SessionManager;
import api.RetrofitFactory;
import app.tagfilter.LoadingDialogFragment;
import app.util.ViewUtils;
import app.viewer.UserType;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.FragmentApprovalBinding;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApprovalFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    public FragmentApprovalBinding binding;
    /**
     * The decision read by submit: only 1 sends "APPROVED", and every other value, including this
     * initial -1, sends "REJECTED".
     */
    public int approvalStatus = -1;
    /**
     * Copied from the "feedId" argument in onCreateView, so it stays null if that argument was
     * missing.
     */
    public String feedId;
    /**
     * Kept so submit does not stack a second loading dialog and so DialogButtonClickListener can
     * hide it; it is null until the first submit.
     */
    public LoadingDialogFragment loadingDialog;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = this.getArguments();
        String feedIdArgument;
        if (arguments != null) {
            feedIdArgument = arguments.getString("feedId");
        } else {
            feedIdArgument = null;
        }

        // Without a feed id there is nothing to approve, so the host activity is finished and no
        // view is returned.
        if (feedIdArgument == null) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

            return null;
        } else {
            this.feedId = feedIdArgument;
            FragmentApprovalBinding binding = FragmentApprovalBinding.inflate(inflater, container, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            this.binding = binding;
            Button btnSubmit = binding.btnSubmit;
            Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
            // The four buttons share one handler class and differ only by the index passed with
            // this fragment: 0 for submit, 1 for cancel, 2 for yes and 3 for no.
            ViewUtils.setClickListener(new ApprovalClickHandler(this, 0), btnSubmit);
            Button btnCancel = binding.btnCancel;
            Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
            ViewUtils.setClickListener(new ApprovalClickHandler(this, 1), btnCancel);
            Button btnApproveYes = binding.btnApproveYes;
            Intrinsics.checkNotNullExpressionValue(btnApproveYes, "btnApproveYes");
            ViewUtils.setClickListener(new ApprovalClickHandler(this, 2), btnApproveYes);
            Button btnApproveNo = binding.btnApproveNo;
            Intrinsics.checkNotNullExpressionValue(btnApproveNo, "btnApproveNo");
            ViewUtils.setClickListener(new ApprovalClickHandler(this, 3), btnApproveNo);
            return binding.getRoot();
        }
    }

    public final void submit() {
        Context context = this.getContext();
        // With no attached context the guest check and its toast are skipped, and the request
        // still goes out.
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            String userTypeName = preferences.getString(context.getString(R.string.REF_USER_TYPE_KEY), null);

            UserType userType;
            if (userTypeName != null) {
                // Enum.valueOf throws IllegalArgumentException if the stored name matches no
                // UserType constant; a missing key falls back to NONE, which is not blocked.
                userType = UserType.valueOf(userTypeName);
            } else {
                userType = UserType.NONE;
            }

            if (userType == UserType.GUEST) {
                // Guests are shown the denial message and nothing is sent.
                Toast.makeText(context, this.getString(R.string.upvotes_guest_access_denial_message), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A new loading dialog is shown only when none exists or the last one is no longer
        // showing, so repeated submits reuse a visible one.
        if (this.loadingDialog == null || !this.loadingDialog.isLoadingShowing()) {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            dialog.show(this.requireActivity().getSupportFragmentManager(), "loading");
            this.loadingDialog = dialog;
        }

        SessionManager session = SessionManager.Companion.getInstance();
        JsonObject body = new JsonObject();
        String status = this.approvalStatus != 1 ? "REJECTED" : "APPROVED";
        body.addProperty("status", status);
        Editable comments = null;
        FragmentApprovalBinding binding = this.binding;
        if (binding != null) {
            EditText etComments = binding.etComments;
            if (etComments != null) {
                comments = etComments.getText();
            }
        }
        // String.valueOf on a null Editable gives the text "null", so a missing binding or field
        // sends that string; otherwise the typed text is sent as is.
        body.addProperty("comments", String.valueOf(comments));
        // The Retrofit instance is a static field shared with ProfileFragment. It is built here
        // only while that field is null, with 60-second connect, read and write timeouts, and
        // every later call reuses it.
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(requireContext());
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                    .build();
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
        }
        Retrofit retrofit = ApiClientHolder.retrofit;
        Intrinsics.checkNotNull(retrofit);
        ApiService apiService = retrofit.create(ApiService.class);
        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this);
        // postApproval receives the service, this fragment, the session and the body, and runs on
        // the IO dispatcher inside the fragment's lifecycle scope.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> PostApprovalCoroutineKt.postApproval(apiService, this, session, body, c));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
