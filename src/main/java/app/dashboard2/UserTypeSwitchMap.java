package app.dashboard2;

import app.viewer.UserType;

/**
 * Maps {@link UserType} ordinals to switch case numbers.
 */
public abstract class UserTypeSwitchMap {
    public static final int[] userTypeMap;

    static {
        // Sized by UserType.values(), so every ordinal is in range. Unset entries stay 0.
        int[] map = new int[UserType.values().length];
        try {
            // Ordinal 1 maps to case 1. Every other ordinal falls to the default case.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        userTypeMap = map;
    }
}
