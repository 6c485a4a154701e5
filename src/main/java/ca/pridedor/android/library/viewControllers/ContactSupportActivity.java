/*
 * Sets up the support form and sends it. onCreate wires the category row, the submit button and
 * the tickets button to ContactSupportClickHandler with modes 0, 1 and 2. sendReport shows a
 * loading dialog, builds the JSON body and makes sure the shared Retrofit in ApiClientHolder
 * exists. It then runs ContactSupportSender on the IO dispatcher, in the scope ApiClientHolder
 * gives for this activity.
 */
package ca.pridedor.android.library.viewControllers;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import api.RetrofitFactory;
import api.calls.ContactSupportSender;
import api.calls.SupportRepository;

import app.action.ActionSupplier;
import app.auth.ApiService;
import app.auth.SessionManager;
import app.network.ApiClientHolder;
import app.tagfilter.LoadingDialogFragment;
import app.ui.ContactSupportClickHandler;
import app.util.ViewUtils;

import ca.pridedor.android.library.databinding.ActivityContactSupportBinding;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

/**
 * Files a support ticket: the user picks a category (supportRepository, through the category
 * dialog), writes a description and sends it; "my tickets" opens the ticket list.
 */
public final class ContactSupportActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public ActivityContactSupportBinding binding;
    public SupportRepository supportRepository;
    public LoadingDialogFragment loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactSupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);

        binding.toolbarContact.setShowBackButton(true);
        binding.toolbarContact.setOnBack(new ActionSupplier(this, 7));
        // The int picks which action the shared handler class runs for that view.
        ViewUtils.setClickListener(new ContactSupportClickHandler(0, this), binding.llSupportType);
        ViewUtils.setClickListener(new ContactSupportClickHandler(1, this), binding.btnSubmitReport);
        ViewUtils.setClickListener(new ContactSupportClickHandler(2, this), binding.btnViewTickets);
    }

    /**
     * Sends the description under the category's name as a new ticket: {"type": category,
     * "message": description}. The sender retries with the same two values after a token refresh.
     */
    public void sendReport(String description, String category) {
        // A new dialog is shown only when there is none or the last one is no longer showing, so
        // repeated submits do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isLoadingShowing()) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.show(getSupportFragmentManager(), null);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("type", category);
        payload.addProperty("message", description);

        SessionManager sessionManager = SessionManager.Companion.getInstance();
        // The Retrofit instance is built once and kept in a static holder for later calls. The
        // 60-second connect, read and write timeouts apply only if this call is the one that
        // builds it.
        if (ApiClientHolder.retrofit == null) {
            OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(this);
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(builder.build()));
        }
        ApiService apiService = ApiClientHolder.retrofit.create(ApiService.class);
        // The request runs on the IO dispatcher, so the network call stays off the main thread.
        BuildersKt.launch(ApiClientHolder.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ContactSupportSender(apiService, this, sessionManager, payload, description, category).run(continuation));
    }
}
