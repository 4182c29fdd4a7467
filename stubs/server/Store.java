// Stand-in for the app's backend server, written for this project (not the real server).
// Store: the in-memory records loaded from seed.json, tokens, verification codes, the image
// store, and the lookups every area shares (accounts, showrooms, areas, brands/series/models).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();          // token -> account id
    final Map<String, JsonObject> codes = new HashMap<>();       // phone -> last code sent
    final Map<String, byte[]> images = new HashMap<>();          // "/uploads/N.jpg" -> bytes
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> series = new LinkedHashMap<>();
    final Map<String, JsonObject> models = new LinkedHashMap<>();
    final Map<String, String> parent = new HashMap<>();         // model -> series, series -> brand, area -> parent area
    final Map<String, JsonObject> areas = new LinkedHashMap<>(); // province, city and district ids
    final SecureRandom rnd = new SecureRandom();
    int imageSeq = 0;

    Store(String seedPath) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            db = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed not readable: " + seedPath, e);
        }
        if (db.has("_base")) {
            long days = (now() - db.get("_base").getAsLong()) / 86400;
            if (days > 0) shift(db, days * 86400);
        }
        for (JsonElement b : arr("brands")) {
            JsonObject bo = b.getAsJsonObject();
            brands.put(s(bo, "id"), bo);
            for (JsonElement se : bo.getAsJsonArray("series")) {
                JsonObject so = se.getAsJsonObject();
                series.put(s(so, "id"), so);
                parent.put("s" + s(so, "id"), s(bo, "id"));
                for (JsonElement m : so.getAsJsonArray("models")) {
                    models.put(s(m.getAsJsonObject(), "id"), m.getAsJsonObject());
                    parent.put("m" + s(m.getAsJsonObject(), "id"), s(so, "id"));
                }
            }
        }
        for (JsonElement p : arr("areas")) {
            JsonObject po = p.getAsJsonObject();
            areas.put(s(po, "id"), po);
            parent.put("a" + s(po, "id"), "1");
            for (JsonElement c : po.getAsJsonArray("cities")) {
                JsonObject co = c.getAsJsonObject();
                areas.put(s(co, "id"), co);
                parent.put("a" + s(co, "id"), s(po, "id"));
                for (JsonElement d : co.getAsJsonArray("d")) {
                    JsonObject dob = new JsonObject();
                    dob.addProperty("id", d.getAsJsonArray().get(0).getAsString());
                    dob.addProperty("name", d.getAsJsonArray().get(1).getAsString());
                    areas.put(s(dob, "id"), dob);
                    parent.put("a" + s(dob, "id"), s(co, "id"));
                }
            }
        }
        // fill the derived fields of seeded cars, activities and deliveries from their owner
        for (JsonElement e : arr("cars")) fillOwner(e.getAsJsonObject());
        for (JsonElement e : arr("activities")) fillOwner(e.getAsJsonObject());
        for (JsonElement e : arr("deals")) fillOwner(e.getAsJsonObject());
        for (JsonElement e : arr("cars")) CarApi.normalize(this, e.getAsJsonObject());
    }

    static final java.util.Set<String> TIME_KEYS = new java.util.HashSet<>(java.util.Arrays.asList(
            "addtime", "updatetime", "date", "time", "t", "add_time", "reg_time"));

    /** Moves the seed's times forward, so the seed looks as recent on any day it is loaded. */
    private static void shift(JsonElement e, long by) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) shift(x, by);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (TIME_KEYS.contains(en.getKey()) && v.isJsonPrimitive() && v.getAsString().matches("\\d{9,}")) {
                    long moved = Long.parseLong(v.getAsString()) + by;
                    en.setValue(v.getAsJsonPrimitive().isNumber()
                            ? new com.google.gson.JsonPrimitive(moved) : new com.google.gson.JsonPrimitive(String.valueOf(moved)));
                } else {
                    shift(v, by);
                }
            }
        }
    }

    /** Seed records name their owner by account id; the app's records carry user_id/com_id/parent_id. */
    private void fillOwner(JsonObject o) {
        if (!o.has("owner")) return;
        JsonObject u = user(s(o, "owner"));
        o.remove("owner");
        if (u == null) return;
        o.addProperty("user_id", isCompany(u) ? "0" : s(u, "uid"));
        o.addProperty("com_id", isCompany(u) ? s(u, "cid") : "0");
        o.addProperty("parent_id", isChild(u) ? s(u, "pid") : "0");
    }

    // ---- JSON helpers ----

    JsonArray arr(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject byId(String name, String id) {
        for (JsonElement e : arr(name)) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    void remove(String name, JsonObject o) {
        arr(name).remove(o);
    }

    /** Next numeric id of a table, as a string. */
    String nextId(String name) {
        long max = 0;
        for (JsonElement e : arr(name)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return String.valueOf(max + 1);
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies the named fields (as strings, "" when missing) into a new object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    static JsonArray strings(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long secs, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(secs * 1000));
    }

    /** "yyyy-M-d" (or a number of seconds) to unix seconds. */
    static long parseDate(String v) {
        if (v.matches("\\d{9,}")) return Long.parseLong(v);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return f.parse(v).getTime() / 1000;
        } catch (Exception e) {
            return now();
        }
    }

    /** Ids from "3,7,9". */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) {
            if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /** The rows after the row with id cursor (in the given order), at most limit of them. */
    static List<JsonObject> page(List<JsonObject> sorted, String cursor, int limit) {
        int from = 0;
        if (!cursor.isEmpty()) {
            from = sorted.size();
            for (int i = 0; i < sorted.size(); i++) {
                if (s(sorted.get(i), "id").equals(cursor)) {
                    from = i + 1;
                    break;
                }
            }
        }
        if (limit <= 0) limit = 10;
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + limit)));
    }

    /** Sorts newest first by a numeric field, then by id. */
    static void newestFirst(List<JsonObject> rows, final String field) {
        rows.sort((a, b) -> {
            int c = Long.compare(num(b, field), num(a, field));
            return c != 0 ? c : Long.compare(num(b, "id"), num(a, "id"));
        });
    }

    // ---- accounts, tokens and showrooms ----

    JsonObject user(String id) {
        return id.isEmpty() ? null : byId("users", id);
    }

    static int rid(JsonObject u) {
        try {
            return Integer.parseInt(s(u, "rid"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Company main accounts (rid 5..7) and their child accounts (rid 8) act for a company. */
    static boolean isCompany(JsonObject u) {
        return rid(u) >= 5;
    }

    static boolean isChild(JsonObject u) {
        return rid(u) == 8;
    }

    JsonObject userByPhone(String phone) {
        if (phone.isEmpty()) return null;
        for (JsonObject u : list("users")) {
            if (!isCompany(u) && (phone.equals(s(u, "user_mobile")) || phone.equals(s(u, "login_phone")))) return u;
        }
        return null;
    }

    JsonObject userByComName(String name) {
        if (name.isEmpty()) return null;
        for (JsonObject u : list("users")) {
            if (isCompany(u) && name.equals(s(u, "com_username"))) return u;
        }
        return null;
    }

    String newToken(JsonObject u) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), s(u, "id"));
        return sb.toString();
    }

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** The main account of a showroom: a person by user_id, else a company by com_id. */
    JsonObject hallOwner(String userId, String comId) {
        if (!userId.isEmpty() && !"0".equals(userId)) {
            for (JsonObject u : list("users")) {
                if (!isCompany(u) && userId.equals(s(u, "uid"))) return u;
            }
            return null;
        }
        if (!comId.isEmpty() && !"0".equals(comId)) {
            for (JsonObject u : list("users")) {
                if (isCompany(u) && !isChild(u) && comId.equals(s(u, "cid"))) return u;
            }
        }
        return null;
    }

    /** The account named by user_id/com_id/pid: a child account by pid, else the showroom owner. */
    JsonObject account(String userId, String comId, String pid) {
        if (!pid.isEmpty() && !"0".equals(pid)) {
            for (JsonObject u : list("users")) {
                if (isChild(u) && pid.equals(s(u, "pid"))) return u;
            }
        }
        return hallOwner(userId, comId);
    }

    /** "u<uid>" for a person's showroom, "c<cid>" for a company's (child accounts share it). */
    static String hallKey(JsonObject u) {
        return isCompany(u) ? "c" + s(u, "cid") : "u" + s(u, "uid");
    }

    static String hallKeyOf(JsonObject rec) {
        String uid = s(rec, "user_id");
        return !uid.isEmpty() && !"0".equals(uid) ? "u" + uid : "c" + s(rec, "com_id");
    }

    JsonObject hallByKey(String key) {
        return key.startsWith("u") ? hallOwner(key.substring(1), "") : hallOwner("", key.substring(1));
    }

    /** The main account behind any account (a child account's company). */
    JsonObject main(JsonObject u) {
        return isChild(u) ? hallOwner("", s(u, "cid")) : u;
    }

    /** Showroom name: company short name, or a person's shop name, else the user name. */
    static String hallName(JsonObject owner) {
        if (!isCompany(owner) && !s(owner, "user_skype").isEmpty()) return s(owner, "user_skype");
        return s(owner, "username");
    }

    static String hallTitle(JsonObject owner) {
        String t = s(owner, "display_title");
        return t.isEmpty() ? hallName(owner) + "的展厅" : t;
    }

    static String contactPhone(JsonObject owner) {
        return isCompany(owner) ? s(owner, "com_ctphone") : s(owner, "user_mobile");
    }

    String catLabel(String code) {
        for (JsonObject t : list("shopTypes")) {
            if (s(t, "cat_id").equals(code)) return s(t, "cat_name");
        }
        return code;
    }

    int countIn(String table, String hallKey, boolean publishedOnly) {
        int n = 0;
        for (JsonObject o : list(table)) {
            if (hallKeyOf(o).equals(hallKey) && (!publishedOnly || "1".equals(s(o, "status")))) n++;
        }
        return n;
    }

    /** The public card of a showroom owner (UserInfo in the app). */
    JsonObject userCard(JsonObject owner) {
        String key = hallKey(owner);
        JsonObject o = new JsonObject();
        o.addProperty("display", hallName(owner));
        o.addProperty("username", s(owner, "username"));
        o.addProperty("categories", s(owner, "categories"));
        o.addProperty("categories1", catLabel(s(owner, "categories")));
        o.addProperty("add", regionText(owner));
        o.addProperty("address", s(owner, "address"));
        o.addProperty("com_ctusername", isCompany(owner) ? s(owner, "com_ctusername") : s(owner, "username"));
        o.addProperty("user_mobile", contactPhone(owner));
        o.addProperty("user_skype", s(owner, "user_skype"));
        o.addProperty("experience", s(owner, "experience"));
        o.addProperty("count", String.valueOf(countIn("deals", key, true)));
        o.addProperty("tx_ico", s(owner, "tx_ico"));
        o.addProperty("user_ico", s(owner, "tx_ico"));
        o.addProperty("province", areaName(s(owner, "province")));
        o.addProperty("city", cityShort(s(owner, "city")));
        o.addProperty("district", areaName(s(owner, "district")));
        return o;
    }

    /** The account as the app's UserInfoBean, without secrets; token added when given. */
    JsonObject userBean(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            String k = e.getKey();
            if (k.equals("password") || k.endsWith("passwd") || k.equals("com_password") || k.equals("session_id")
                    || k.equals("user_answer") || k.equals("user_question") || !e.getValue().isJsonPrimitive()) {
                continue;
            }
            o.addProperty(k, e.getValue().getAsString());
        }
        o.addProperty("cat_name", catLabel(s(u, "categories")));
        JsonObject owner = main(u);
        o.addProperty("goods_num", owner == null ? "0" : String.valueOf(countIn("deals", hallKey(owner), true)));
        if (token != null) o.addProperty("token", token);
        return o;
    }

    /** Message identity "type:id": 1 = person (uid), 2 = company (cid; child accounts share it). */
    static String msgId(JsonObject u) {
        return isCompany(u) ? "2:" + s(u, "cid") : "1:" + s(u, "uid");
    }

    /** Name and icon of a message partner "type:id" (4 = the service staff of the seed). */
    JsonObject partner(String key) {
        String[] p = key.split(":", 2);
        JsonObject o = new JsonObject();
        JsonObject u = null;
        if ("4".equals(p[0])) {
            for (JsonObject st : list("staff")) {
                if (s(st, "id").equals(p[1])) u = st;
            }
        } else if (p.length == 2) {
            u = "1".equals(p[0]) ? hallOwner(p[1], "") : hallOwner("", p[1]);
        }
        o.addProperty("username", u == null ? "" : ("4".equals(p[0]) ? s(u, "username") : hallName(u)));
        o.addProperty("tx_ico", s(u, "tx_ico"));
        return o;
    }

    // ---- areas ----

    String areaName(String id) {
        return s(areas.get(id), "name");
    }

    /** City name without a trailing "市", as the city lists show it. */
    String cityShort(String id) {
        String n = areaName(id);
        return n.endsWith("市") && n.length() > 2 ? n.substring(0, n.length() - 1) : n;
    }

    String areaParent(String id) {
        String p = parent.get("a" + id);
        return p == null ? "" : p;
    }

    /** "广东省广州市天河区"; a municipality is named once ("北京市朝阳区"). */
    String regionText(JsonObject u) {
        String p = areaName(s(u, "province"));
        String c = areaName(s(u, "city"));
        String d = areaName(s(u, "district"));
        return (p.equals(c) ? "" : p) + c + d;
    }

    /** Whether an area id (city, or province) covers the given city id; ""/"0" covers all. */
    boolean inArea(String areaId, String cityId) {
        if (areaId.isEmpty() || "0".equals(areaId)) return true;
        return areaId.equals(cityId) || areaId.equals(areaParent(cityId)) || cityId.equals(areaParent(areaId));
    }

    /** A city id by name ("广州" or "广州市"). */
    String cityByName(String name) {
        String n = name.trim();
        if (n.isEmpty()) return "";
        for (Map.Entry<String, JsonObject> e : areas.entrySet()) {
            JsonObject a = e.getValue();
            if (!a.has("cities") && a.has("d") && (s(a, "name").equals(n) || s(a, "name").equals(n + "市"))) return e.getKey();
        }
        return "";
    }

    // ---- brands, series and models ----

    JsonObject seriesOf(String modelId) {
        return series.get(parent.get("m" + modelId));
    }

    JsonObject brandOfSeries(String seriesId) {
        return brands.get(parent.get("s" + seriesId));
    }

    String typeName(String typeId) {
        for (JsonObject t : list("carTypes")) {
            if (s(t, "id").equals(typeId)) return s(t, "name");
        }
        return "";
    }

    // ---- images ----

    /**
     * Stores an uploaded image and returns its server path ("./uploads/N.jpg"). Accepts a data URI
     * (possibly URL-encoded), or an existing server path, which is returned as it is. "" when empty.
     */
    String saveImage(String v) {
        if (v == null) return "";
        v = v.trim();
        if (v.startsWith("data%3A") || v.startsWith("data%3a") || v.startsWith(".%2F") || v.startsWith("%2F")) {
            v = StubServer.decode(v);
        }
        if (v.isEmpty()) return "";
        if (v.startsWith("./") || v.startsWith("/")) return v;
        if (!v.startsWith("data:")) return "";
        int comma = v.indexOf(',');
        if (comma < 0) return "";
        String meta = v.substring(5, comma);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(v.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            return "";
        }
        if (bytes.length == 0) return "";
        String ext = meta.contains("png") ? "png" : meta.contains("gif") ? "gif" : "jpg";
        String path = "/uploads/" + (++imageSeq) + "." + ext;
        images.put(path, bytes);
        return "." + path;
    }

    /** An uploaded image, or a generated placeholder for the seed's "/uploads/s/..." pictures. */
    StubServer.Raw image(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
        byte[] b = images.get(path);
        if (b != null) return new StubServer.Raw(200, type, b);
        if (path.startsWith("/uploads/s/")) return new StubServer.Raw(200, "image/png", placeholder(path));
        return null;
    }

    /** A small striped PNG whose colour comes from the name, so each seed picture looks different. */
    static byte[] placeholder(String name) {
        int w = 160, h = 120, hash = name.hashCode();
        int r = 80 + (hash & 0x7f), g = 80 + ((hash >> 8) & 0x7f), bl = 80 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = ((x + y) / 20) % 2 == 0;
                raw[i++] = (byte) (band ? r : r * 3 / 4);
                raw[i++] = (byte) (band ? g : g * 3 / 4);
                raw[i++] = (byte) (band ? bl : bl * 3 / 4);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(13);
        out.write(10);
        out.write(26);
        out.write(10);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }
}
