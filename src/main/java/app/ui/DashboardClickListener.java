/*
 * Handles dashboard button clicks by mode. Mode 0 downloads the app update while a progress dialog
 * tracks it, mode 1 does nothing, and any other mode asks for notification permission again. For
 * the download, the click builds the dialog, a shared Retrofit client and the request. It then
 * launches a coroutine that hands the request and dialog to downloadApk together with the
 * DownloadController, which holds the progress bar, percent label, running flag and job.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import api.RetrofitFactory;
import app.network.ApiClientHolder;
import app.auth.ApiService;
import app.download.CancelDownloadListener;
import app.download.DownloadController;
import app.util.ViewUtils;
import app.download.ApkDownloadKt;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.DashboardActivity2;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardActivity2 activity;
    public final int mode;

    public DashboardClickListener(DashboardActivity2 dashboardActivity2, int mode) {
        this.mode = mode;
        this.activity = dashboardActivity2;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity2 dashboardActivity2 = this.activity;
        switch (mode) {
            case 0:
                DownloadController downloadController = new DownloadController(dashboardActivity2);
                AppCompatActivity activity = downloadController.activity;
                String string = activity.getString(R.string.app_api);
                // The bar spans 0 to 100, matching the percent label that starts at "0%"; both are
                // stored on the controller for the download code to update.
                ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(100);
                progressBar.setProgress(0);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                downloadController.progressBar = progressBar;
                TextView textView = new TextView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 8388611;
                layoutParams.topMargin = 16;
                textView.setLayoutParams(layoutParams);
                textView.setTextAlignment(4);
                textView.setText("0%");
                downloadController.percentView = textView;
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(50, 50, 50, 100);
                linearLayout.setGravity(1);
                linearLayout.addView(progressBar);
                linearLayout.addView(textView);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dashboard);
                builder.setMessage(R.string.cancel_2);
                // The only button cancels the download through the controller. With cancel
                // disabled, the back key and outside taps can't dismiss the dialog.
                builder.setPositiveButton(R.string.confirm, new CancelDownloadListener(downloadController));
                builder.setView(linearLayout);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The client is built once, with 60-second connect, read and write timeouts, and
                // kept in a static holder. Later clicks reuse it, so these timeouts apply only
                // when this click is the first to build it.
                if (ApiClientHolder.retrofit == null) {
                    OkHttpClient.Builder newClientBuilder = ApiClientHolder.newClientBuilder(activity);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    OkHttpClient build = newClientBuilder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).build();
                    ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(build));
                }
                Retrofit retrofit = ApiClientHolder.retrofit;
                Object create = retrofit.create(ApiService.class);
                // The request targets the path read from the app_api string resource.
                final Call<ResponseBody> downloadUrl = ((ApiService) create).downloadUrl(string);
                // Keeps the screen on while the download runs
                activity.getWindow().addFlags(128);
                downloadController.running = false;
                LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(activity);
                // The coroutine runs on the IO dispatcher in the activity's lifecycle scope, and
                // its job is kept on the controller alongside the views it updates.
                downloadController.job = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope1, cont) -> ApkDownloadKt.downloadApk(downloadUrl, downloadController, dialog, cont));
                return;
            case 1:
                // The update dialog closes itself; the check runs again at the next start.
                return;
            default:
                // Every mode other than 0 and 1 lands here.
                dashboardActivity2.requestNotificationPermission(true);
                return;
        }
    }
}
