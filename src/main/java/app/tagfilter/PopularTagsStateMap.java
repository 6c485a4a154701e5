/*
 * Static int table sized by the number of ActivityTypeEnum values, holding 1 at index 1 and 0 in
 * every other slot.
 */
package app.tagfilter;

import app.auth.ActivityTypeEnum;

public abstract class PopularTagsStateMap {
    public static final int[] $SwitchMap$app$common$ResultState;

    static {
        int[] map = new int[ActivityTypeEnum.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$common$ResultState = map;
    }
}
