/*
 * A coroutine body that turns a likes response into state on DashboardHomeFragment. The HTTP code
 * is mapped to a status through SessionManager, and ResultCodeMapping sends only the first status
 * constant down the success path. On success the "likes" object is parsed into a HashMap, compared
 * with the fragment's likedMap, written to preferences as JSON and stored back on the fragment.
 * onSuccess then receives whether the map changed. On any other status onFailure runs, or, when
 * none was given, the fragment's lazily created dialog shows the error code.
 */
package app.dashboard2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import app.auth.ActivityTypeEnum;
import app.auth.SessionManager;
import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class LikesResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardHomeFragment fragment;
    public final Response response;
    public final Function1 onSuccess;
    public final Function0 onFailure;

    public LikesResponseCoroutine(Response response, DashboardHomeFragment fragment, Function1 onSuccess, Function0 onFailure, Continuation continuation) {
        super(2 , continuation);
        this.response = response;
        this.fragment = fragment;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;

    }

    @Override
    public final Continuation create(Object oldValue, Continuation continuation) {
        Function1 onSuccess = this.onSuccess;
        Function0 onFailure = this.onFailure;
        return new LikesResponseCoroutine(this.response, this.fragment, onSuccess, onFailure, continuation);
    }

    @Override
    public final Object invoke(Object childScope, Object continuation) {
        return ((LikesResponseCoroutine) this.create((CoroutineScope) childScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        Response response = this.response;
        // A missing body is replaced by an empty object so the lookups below work unchanged.
        JsonObject body = (JsonObject) response.body();
        JsonObject likesRoot;
        if (body != null) {
            likesRoot = body;
        } else {
            likesRoot = new JsonObject();
        }

        int code = response.code();
        ActivityTypeEnum status = SessionManager.Companion.statusFromCode(code);

        // byStatus holds 1 only at ordinal 0, so exactly one status reaches case 1 and all others
        // fall to default.
        switch(ResultCodeMapping.byStatus[status.ordinal()]) {
            case 1: {
                JsonObject likesDataMap = likesRoot.getAsJsonObject("likes");

                // An absent "likes" key is treated as an empty map rather than as an error.
                if (likesDataMap == null) {
                    likesDataMap = new JsonObject();
                }

                JsonElement likesObjectJson = likesDataMap;
                Gson gson = new Gson();
                HashMap likesMap = (HashMap) gson.fromJson(likesObjectJson, (new HashMap()).getClass());
                boolean hasChanged;
                // Example: with no earlier map, {} gives false and {"p1":true} gives true; with an
                // earlier map, the result is true whenever the new map differs in any key or
                // value.
                if (this.fragment.likedMap == null) {
                    Intrinsics.checkNotNull(likesMap);
                    hasChanged = !likesMap.isEmpty();
                } else {
                    hasChanged = !this.fragment.likedMap.equals(likesMap);
                }
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
                // Stores the raw JSON text of the likes object, not the HashMap, under
                // REF_POST_LIKES_MAP_KEY; apply writes it asynchronously.
                preferences.edit().putString(context.getString(R.string.REF_POST_LIKES_MAP_KEY), likesObjectJson.toString()).apply();
                this.fragment.likedMap = likesMap;
                // The boolean is boxed and passed as the only argument to onSuccess.
                Object likesList = hasChanged;
                this.onSuccess.invoke(likesList);
                break;
            }
            default: {
                Function0 onFailure = this.onFailure;
                // With no failure callback from the caller, the dialog from tagSheetLazy is shown
                // with the HTTP code.
                if (onFailure == null) {
                    SimpleDialogFragment tagBottomSheet = (SimpleDialogFragment) fragment.tagSheetLazy.getValue();
                    tagBottomSheet.setErrorCode(response.code());
                    FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    tagBottomSheet.show(fragmentManager, (String) null);
                } else {
                    onFailure.invoke();
                }
                break;
            }
        }

        return Unit.INSTANCE;

    }
}
