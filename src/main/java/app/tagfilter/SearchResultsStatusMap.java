package app.tagfilter;

import app.auth.ActivityTypeEnum;

// Maps ApiStatus ordinals to the case labels used by TagSearchResultsLoader
public abstract class SearchResultsStatusMap {
    /**
     * Indexed by ApiStatus ordinal. Only ordinal 0 maps to 1; all others stay 0 and reach the
     * default branch.
     */
    public static final int[] $SwitchMap$app$auth$ApiStatus;

    static {
        int[] map = new int[ActivityTypeEnum.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$ApiStatus = map;
    }
}
