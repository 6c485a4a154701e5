package api.calls;

import app.auth.ActivityTypeEnum;

/**
 * The case table of a switch over ActivityTypeEnum, as the compiler makes it: SUCCESS is case 1,
 * every other status falls to default.
 */
final class StatusSwitchMap {
    static final int[] $SwitchMap$api$ActivityTypeEnum = new int[ActivityTypeEnum.values().length];

    static {
        $SwitchMap$api$ActivityTypeEnum[ActivityTypeEnum.SUCCESS.ordinal()] = 1;
    }

    private StatusSwitchMap() {
    }
}
