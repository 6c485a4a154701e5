package app.dashboard2;

import app.auth.ActivityTypeEnum;

// Maps a status ordinal to a switch case: 1 for the first status, 0 for all others.
public abstract class ResultCodeMapping {
    public static final int[] byStatus;

    static {
        int[] mapping = new int[ActivityTypeEnum.values().length];
        try {
            // Ordinal 0 maps to 1, the success case in LikesResponseCoroutine. Every other entry
            // stays 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        byStatus = mapping;
    }
}
