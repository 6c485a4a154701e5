/*
 * Builds a lookup table from each FeedItem.Type ordinal to a fixed case number from 1 to 9, so a
 * switch over types can use stable case numbers regardless of the enum's declaration order.
 */
package app.dashboard2;

import ca.pridedor.android.library.models.FeedItem;

public abstract class FeedItemTypeSwitchMap {
    public static final int[] $SwitchMap$ca$pridedor$android$library$models$FeedItem$Type;

    static {
        // The array is sized to the enum at run time; any slot not assigned below stays 0.
        int[] iArr = new int[FeedItem.Type.values().length];
        // Each assignment has its own catch, so a constant missing from the runtime enum class
        // leaves only its slot at 0 instead of failing class initialisation.
        try {
            iArr[FeedItem.Type.FULL_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.PART_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.CONTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.SEASONAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.TEMPORARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.CASUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.INTERNSHIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.APPRENTICESHIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FeedItem.Type.OTHER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ca$pridedor$android$library$models$FeedItem$Type = iArr;
    }
}
