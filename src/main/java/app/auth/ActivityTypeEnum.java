package app.auth;

/**
 * A reply's status, from SessionManager.statusFromCode.
 */
public enum ActivityTypeEnum {
    SUCCESS,
    SERVER_ERROR,
    BAD_REQUEST,
    NOT_FOUND,
    CONFLICT,
    INVALID_DATA,
    UNKNOWN
}
