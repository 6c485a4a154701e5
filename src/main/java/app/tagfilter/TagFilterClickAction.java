/*
 * Click handler for the tag filter dialog whose fixed mode selects one of four actions. Mode 0
 * resets the search UI, mode 1 clears the dialog's own selection and mode 2 just dismisses. Any
 * other mode applies the selection to the host DashboardHomeFragment: it replaces the home's
 * selectedTags, rebuilds or hides its chip row and clear button, reloads the current tab, and then
 * posts a DelayedDialogAction so the dialog closes 350 ms later on the main thread. The dialog's
 * listener must be a DashboardHomeFragment, because the apply path casts it.
 */
package app.tagfilter;

import app.dashboard2.DashboardClickListener;
import app.dashboard2.DashboardHomeFragment;
import app.widget.TagChipView;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ca.pridedor.android.library.databinding.DialogFilterTagsBinding;
import ca.pridedor.android.library.databinding.FragmentDashboardHomeBinding;
import ca.pridedor.android.library.models.Tag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TagFilterClickAction implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {

    @Override
    public final kotlin.Unit invoke(android.view.View obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int currentMode = mode;
        TagFilterDialogFragment outer = dialog;
        switch (currentMode) {
            default: {
                // Apply the selected tags to the dashboard, or clear its filter when none are selected
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                // With nothing selected, the home filter is cleared: buttonClearTags becomes
                // INVISIBLE, which keeps its layout space, while filteredTags becomes GONE and
                // collapses.
                if (outer.selectedTags.isEmpty()) {
                    TagFilterHost l = outer.listener;
                    if (l != null) {
                        DashboardHomeFragment home = (DashboardHomeFragment) l;
                        home.selectedTags.clear();
                        FragmentDashboardHomeBinding homeBinding = home.binding;
                        if (homeBinding != null) {
                            View buttonClearTags = homeBinding.buttonClearTags;
                            if (buttonClearTags != null) {
                                buttonClearTags.setVisibility(View.INVISIBLE);
                            }
                        }
                        FragmentDashboardHomeBinding homeBinding2 = home.binding;
                        if (homeBinding2 != null) {
                            View filteredTags = homeBinding2.filteredTags;
                            if (filteredTags != null) {
                                filteredTags.setVisibility(View.GONE);
                            }
                        }
                        // The reload happens after the list is emptied, so the refresh sees no
                        // filter tags.
                        home.refreshCurrentTab();
                    }
                    // The dialog is not dismissed here; DelayedDialogAction mode 0 dismisses it
                    // after 350 ms, whether or not a listener was set.
                    Looper mainLooper = Looper.getMainLooper();
                    (new Handler(mainLooper)).postDelayed((new DelayedDialogAction(outer, 0)), 350);
                } else {
                    HashSet selected = outer.selectedTags;
                    if (!selected.isEmpty()) {
                        TagFilterHost l = outer.listener;
                        if (l != null) {
                            // The set is copied to a List before the home list is cleared and
                            // refilled, so home.selectedTags ends up with exactly the dialog's
                            // tags, in HashSet iteration order.
                            List tags = kotlin.collections.CollectionsKt.toList(selected);
                            DashboardHomeFragment home = (DashboardHomeFragment) l;
                            ArrayList filterTags = home.selectedTags;
                            filterTags.clear();
                            filterTags.addAll(tags);
                            FragmentDashboardHomeBinding homeBinding = home.binding;
                            if (homeBinding != null) {
                                ViewGroup tagsSelected = homeBinding.tagsSelected;
                                if (tagsSelected != null) {
                                    // Old chips are removed first so repeated applies do not stack
                                    // duplicates; one checked TagChipView is then added per tag.
                                    tagsSelected.removeAllViews();
                                }
                            }
                            for (Tag tag : (ArrayList<Tag>) filterTags) {
                                FragmentDashboardHomeBinding homeBinding2 = home.binding;
                                if (homeBinding2 != null) {
                                    ViewGroup tagsSelected = homeBinding2.tagsSelected;
                                    if (tagsSelected != null) {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        Resources resources = home.getResources();
                                        // A 10 dp end margin is converted to pixels for the
                                        // current screen; at density 2.0 that gives 20 px.
                                        params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                                                resources.getDisplayMetrics()));
                                        Context context = home.requireContext();
                                        TagChipView chip = new TagChipView(context, null, 2, null);
                                        chip.setText(tag.getTag());
                                        chip.setChecked(true);
                                        chip.setTag(tag);
                                        chip.setLayoutParams(params);
                                        chip.setOnClickListener(new DashboardClickListener(home, 4));
                                        tagsSelected.addView(chip);
                                    }
                                }
                            }
                            // The active-filter state is the reverse of the empty branch: the
                            // clear button and the filtered-tags row both become VISIBLE.
                            FragmentDashboardHomeBinding homeBinding3 = home.binding;
                            if (homeBinding3 != null) {
                                View buttonClearTags = homeBinding3.buttonClearTags;
                                if (buttonClearTags != null) {
                                    buttonClearTags.setVisibility(View.VISIBLE);
                                }
                            }
                            FragmentDashboardHomeBinding homeBinding4 = home.binding;
                            if (homeBinding4 != null) {
                                View filteredTags = homeBinding4.filteredTags;
                                if (filteredTags != null) {
                                    filteredTags.setVisibility(View.VISIBLE);
                                }
                            }
                            home.refreshCurrentTab();
                        }
                        // DelayedDialogAction mode 1 also only dismisses, so the dialog stays open
                        // for 350 ms after the dashboard has been updated.
                        Looper mainLooper = Looper.getMainLooper();
                        (new Handler(mainLooper)).postDelayed((new DelayedDialogAction(outer, 1)), 350);
                    } else {
                        outer.dismiss();
                    }
                }
                return unit;
            }
            // Mode 2 closes the dialog without changing the dashboard's filter.
            case 2: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.dismiss();
                return unit;
            }
            // Mode 1 empties only the dialog's selection and its tagsSelectedRb chip row, and the
            // dashboard keeps its filter until the apply action runs. refreshChipStates is called
            // after the set is cleared, so it sees no selected tags.
            case 1: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.selectedTags.clear();
                DialogFilterTagsBinding binding = outer.binding;
                if (binding != null) {
                    ViewGroup t = binding.tagsSelectedRb;
                    if (t != null) {
                        t.removeAllViews();
                    }
                }
                outer.refreshChipStates();
                return unit;
            }
            // Mode 0 takes the dialog from the search results back to its default view; the back
            // key makes the same call.
            case 0: {
                int flag = TagFilterDialogFragment.DEFAULT_FLAG;
                outer.resetSearchUi();
                return unit;
            }
        }
    }

    public final int mode;
    public final TagFilterDialogFragment dialog;

    /**
     * mode is compared against 0, 1 and 2; any other value builds the apply action.
     */
    public TagFilterClickAction(TagFilterDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
