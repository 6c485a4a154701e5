// Stand-in for the app's REST backend, which can't be had here: the sessions and tokens of
// BackendStub. Access tokens are JWTs (HS256) whose payload carries "exp" in seconds.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {

    /** Who a valid access token speaks for: a user id or a guest id, and its session. */
    record Principal(String id, boolean guest, String sid) {}

    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    /** session id -> principal */
    private final Map<String, Principal> sessions = new HashMap<>();
    /** refresh token -> session id */
    private final Map<String, String> refresh = new HashMap<>();
    long accessSeconds = Long.getLong("stub.accessSeconds", 3600);

    Tokens() {
        random.nextBytes(secret);
    }

    /** Opens a session and returns its first {access, refresh} tokens. */
    String[] open(String id, boolean guest) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, new Principal(id, guest, sid));
        return new String[] {access(sessions.get(sid)), newRefresh(sid)};
    }

    /** A new refresh token for the session; earlier ones of the session stop working. */
    private String newRefresh(String sid) {
        refresh.values().removeIf(sid::equals);
        String token = randomToken();
        refresh.put(token, sid);
        return token;
    }

    /** Swaps a refresh token for {access, refresh}, or null when it is unknown. */
    String[] refresh(String token) {
        String sid = token == null ? null : refresh.get(token);
        Principal p = sid == null ? null : sessions.get(sid);
        if (p == null) return null;
        return new String[] {access(p), newRefresh(sid)};
    }

    /** The principal of an "Authorization" header value, or null when the token is bad or expired. */
    Principal check(String header) {
        if (header == null) return null;
        String token = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] want = sign(parts[0] + "." + parts[1]);
        byte[] got;
        JsonObject payload;
        try {
            got = Base64.getUrlDecoder().decode(parts[2]);
            payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!MessageDigest.isEqual(want, got)) return null;
        if (payload.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return null;
        return sessions.get(payload.get("sid").getAsString());
    }

    void end(String sid) {
        sessions.remove(sid);
        refresh.values().removeIf(sid::equals);
    }

    void endAll(String id) {
        sessions.values().removeIf(p -> {
            if (!p.id().equals(id)) return false;
            refresh.values().removeIf(p.sid()::equals);
            return true;
        });
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String access(Principal p) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", p.id());
        payload.addProperty("sid", p.sid());
        payload.addProperty("typ", p.guest() ? "GUEST" : "USER");
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + accessSeconds);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + enc.encodeToString(sign(head));
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
