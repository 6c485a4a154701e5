/*
 * Coroutine body that reacts to a registration e-mail response on the registering fragment. On
 * success it lets the animation play to its end, changes the error animation's visibility and
 * writes a message with the address coloured and bold. It then posts a StartupTaskRunnable on the
 * main thread after 2.5 seconds. On failure it reads the error body as JSON and passes its message
 * field, or null when that cannot be read, to showErrorAnimation. invoke makes a fresh instance
 * through create and runs it once.
 */
package api.calls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.startup.StartupTaskRunnable;
import app.dashboard2.RegisteringFragment;

import ca.pridedor.android.library.databinding.FragmentRegisteringBinding;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;


public final class RegistrationEmailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;
    public final RegisteringFragment fragment;
    public final Response response;

    public RegistrationEmailContinuation(Response response, RegisteringFragment registeringFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = registeringFragment;
        this.response = response;
        this.email = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the response, fragment and address into a new instance for the given
        // continuation.
        return new RegistrationEmailContinuation(this.response, this.fragment, this.email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegistrationEmailContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the response is read.
        ResultKt.throwOnFailure(obj);
        Response response = this.response;
        boolean successful = response.isSuccessful();
        RegisteringFragment registeringFragment = this.fragment;
        if (successful) {
            String email = this.email;
            // Throws if the captured address is null, so a successful response with no address
            // fails here.
            Intrinsics.checkNotNullParameter(email, "email");
            FragmentRegisteringBinding binding = registeringFragment.binding;
            // When the fragment's binding is null the text update is skipped, but the delayed task
            // below is still posted.
            if (binding != null) {
                // A max progress of 1.0 and zero repeats let the current animation play to its end
                // and stop.
                binding.animationView.setMaxProgress(1.0F);
                binding.animationView.setRepeatCount(0);
                binding.animationErrorView.setVisibility(4);
                String string = registeringFragment.getString(2131951776, email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // colour and embolden the e-mail address inside the message
                int start = StringsKt.indexOf(string, email, 0, false);
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.getRoot().getContext(), 2131099753)), start,
                        email.length() + start, 33);
                spannableString.setSpan(new StyleSpan(1), start, email.length() + start, 33);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(spannableString);
                binding.tv4.setText(builder);
            }
            // Posted on the main looper with a 2500 ms delay, whether or not the binding was
            // present.
            new Handler(Looper.getMainLooper()).postDelayed(new StartupTaskRunnable(registeringFragment, 10), 2500L);
        } else {
            ResponseBody body = response.errorBody();
            String errorText;
            if (body != null) {
                try {
                    // An IOException while reading is rethrown unchecked and ends the coroutine
                    // with that failure.
                    errorText = body.string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else {
                errorText = null;
            }
            if (errorText != null) {
                try {
                    // Example: {"message":"Address in use"} shows that text; if the body is not
                    // JSON, parses to null or lacks message, the resulting exception is caught
                    // below and null is passed.
                    JsonElement element = new Gson().fromJson(errorText, JsonObject.class).get("message");
                    Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                    String message = null;
                    try {
                        // If message is an object, a JSON null or an array of several items, null
                        // reaches showErrorAnimation through this catch or the outer one.
                        message = element.getAsString();
                    } catch (ClassCastException | IllegalStateException e) {
                        // "message" is not a plain string
                    }
                    registeringFragment.showErrorAnimation(message);
                } catch (Exception e) {
                    registeringFragment.showErrorAnimation(null);
                }
            } else {
                registeringFragment.showErrorAnimation(null);
            }
        }
        return Unit.INSTANCE;
    }
}
