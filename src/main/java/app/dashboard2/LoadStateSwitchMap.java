/*
 * Lookup table sized to ActivityTypeEnum in which only ordinal 1 maps to case 1 and every other
 * ordinal stays 0.
 */
package app.dashboard2;

import app.auth.ActivityTypeEnum;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$state$FeedLoadState;

    static {
        int[] iArr = new int[ActivityTypeEnum.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$FeedLoadState = iArr;
    }
}
