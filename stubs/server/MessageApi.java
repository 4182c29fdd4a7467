// Stand-in for the app's backend server, written for this project (not the real server).
// Messages between users: the conversation list, one conversation, sending, and hiding a
// conversation. A party is "type:id": 1 = person (uid), 2 = company (cid), 4 = service staff.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;
import static server.Store.s;

class MessageApi {

    static Store db() {
        return StubServer.db;
    }

    static void register() {
        route("/message/appindex", MessageApi::index);
        route("/message/appsend", MessageApi::conversation);
        route("/message/appchat", MessageApi::send);
        route("/message/del", MessageApi::hide);
    }

    /** The caller's party, from token (and ucid when sent); null when not logged in. */
    static String me(StubServer.Req r) {
        JsonObject u = AccountApi.tokenUser(r);
        return u == null ? null : Store.msgId(u);
    }

    static String other(JsonObject m, String me) {
        return s(m, "from").equals(me) ? s(m, "to") : s(m, "from");
    }

    static boolean involves(JsonObject m, String me) {
        return s(m, "from").equals(me) || s(m, "to").equals(me);
    }

    /** Id of the last message hidden by /message/del for this pair (0 = none). */
    static long hiddenUpTo(String me, String partner) {
        for (JsonObject h : db().list("msgHidden")) {
            if (s(h, "me").equals(me) && s(h, "p").equals(partner)) return Store.num(h, "upto");
        }
        return 0;
    }

    static List<JsonObject> byId() {
        List<JsonObject> all = db().list("messages");
        all.sort((a, b) -> Long.compare(Store.num(a, "id"), Store.num(b, "id")));
        return all;
    }

    /** One row per partner: the last message, frnums = unread messages from that partner. */
    static Object index(StubServer.Req r) {
        String me = me(r);
        if (me == null) return fail("请先登录");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonObject m : byId()) {
            if (!involves(m, me)) continue;
            String p = other(m, me);
            if (Store.num(m, "id") <= hiddenUpTo(me, p)) continue;
            last.put(p, m);
            int n = unread.containsKey(p) ? unread.get(p) : 0;
            if (s(m, "to").equals(me) && !"1".equals(s(m, "read"))) n++;
            unread.put(p, n);
        }
        List<JsonObject> rows = new ArrayList<>(last.values());
        Store.newestFirst(rows, "time");
        JsonArray from = new JsonArray();
        for (JsonObject m : rows) {
            String p = other(m, me);
            String[] pp = p.split(":", 2);
            String[] fp = s(m, "from").split(":", 2);
            JsonObject who = db().partner(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("mid", s(m, "id"));
            o.addProperty("fromId", fp[1]);
            o.addProperty("fromType", fp[0]);
            o.addProperty("toId", pp[1]);
            o.addProperty("toType", pp[0]);
            o.addProperty("status", s(m, "read"));
            o.addProperty("sendtime", Store.fmt(Store.num(m, "time"), "yyyy-MM-dd HH:mm"));
            o.addProperty("content", s(m, "content"));
            o.addProperty("txt", Store.num(m, "isimg") == 1 ? "[图片]" : s(m, "content"));
            o.addProperty("isdele", "0");
            o.addProperty("isdele2", "0");
            o.addProperty("username", s(who, "username"));
            o.addProperty("tx_ico", s(who, "tx_ico"));
            o.addProperty("frnums", unread.get(p));
            from.add(o);
        }
        if (from.size() == 0) return fail("暂无消息");
        JsonObject d = new JsonObject();
        d.add("fromTo", from);
        d.add("toMe", new JsonArray());
        return ok(d);
    }

    /** The conversation with toId/totype, oldest first; the partner's messages become read. */
    static Object conversation(StubServer.Req r) {
        String me = me(r);
        if (me == null) return fail("请先登录");
        String type = r.get("totype").isEmpty() ? r.get("toType") : r.get("totype");
        String p = type + ":" + r.get("toId");
        long hidden = hiddenUpTo(me, p);
        JsonArray out = new JsonArray();
        for (JsonObject m : byId()) {
            if (!involves(m, me) || !other(m, me).equals(p) || Store.num(m, "id") <= hidden) continue;
            if (s(m, "to").equals(me)) m.addProperty("read", "1");
            String[] fp = s(m, "from").split(":", 2);
            String[] tp = s(m, "to").split(":", 2);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("fromId", fp[1]);
            o.addProperty("fromType", fp[0]);
            o.addProperty("toId", tp[1]);
            o.addProperty("toType", tp[0]);
            o.addProperty("content", s(m, "content"));
            o.addProperty("head_ico", s(db().partner(s(m, "from")), "tx_ico"));
            o.addProperty("sendtime", Store.fmt(Store.num(m, "time"), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("isimg", (int) Store.num(m, "isimg"));
            out.add(o);
        }
        return out.size() == 0 ? fail("暂无消息") : ok(out);
    }

    /** type=sendMsg with toId, toType, content (text or an image data URI). */
    static Object send(StubServer.Req r) {
        if (!"sendMsg".equals(r.get("type"))) return fail("参数错误");
        String me = me(r);
        if (me == null) return fail("请先登录");
        String type = r.get("toType").isEmpty() ? r.get("totype") : r.get("toType");
        String p = type + ":" + r.get("toId");
        if (p.equals(me)) return fail("不能给自己发消息");
        if (s(db().partner(p), "username").isEmpty()) return fail("对方不存在");
        String content = r.raw("content");
        int isimg = 0;
        if (content.startsWith("data:") || content.startsWith("data%3A")) {
            content = db().saveImage(content);
            if (content.isEmpty()) return fail("图片格式不正确");
            isimg = 1;
        } else if (content.trim().isEmpty()) {
            return fail("消息不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", db().nextId("messages"));
        m.addProperty("from", me);
        m.addProperty("to", p);
        m.addProperty("content", content);
        m.addProperty("isimg", isimg);
        m.addProperty("time", Store.now());
        m.addProperty("read", "0");
        db().arr("messages").add(m);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(m, "id"));
        d.addProperty("content", content);
        d.addProperty("sendtime", Store.fmt(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        return ok("发送成功", d);
    }

    /** Hides the conversation with toId/toType (up to its last message) for the caller. */
    static Object hide(StubServer.Req r) {
        String me = me(r);
        if (me == null) return fail("请先登录");
        String type = r.get("toType").isEmpty() ? r.get("totype") : r.get("toType");
        String p = type + ":" + r.get("toId");
        long upto = 0;
        for (JsonObject m : byId()) {
            if (involves(m, me) && other(m, me).equals(p)) upto = Store.num(m, "id");
        }
        if (upto == 0) return fail("会话不存在");
        for (JsonObject h : db().list("msgHidden")) {
            if (s(h, "me").equals(me) && s(h, "p").equals(p)) db().remove("msgHidden", h);
        }
        JsonObject h = new JsonObject();
        h.addProperty("me", me);
        h.addProperty("p", p);
        h.addProperty("upto", upto);
        db().arr("msgHidden").add(h);
        return ok("删除成功", null);
    }
}
