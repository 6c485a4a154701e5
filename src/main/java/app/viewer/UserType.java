package app.viewer;

/**
 * Who is signed in, stored by name under R.string.settings_user_type. OPEN, LOGGED_IN, REGULAR and
 * ADULT are the other names the code uses for the same states.
 */
public enum UserType {
    NONE,
    GUEST,
    REGISTERED;

    public static final UserType OPEN = GUEST;
    public static final UserType LOGGED_IN = REGISTERED;
    public static final UserType REGULAR = REGISTERED;
    public static final UserType ADULT = REGISTERED;
}
