/*
 * Lookup table sized to ActivityTypeEnum that maps ordinal 0 to case 1 and leaves the rest at 0;
 * LikesLoadContinuation switches on it.
 */
package app.dashboard2;

import app.auth.ActivityTypeEnum;

public abstract class ResponseCodeSwitchMap {
    public static final int[] $SwitchMap$app$auth$ActivityTypeEnum;

    static {
        int[] iArr = new int[ActivityTypeEnum.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$ActivityTypeEnum = iArr;
    }
}
