/*
 * Click handler for a LivePreviewFragment bound to one FeedItem2, where the constructor's argument
 * order chooses the behaviour. Mode 0 reports the item through the fragment's actionListener and
 * then asks the fragment to close through a LivePreviewDismissAction. Mode 1 flips the item's
 * liked flag, refreshes the favorite icon and label, and reports the new state through
 * handleResult.
 */
package app.tagfilter;

import ca.pridedor.android.library.databinding.DialogLivePreviewBinding;
import ca.pridedor.android.library.models.FeedItem2;

public final class LivePreviewClickAction implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    @Override
    public final kotlin.Unit invoke(android.view.View obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LivePreviewFragment outer = owner;
        FeedItem2 item2 = item;
        switch (mode) {
            case 0: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.Companion;
                FeedItemCallback callback = outer.actionListener;
                if (callback != null) {
                    callback.onFeedItemSelected(item2);
                }
                // The callback runs first, so the listener has already seen the selection when
                // dismissThen starts closing the fragment.
                outer.dismissThen(new LivePreviewDismissAction(outer, 0));
                break;
            }
            default: {
                LivePreviewFragment.Companion companion = LivePreviewFragment.Companion;
                boolean currentLiked = item2.isLiked();
                boolean newLiked = !currentLiked;
                // The item changes before the UI and the listener are touched, so both read the
                // new value; a null binding skips only the view update.
                item2.setLiked(newLiked);
                DialogLivePreviewBinding binding = outer.binding;
                if (binding != null) {
                    binding.iconFavorite.setSelected(newLiked);
                    binding.textFavorite.setText(outer.getString(newLiked ? 2131951741 : 2131951728));
                }
                FeedItemCallback callback2 = outer.actionListener;
                if (callback2 != null) {
                    callback2.handleResult(item2.getDataId(), newLiked);
                }
                break;
            }
        }
        return unit;
    }

    public final int mode;
    public final LivePreviewFragment owner;
    public final FeedItem2 item;

    /**
     * Owner-then-item order builds the select action (mode 0); the constructor below takes
     * item-then-owner and builds the like toggle (mode 1).
     */
    public LivePreviewClickAction(LivePreviewFragment owner, FeedItem2 item) {
        this.mode = 0;
        this.owner = owner;
        this.item = item;
    }

    public LivePreviewClickAction(FeedItem2 item, LivePreviewFragment owner) {
        this.mode = 1;
        this.item = item;
        this.owner = owner;
    }
}
