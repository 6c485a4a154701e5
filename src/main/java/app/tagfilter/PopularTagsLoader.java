/*
 * Coroutine body that applies a popular-tags response to the tag filter dialog. It first hides the
 * popular progress bar, then classifies the HTTP code with SessionManager.statusFromCode and
 * PopularTagsStatusMap. On the success label it parses the body's "tags" array with Gson into the
 * dialog's popularTags list and adds one chip per tag to tagsPopular, checked when the tag is
 * already in selectedTags. Every other outcome, including a success status with a null body, ends
 * in the generic unknown-error toast.
 */
package app.tagfilter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;
import ca.pridedor.android.library.models.Tag;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Response;

import app.auth.SessionManager;

public final class PopularTagsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopularTagsLoader) create(obj, ((kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return (new PopularTagsLoader(dialog, this.response, this.body, completion));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The spinner is hidden before the status check, so it goes away on success and on failure
        // alike.
        DialogFilterTagsBinding binding = this.dialog.binding;
        if (binding != null) {
            View progressBar = binding.tagsPopularProgressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }

        // The HTTP code becomes an ApiStatus whose ordinal indexes the lookup table; only statuses
        // mapped to label 1 take the parsing path.
        switch (PopularTagsStatusMap.$SwitchMap$app$auth$ApiStatus[SessionManager.Companion.statusFromCode(this.response.code()).ordinal()]) {
            case 1: {
                JsonObject json = this.body;
                if (json != null) {
                    JsonArray tagsArray = json.getAsJsonArray("tags");
                    // A body without a "tags" array is treated as an empty list: popularTags is
                    // still cleared and no chips are added.
                    if (tagsArray == null) {
                        tagsArray = new JsonArray();
                    }

                    // Clearing first means popularTags holds only this response's tags, each
                    // parsed by its own Gson call.
                    this.dialog.popularTags.clear();
                    Iterator<JsonElement> iterator = tagsArray.iterator();
                    while (iterator.hasNext()) {
                        JsonElement element = iterator.next();
                        this.dialog.popularTags.add(new Gson().fromJson(element, Tag.class));
                    }

                    for (Tag tag : (ArrayList<Tag>) this.dialog.popularTags) {
                        DialogFilterTagsBinding binding2 = this.dialog.binding;
                        if (binding2 != null) {
                            ViewGroup t = binding2.tagsPopular;
                            if (t != null) {
                                // selectedTags is a HashSet, so the checked state follows Tag's
                                // equals and hashCode, not object identity.
                                t.addView(this.dialog.createTagChip(tag, this.dialog.selectedTags.contains(tag)));
                            }
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }

                // Reached only when the status is success but the body is null.
                Context context = this.dialog.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.api_error_reason_unknown, 0).show();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Context context = this.dialog.getContext();
                if (context != null) {
                    Toast.makeText(context, R.string.api_error_reason_unknown, 0).show();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public final TagFilterDialogFragment dialog;
    public final Response response;
    public final JsonObject body;

    public PopularTagsLoader(TagFilterDialogFragment dialog, Response response, JsonObject body, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
        this.response = response;
        this.body = body;
    }
}
