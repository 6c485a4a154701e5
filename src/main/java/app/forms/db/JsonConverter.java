package app.forms.db;

/**
 * Room type converter of the draft column (JsonObject to and from its JSON text); the adapters and
 * queries inline its work, so it has no members of its own.
 */
public final class JsonConverter {
}
