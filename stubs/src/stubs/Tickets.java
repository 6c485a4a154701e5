// Stand-in for the app's REST backend, which can't be had here: the support tickets of
// BackendStub, each with comments and nested replies (SupportTicket / SupportTicketComment shape).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class Tickets {

    static final List<String> TYPES = List.of("SUPPORT", "INFO", "OTHER");

    /** Newest first. */
    private final List<JsonObject> tickets = new ArrayList<>();
    /** ticket id -> owner's user id */
    private final Map<String, String> owners = new HashMap<>();
    int pageSize = Integer.getInteger("stub.pageSize", 5);

    Tickets(JsonArray seed, Function<String, String> userIdByEmail) {
        for (JsonElement e : seed) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            owners.put(FeedStore.s(t, "id"), userIdByEmail.apply(t.remove("owner").getAsString()));
            tickets.add(t);
        }
        tickets.sort(Comparator.comparing((JsonObject t) -> FeedStore.s(t, "timestamp")).reversed());
    }

    /** Page 0 (or no page) is the first; an empty "tickets" array is the end. */
    JsonObject list(String user, Integer page) {
        int p = page == null ? 0 : page;
        if (p < 0) throw new BackendStub.HttpError(400, "Bad page");
        JsonArray out = new JsonArray();
        int skip = p * pageSize;
        for (JsonObject t : tickets) {
            if (!user.equals(owners.get(FeedStore.s(t, "id")))) continue;
            if (skip-- > 0) continue;
            out.add(t.deepCopy());
            if (out.size() == pageSize) break;
        }
        JsonObject r = new JsonObject();
        r.add("tickets", out);
        r.addProperty("page", p);
        return r;
    }

    JsonObject one(String user, String id) {
        return data(need(user, id).deepCopy());
    }

    /** Body {"type": SUPPORT|INFO|OTHER, "message": text}. */
    JsonObject create(String user, String type, String message) {
        if (type == null || !TYPES.contains(type)) throw new BackendStub.HttpError(400, "Choose a support category");
        JsonObject t = new JsonObject();
        t.addProperty("id", UUID.randomUUID().toString());
        t.addProperty("status", "OPEN");
        t.addProperty("type", type);
        t.addProperty("message", text(message));
        t.addProperty("timestamp", BackendStub.now());
        t.add("comments", new JsonArray());
        tickets.add(0, t);
        owners.put(FeedStore.s(t, "id"), user);
        return data(t.deepCopy());
    }

    /** A top-level comment by the ticket's owner. */
    JsonObject comment(String user, String fullName, String id, String message) {
        JsonObject t = open(user, id);
        JsonObject c = newComment(fullName, text(message), new JsonArray());
        t.getAsJsonArray("comments").add(c);
        return data(c.deepCopy());
    }

    /** A reply under the comment reached by following "parents" (root comment id first). */
    JsonObject reply(String user, String fullName, String id, String message, JsonArray parents) {
        JsonObject t = open(user, id);
        String m = text(message);
        if (parents == null || parents.isEmpty()) throw new BackendStub.HttpError(400, "parents is required");
        JsonArray level = t.getAsJsonArray("comments");
        JsonObject parent = null;
        for (JsonElement pid : parents) {
            parent = null;
            for (JsonElement c : level) {
                if (FeedStore.s(c.getAsJsonObject(), "id").equals(pid.getAsString())) parent = c.getAsJsonObject();
            }
            if (parent == null) throw new BackendStub.HttpError(404, "Comment not found");
            level = parent.getAsJsonArray("replies");
        }
        JsonObject c = newComment(fullName, m, parents.deepCopy());
        level.add(c);
        return data(c.deepCopy());
    }

    private JsonObject need(String user, String id) {
        for (JsonObject t : tickets) {
            if (FeedStore.s(t, "id").equals(id) && user.equals(owners.get(id))) return t;
        }
        throw new BackendStub.HttpError(404, "Ticket not found");
    }

    private JsonObject open(String user, String id) {
        JsonObject t = need(user, id);
        if ("CLOSED".equals(FeedStore.s(t, "status"))) throw new BackendStub.HttpError(409, "The ticket is closed");
        return t;
    }

    private static String text(String message) {
        if (message == null || message.isBlank()) throw new BackendStub.HttpError(400, "message is required");
        return message.trim();
    }

    private static JsonObject newComment(String fullName, String message, JsonArray parents) {
        JsonObject commenter = new JsonObject();
        commenter.addProperty("fullName", fullName);
        commenter.addProperty("role", "POSTER");
        JsonObject c = new JsonObject();
        c.addProperty("id", UUID.randomUUID().toString());
        c.addProperty("message", message);
        c.addProperty("timestamp", BackendStub.now());
        c.add("commenter", commenter);
        c.add("parents", parents);
        c.add("replies", new JsonArray());
        return c;
    }

    private static JsonObject data(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("data", o);
        return r;
    }
}
