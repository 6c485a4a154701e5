// Stand-in for the app's REST backend, which can't be had here: the feed items, likes and tags of
// BackendStub, with the list shape (FeedItem2/FeedCell/CellData) and the detail shape (Feed).
//
// List entry (FeedItem2): {dataId (UUID), type, orderKey, feedCells[{cellType, data}]}
//   type: FEED | FEATURED | ANNOUNCEMENT | PINNED (one entry on the first page; its
//         feedCells[0] is {cellType PINNED, data.value = [FeedItem2...]})
//   cellType: GROUP (data.group News|Events|Jobs|Docs|Forms, data.type PUBLIC|PRIVATE|GROUP = access,
//             data.contentGroups), TEXT_TITLE (title), TEXT_BODY (body), IMG_THUMBNAIL (src),
//             PUBLISHED_DATE (published), TAG_LIST (tags), TEXT_DATE (date: a job's closing date),
//             TEXT_DATE_RANGE (dates[{date, start, end}]: an event's dates)
// Detail (Feed, under "feedItem"): {id, type NEWS|EVENTS|JOB|DOCUMENT|FORM, headline, tagline,
//   coverImage, publishedOn, citationRequired, access PUBLIC|PRIVATE|GROUP, contentGroups,
//   tags[{id, tag, slug}], feedItem{body, location, dateTimes[{date, startTime, endTime}], type
//   FULL_TIME|PART_TIME|..., salary, employer, position, closingDate, externalUrl, qualifications[],
//   responsibilities[], contact, attachment, withApproval, emails[], formNodes[{id, header,
//   description, footer, nodeInputs[{id, label, type, placeholder, description, values[],
//   isRequired}]}]}}. Dates are "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FeedStore {

    /** The "type" query "0".."4" (home tabs News, Events, Jobs, Docs, Forms) and the group cell names. */
    static final String[] TYPES = {"NEWS", "EVENTS", "JOB", "DOCUMENT", "FORM"};
    static final String[] GROUPS = {"News", "Events", "Jobs", "Docs", "Forms"};
    static final String PINNED_ID = "ffffffff-ffff-4fff-8fff-ffffffffffff";

    /** Seed items, newest first (orderKey descending). */
    private final List<JsonObject> items = new ArrayList<>();
    /** slug -> {id, tag, slug} */
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    /** user id -> liked item ids */
    private final Map<String, Map<String, String>> likes = new HashMap<>();
    int pageSize = Integer.getInteger("stub.pageSize", 5);

    FeedStore(JsonObject seed) {
        for (JsonElement t : seed.getAsJsonArray("tags")) {
            tags.put(t.getAsJsonObject().get("slug").getAsString(), t.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("feed")) {
            JsonObject o = e.getAsJsonObject();
            long ms = Instant.parse(s(o, "publishedOn")).toEpochMilli();
            o.addProperty("orderKey", String.format("%013d-%s", ms, s(o, "id")));
            items.add(o);
        }
        items.sort(Comparator.comparing((JsonObject o) -> s(o, "orderKey")).reversed());
    }

    /**
     * One page of the home feed. groups == null is the open view (PUBLIC items only). The first
     * page (no orderKey) starts with one PINNED entry holding every pinned item, whatever the type:
     * the app narrows it to the tab itself. Later pages hold the items whose orderKey is below the
     * given one (the app sends the last item's orderKey); an empty page is the end.
     */
    JsonObject feed(Set<String> groups, String orderKey, String type, List<String> needles) {
        String want = type == null || type.isEmpty() ? null : typeName(type);
        boolean first = orderKey == null || orderKey.isEmpty();
        JsonArray out = new JsonArray();
        if (first) {
            JsonArray pinned = new JsonArray();
            for (JsonObject o : items) {
                if (flag(o, "pinned") && visible(o, groups) && tagged(o, needles)) pinned.add(listItem(o, "FEED"));
            }
            if (pinned.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("value", pinned);
                JsonObject entry = new JsonObject();
                entry.addProperty("dataId", PINNED_ID);
                entry.addProperty("type", "PINNED");
                entry.addProperty("orderKey", "");
                entry.add("feedCells", cells(cell("PINNED", data)));
                out.add(entry);
            }
        }
        int n = 0;
        for (JsonObject o : items) {
            if (n == pageSize) break;
            if (flag(o, "pinned") || !visible(o, groups) || !tagged(o, needles)) continue;
            if (want != null && !want.equals(s(o, "type"))) continue;
            if (!first && s(o, "orderKey").compareTo(orderKey) >= 0) continue;
            out.add(listItem(o, kind(o)));
            n++;
        }
        JsonObject r = new JsonObject();
        r.add("feed", out);
        return r;
    }

    /** One item in the detail shape (Feed), under "feedItem"; 404 when unknown or not visible. */
    JsonObject detail(String id, Set<String> groups) {
        JsonObject d = need(id, groups).deepCopy();
        for (String k : new String[] {"pinned", "featured", "announcement", "orderKey"}) d.remove(k);
        d.add("tags", tagObjects(d));
        JsonObject r = new JsonObject();
        r.add("feedItem", d);
        return r;
    }

    /** A visible DOCUMENT by its item id or its attachment id, or null. */
    JsonObject document(String id, Set<String> groups) {
        for (JsonObject o : items) {
            if ("DOCUMENT".equals(s(o, "type")) && visible(o, groups)
                    && (id.equals(s(o, "id")) || id.equals(s(o.getAsJsonObject("feedItem"), "attachment")))) return o;
        }
        return null;
    }

    void like(String user, String id, Set<String> groups, boolean liked) {
        need(id, groups);
        Map<String, String> mine = likes.computeIfAbsent(user, k -> new LinkedHashMap<>());
        if (liked) mine.put(id, id);
        else mine.remove(id);
    }

    /** {"likes": {id: id}} for the user's liked items that are still visible. */
    JsonObject myLikes(String user, Set<String> groups) {
        JsonObject map = new JsonObject();
        for (String id : likes.getOrDefault(user, Map.of()).keySet()) {
            if (find(id, groups) != null) map.addProperty(id, id);
        }
        JsonObject r = new JsonObject();
        r.add("likes", map);
        return r;
    }

    /** One page of liked items under "likes", paged by orderKey like the home feed. */
    JsonObject likedFeed(String user, Set<String> groups, String orderKey) {
        Map<String, String> mine = likes.getOrDefault(user, Map.of());
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            if (out.size() == pageSize) break;
            if (!mine.containsKey(s(o, "id")) || !visible(o, groups)) continue;
            if (orderKey != null && !orderKey.isEmpty() && s(o, "orderKey").compareTo(orderKey) >= 0) continue;
            out.add(listItem(o, flag(o, "featured") ? "FEATURED" : "FEED"));
        }
        JsonObject r = new JsonObject();
        r.add("likes", out);
        return r;
    }

    void forget(String user) {
        likes.remove(user);
    }

    /** The ten tags used most by the visible items. */
    JsonObject popularTags(Set<String> groups) {
        Map<String, Integer> count = new HashMap<>();
        for (JsonObject o : items) {
            if (!visible(o, groups)) continue;
            for (JsonElement t : o.getAsJsonArray("tags")) count.merge(t.getAsString(), 1, Integer::sum);
        }
        List<String> slugs = new ArrayList<>(count.keySet());
        slugs.removeIf(slug -> !tags.containsKey(slug));
        slugs.sort(Comparator.comparing((String slug) -> -count.get(slug)).thenComparing(slug -> s(tags.get(slug), "tag")));
        JsonArray out = new JsonArray();
        for (String slug : slugs.subList(0, Math.min(10, slugs.size()))) out.add(tags.get(slug).deepCopy());
        return tagReply(out);
    }

    /** Tags whose name or slug contains the needle, any case. */
    JsonObject searchTags(String needle) {
        JsonArray out = new JsonArray();
        String n = needle == null ? "" : needle.trim().toLowerCase();
        if (!n.isEmpty()) {
            for (JsonObject t : tags.values()) {
                if (s(t, "tag").toLowerCase().contains(n) || s(t, "slug").contains(n)) out.add(t.deepCopy());
            }
        }
        return tagReply(out);
    }

    JsonObject need(String id, Set<String> groups) {
        JsonObject o = find(id, groups);
        if (o == null) throw new BackendStub.HttpError(404, "Feed item not found");
        return o;
    }

    private JsonObject find(String id, Set<String> groups) {
        for (JsonObject o : items) if (s(o, "id").equals(id) && visible(o, groups)) return o;
        return null;
    }

    /** PUBLIC: everyone; PRIVATE: signed-in users; GROUP: signed-in users in one of contentGroups. */
    private static boolean visible(JsonObject o, Set<String> groups) {
        String access = s(o, "access");
        if ("PUBLIC".equals(access)) return true;
        if (groups == null) return false;
        if (!"GROUP".equals(access)) return true;
        for (JsonElement g : o.getAsJsonArray("contentGroups")) if (groups.contains(g.getAsString())) return true;
        return false;
    }

    /** No needles: every item; else the items having any of the tag slugs. */
    private static boolean tagged(JsonObject o, List<String> needles) {
        if (needles == null || needles.isEmpty()) return true;
        for (JsonElement t : o.getAsJsonArray("tags")) {
            for (String n : needles) if (n.equalsIgnoreCase(t.getAsString())) return true;
        }
        return false;
    }

    private static String kind(JsonObject o) {
        return flag(o, "announcement") ? "ANNOUNCEMENT" : flag(o, "featured") ? "FEATURED" : "FEED";
    }

    private static String typeName(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (type.equals(String.valueOf(i)) || type.equalsIgnoreCase(TYPES[i])) return TYPES[i];
        }
        throw new BackendStub.HttpError(400, "Unknown type " + type);
    }

    /** The list shape of an item: FeedItem2 with its feedCells. */
    private JsonObject listItem(JsonObject o, String kind) {
        String type = s(o, "type");
        JsonObject item = o.getAsJsonObject("feedItem");
        JsonObject group = new JsonObject();
        group.addProperty("group", GROUPS[List.of(TYPES).indexOf(type)]);
        group.addProperty("type", s(o, "access"));
        group.add("contentGroups", o.getAsJsonArray("contentGroups").deepCopy());
        JsonArray cells = cells(cell("GROUP", group), cell("TEXT_TITLE", data("title", s(o, "headline"))),
                cell("TEXT_BODY", data("body", s(o, "tagline"))));
        if (!s(o, "coverImage").isEmpty()) cells.add(cell("IMG_THUMBNAIL", data("src", s(o, "coverImage"))));
        cells.add(cell("PUBLISHED_DATE", data("published", s(o, "publishedOn"))));
        if (o.getAsJsonArray("tags").size() > 0) {
            JsonObject d = new JsonObject();
            d.add("tags", tagObjects(o));
            cells.add(cell("TAG_LIST", d));
        }
        if ("JOB".equals(type) && !s(item, "closingDate").isEmpty()) {
            cells.add(cell("TEXT_DATE", data("date", s(item, "closingDate"))));
        }
        if ("EVENTS".equals(type) && item.has("dateTimes") && item.getAsJsonArray("dateTimes").size() > 0) {
            JsonArray dates = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("dateTimes")) {
                JsonObject dt = e.getAsJsonObject();
                JsonObject range = data("date", s(dt, "date"));
                if (!s(dt, "startTime").isEmpty()) range.addProperty("start", s(dt, "startTime"));
                if (!s(dt, "endTime").isEmpty()) range.addProperty("end", s(dt, "endTime"));
                dates.add(range);
            }
            JsonObject d = new JsonObject();
            d.add("dates", dates);
            cells.add(cell("TEXT_DATE_RANGE", d));
        }
        JsonObject r = new JsonObject();
        r.addProperty("dataId", s(o, "id"));
        r.addProperty("type", kind);
        r.addProperty("orderKey", s(o, "orderKey"));
        r.add("feedCells", cells);
        return r;
    }

    private JsonArray tagObjects(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement t : o.getAsJsonArray("tags")) {
            JsonObject tag = t.isJsonObject() ? t.getAsJsonObject() : tags.get(t.getAsString());
            if (tag != null) out.add(tag.deepCopy());
        }
        return out;
    }

    private static JsonObject tagReply(JsonArray tags) {
        JsonObject r = new JsonObject();
        r.add("tags", tags);
        return r;
    }

    private static JsonObject cell(String cellType, JsonObject data) {
        JsonObject c = new JsonObject();
        c.addProperty("cellType", cellType);
        c.add("data", data);
        return c;
    }

    private static JsonArray cells(JsonObject... cells) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cells) a.add(c);
        return a;
    }

    private static JsonObject data(String key, String value) {
        JsonObject d = new JsonObject();
        d.addProperty(key, value);
        return d;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
