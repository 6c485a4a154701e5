/*
 * Coroutine body that finishes a login from its Retrofit response. The success path needs a
 * successful response and both the auth and refresh values from the JSON object held in request.
 * It then clears guest-mode preferences for guest users, stores the tokens, copies them into the
 * SessionManager singleton and launches a device-token registration call on the IO dispatcher,
 * without hiding the loading dialog here. Every other outcome hides the loading dialog and shows a
 * server-error dialog for the response. invoke goes through create and then runs invokeSuspend
 * synchronously with Unit.
 */
package api.calls;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.auth.ApiService;
import app.auth.SessionManager;
import app.tagfilter.LoadingDialogFragment;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.viewControllers.LoginActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import api.RetrofitFactory;

import java.util.concurrent.TimeUnit;

import app.ui.LoginFlowAction;

import app.network.ApiClientHolder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.viewer.UserType;

import app.util.ViewUtils;

/**
 * Stores the tokens of a successful login and registers the device token;
 * otherwise dismisses the loading dialog and shows the server error.
 */
public final class LoginResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final JsonObject request;
   public final LoginActivity activity;

   public LoginResponseHandler(Response response, JsonObject request, LoginActivity activity, Continuation completion) {
      super(2, completion);
      this.response = response;
      this.request = request;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      JsonObject request = this.request;
      LoginActivity activity = this.activity;
      return new LoginResponseHandler(this.response, request, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create ignores its value argument, so the scope passed here has no effect on the new
      // instance.
      LoginResponseHandler handler = (LoginResponseHandler) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Response response = this.response;
      boolean successful = response.isSuccessful();
      LoginActivity activity = this.activity;
      if (successful) {
         JsonObject request = this.request;
         // A successful response with a null request, or with either token missing, does not
         // return early; it falls through to the error dialog below, built from that same
         // response.
         if (request != null) {
            String authKey = activity.getString(R.string.auth_id_key);
            String auth = ViewUtils.getJsonString(authKey, request);
            String refreshKey = activity.getString(R.string.refresh_id_key);
            String refreshToken = ViewUtils.getJsonString(refreshKey, request);
            if (auth != null && refreshToken != null) {
               // Only for guest users: the guest flag is set to false, the guest mode is reset to
               // "NONE" and the saved guest username and email are removed; apply writes these
               // asynchronously.
               if (ViewUtils.getUserType(activity) == UserType.GUEST) {
                  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putBoolean(activity.getString(R.string.saved_guest_key), false);
                  editor.putString(activity.getString(R.string.saved_guest_mode_key), "NONE");
                  editor.remove(activity.getString(R.string.saved_guest_username_key));
                  editor.remove(activity.getString(R.string.saved_guest_email_key));
                  editor.apply();
               }

               // Tokens go to storage first and then into the session singleton, and the
               // registration request below reads the access token back from that singleton.
               ViewUtils.saveTokens(activity, auth, refreshToken);
               SessionManager session = SessionManager.Companion.getInstance();
               session.accessToken = auth;
               session.refreshToken = refreshToken;
               LoginFlowAction fcm = new LoginFlowAction(activity, 0);
               // The shared Retrofit instance is built on first use
               if (ApiClientHolder.retrofit == null) {
                  // Connect, read and write timeouts are each 60 seconds; later calls reuse
                  // ApiClientHolder.retrofit, so these settings apply only when this path is the
                  // one that builds it.
                  OkHttpClient.Builder builder = ApiClientHolder.newClientBuilder(activity);
                  TimeUnit unit = TimeUnit.SECONDS;
                  OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit)
                        .writeTimeout(60L, unit).build();
                  ApiClientHolder.retrofit = RetrofitFactory.create(ViewUtils.baseUrl(), ViewUtils.wrapClient(client));
               }

               Retrofit retrofit = ApiClientHolder.retrofit;
               ApiService apiService = retrofit.create(ApiService.class);
               JsonObject requestBody = new JsonObject();
               SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
               // A device with no stored token sends an empty deviceToken string rather than
               // leaving the property out.
               String deviceToken = prefs.getString(activity.getString(R.string.device_token), "");
               requestBody.addProperty("deviceToken", deviceToken != null ? deviceToken : "");
               requestBody.addProperty("platform", "ANDROID");
               // The Authorization value is the jwt_prefix format string applied to the access
               // token just stored in the session.
               String authorization = activity.getString(R.string.jwt_prefix, SessionManager.Companion.getInstance().accessToken);
               Call<JsonElement> call = apiService.registerDeviceToken(authorization, requestBody);
               LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(activity);
               // The call runs on the IO dispatcher in the activity's lifecycle scope;
               // LoginResultHandler receives the call, the activity and the LoginFlowAction built
               // above.
               BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> LoginResultHandlerKt.LoginResultHandler(call, activity, fcm, c));
               // Returning here skips the dialog-hiding code below, so the loading dialog is still
               // showing when this body ends.
               return Unit.INSTANCE;
            }
         }
      }

      LoadingDialogFragment loadingDialog = activity.loadingDialog;
      if (loadingDialog != null) {
         loadingDialog.hideLoading();
      }

      SimpleDialogFragment dialog = new SimpleDialogFragment();
      dialog.setServerError(ViewUtils.serverErrorMessage(response), response.code());
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      dialog.show(fragmentManager, null);
      return Unit.INSTANCE;
   }
}
