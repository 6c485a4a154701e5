package api.calls;

/**
 * The support categories a ticket can be filed under. code is the category's position in
 * R.array.support_types.
 */
public enum SupportRepository {
    SUPPORT(0),
    INFO(1),
    OTHER(2);

    public final int code;

    SupportRepository(int code) {
        this.code = code;
    }
}
