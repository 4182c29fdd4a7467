// Stand-in for the app's backend server, written for this project (not the real server).
// Discover: news (lists and HTML pages), new and discounted cars, activities and deliveries
// (public lists, details, the owner's lists, publish/unpublish/delete, add and edit).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;
import static server.Store.s;

class DiscoverApi {

    static Store db() {
        return StubServer.db;
    }

    static void register() {
        route("idx:mobile/discover/iajax_news", r -> news(r, 5));
        route("idx:mobile/news/ajaxlist", r -> news(r, 0));
        route("idx:mobile/discover/iajax_cars", DiscoverApi::discountCars);
        route("idx:mobile/discover/ajaxlist", DiscoverApi::newCars);
        route("/news", DiscoverApi::newsPage);
        route("/mobile/ajaxy/activitylist", r -> list(r, "activities"));
        route("/mobile/ajaxy/deallist", r -> list(r, "deals"));
        route("/mobile/newapp/displaylist", DiscoverApi::ownActivities);
        route("/mobile/ajaxy/act_act", r -> action(r, "activities"));
        route("/mobile/ajaxy/act_deal", r -> action(r, "deals"));
        route("/mobile/ajaxy/add_act", r -> add(r, "activities"));
        route("/mobile/ajaxy/add_deal", r -> add(r, "deals"));
    }

    // ---- news and cars ----

    /** Newest news first; limit 0 = all. url points at this server's /news/<id>.html. */
    static Object news(StubServer.Req r, int defLimit) {
        List<JsonObject> all = db().list("news");
        Store.newestFirst(all, "add_time");
        int limit = r.num("limit", defLimit);
        JsonArray out = new JsonArray();
        for (JsonObject n : all) {
            if (limit > 0 && out.size() >= limit) break;
            JsonObject o = Store.pick(n, "id", "title", "description", "thumb");
            o.addProperty("add_time", Store.fmt(Store.num(n, "add_time"), "yyyy-MM-dd"));
            o.addProperty("url", "http://" + r.host + "/news/" + s(n, "id") + ".html");
            out.add(o);
        }
        return out.size() == 0 ? fail("暂无资讯") : ok(out);
    }

    static Object newsPage(StubServer.Req r) {
        String id = r.get("_").isEmpty() ? r.get("id") : r.get("_");
        JsonObject n = db().byId("news", id);
        if (n == null) return new StubServer.Raw(404, "text/html; charset=utf-8",
                "<html><body>资讯不存在</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return StubServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + s(n, "title") + "</title></head><body>"
                + "<h3>" + s(n, "title") + "</h3><p style=\"color:#999\">" + Store.fmt(Store.num(n, "add_time"), "yyyy-MM-dd")
                + "</p><img src=\"" + s(n, "thumb").replaceFirst("^\\.", "") + "\" style=\"width:100%\">"
                + s(n, "content") + "</body></html>");
    }

    /** Discounted cars (yhprice > 0), biggest saving first. */
    static Object discountCars(StubServer.Req r) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : db().list("cars")) {
            if (Store.num(c, "yhprice") > 0) cars.add(c);
        }
        cars.sort((a, b) -> {
            int c = Long.compare(Store.num(b, "yhprice"), Store.num(a, "yhprice"));
            return c != 0 ? c : Long.compare(Store.num(b, "id"), Store.num(a, "id"));
        });
        List<JsonObject> pg = Store.page(cars, "", r.num("limit", 10));
        return pg.isEmpty() ? fail("暂无特价车") : ok(CarApi.rows(db(), pg, false));
    }

    /** Newest cars (updatetime), limit (default 20). */
    static Object newCars(StubServer.Req r) {
        List<JsonObject> cars = db().list("cars");
        Store.newestFirst(cars, "updatetime");
        List<JsonObject> pg = Store.page(cars, r.get("id"), r.num("limit", 20));
        return pg.isEmpty() ? fail("暂无车辆") : ok(CarApi.rows(db(), pg, false));
    }

    // ---- activities and deliveries ----

    /** Records of a showroom with the given status ("1" published, "0" not, "" any). */
    static List<JsonObject> owned(Store db, String table, String hallKey, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.list(table)) {
            if (Store.hallKeyOf(o).equals(hallKey) && (status.isEmpty() || status.equals(s(o, "status")))) out.add(o);
        }
        return out;
    }

    static String cover(JsonObject rec) {
        for (JsonElement c : Store.strings(rec, "content")) {
            if ("1".equals(s(c.getAsJsonObject(), "tag"))) return s(c.getAsJsonObject(), "pic");
        }
        JsonArray c = Store.strings(rec, "content");
        return c.size() > 0 ? s(c.get(0).getAsJsonObject(), "pic") : "";
    }

    /** Fields both kinds of rows share: owner, showroom name and icon, cover picture. */
    static JsonObject baseRow(Store db, JsonObject rec) {
        JsonObject o = Store.pick(rec, "id", "user_id", "com_id", "parent_id", "addtime", "updatetime", "status");
        o.addProperty("pic", cover(rec));
        if (s(rec, "updatetime").isEmpty()) o.addProperty("updatetime", s(rec, "addtime"));
        o.addProperty("is_sale", s(rec, "status"));
        o.addProperty("is_del", "0");
        o.addProperty("clicknum", String.valueOf(Store.num(rec, "clicknum")));
        JsonObject owner = db.hallByKey(Store.hallKeyOf(rec));
        if (owner != null) {
            JsonObject card = db.userCard(owner);
            o.addProperty("username", Store.hallName(owner));
            o.addProperty("tx_ico", s(owner, "tx_ico"));
            o.addProperty("com_ctusername", s(card, "com_ctusername"));
            o.addProperty("city", s(card, "city"));
        }
        return o;
    }

    /** A delivery row (GiveCarItem.DataEntity): date in unix seconds, time formatted. */
    static JsonObject dealRow(Store db, JsonObject d) {
        JsonObject o = baseRow(db, d);
        for (String k : new String[]{"customer", "model", "mid", "type_id", "date"}) o.addProperty(k, s(d, k));
        o.addProperty("title", s(d, "customer"));
        o.addProperty("time", Store.fmt(Store.num(d, "date"), "yyyy-MM-dd"));
        o.addProperty("type_name", db.typeName(s(d, "type_id")));
        return o;
    }

    /** An activity row: addtime in unix seconds, time formatted. */
    static JsonObject activityRow(Store db, JsonObject a) {
        JsonObject o = baseRow(db, a);
        o.addProperty("title", s(a, "title"));
        o.addProperty("msg", s(a, "msg"));
        o.addProperty("time", Store.fmt(Store.num(a, "addtime"), "yyyy-MM-dd"));
        return o;
    }

    static JsonObject row(Store db, String table, JsonObject rec) {
        return "deals".equals(table) ? dealRow(db, rec) : activityRow(db, rec);
    }

    /** The detail: a row plus content [{id,pic,msg,tag}], the owner's card (user), display, count. */
    static JsonObject detail(Store db, String table, JsonObject rec) {
        JsonObject o = row(db, table, rec);
        o.add("content", Store.strings(rec, "content").deepCopy());
        JsonObject owner = db.hallByKey(Store.hallKeyOf(rec));
        if (owner != null) {
            JsonObject card = db.userCard(owner);
            o.add("user", card);
            o.addProperty("display", s(card, "display"));
            o.addProperty("count", s(card, "count"));
        }
        return o;
    }

    /** activityList / dealList. With id and no time/limit: the detail as data[0] (an unpublished one
     *  only for its owner, user_id/com_id). Otherwise a list, newest first, cursor id, limit: public
     *  (published) rows, or a showroom's (user_id/com_id) with type=1 for the unpublished ones. */
    static Object list(StubServer.Req r, String table) {
        Store db = db();
        if (!r.get("id").isEmpty() && !r.has("time") && !r.has("limit")) {
            JsonObject rec = db.byId(table, r.get("id"));
            if (rec == null) return fail("内容不存在或已删除");
            if (!"1".equals(s(rec, "status"))) {
                JsonObject me = db.hallOwner(r.get("user_id"), r.get("com_id"));
                if (me == null || !Store.hallKey(me).equals(Store.hallKeyOf(rec))) return fail("内容未发布");
            }
            rec.addProperty("clicknum", String.valueOf(Store.num(rec, "clicknum") + 1));
            JsonArray out = new JsonArray();
            out.add(detail(db, table, rec));
            return ok(out);
        }
        String status = "1".equals(r.get("type")) || "down".equals(r.get("type")) ? "0" : "1";
        List<JsonObject> rows;
        if (r.id("user_id").isEmpty() && r.id("com_id").isEmpty()) {
            rows = new ArrayList<>();
            for (JsonObject o : db.list(table)) {
                if ("1".equals(s(o, "status"))) rows.add(o);
            }
        } else {
            JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
            if (owner == null) return fail("展厅不存在");
            rows = owned(db, table, Store.hallKey(owner), status);
        }
        return page(r, table, rows);
    }

    static Object page(StubServer.Req r, String table, List<JsonObject> rows) {
        String field = "deals".equals(table) ? "date" : "addtime";
        Store.newestFirst(rows, field);
        String cursor = r.get("page_id").isEmpty() ? r.get("id") : r.get("page_id");
        List<JsonObject> pg;
        if (!cursor.isEmpty() && r.get("time").matches("\\d+")) {
            // 游标：比 (time, id) 更早的记录，游标那条已删除也能接着翻
            long t = Long.parseLong(r.get("time"));
            long id = cursor.matches("\\d+") ? Long.parseLong(cursor) : 0;
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject o : rows) {
                long ot = Store.num(o, field);
                if (ot < t || (ot == t && Store.num(o, "id") < id)) older.add(o);
            }
            pg = Store.page(older, "", r.num("limit", 10));
        } else {
            pg = Store.page(rows, cursor, r.num("limit", 10));
        }
        if (pg.isEmpty()) return fail(cursor.isEmpty() ? ("deals".equals(table) ? "暂无交车" : "暂无活动") : "没有更多了");
        JsonArray out = new JsonArray();
        for (JsonObject o : pg) out.add(row(db(), table, o));
        return ok(out);
    }

    /** displaylist: a showroom's activities, type up (published) or down; cursor page_id or id. */
    static Object ownActivities(StubServer.Req r) {
        JsonObject owner = db().hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("展厅不存在");
        String status = "down".equals(r.get("type")) ? "0" : "1";
        return page(r, "activities", owned(db(), "activities", Store.hallKey(owner), status));
    }

    /** act_act / act_deal: type del|release|notrelease on the ids, or with all=1 on all but the ids.
     *  release applies to unpublished records, notrelease to published ones; del with all=1 applies
     *  to the list the excluded ids belong to, or to all of the owner's records when none is given. */
    static Object action(StubServer.Req r, String table) {
        Store db = db();
        JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("展厅不存在");
        String type = r.get("type");
        String key = Store.hallKey(owner);
        String scope;
        if ("release".equals(type)) {
            scope = "0";
        } else if ("notrelease".equals(type)) {
            scope = "1";
        } else if ("del".equals(type)) {
            scope = "";
            List<String> ids = Store.ids(r.get("id"));
            if ("1".equals(r.get("all")) && !ids.isEmpty()) {
                JsonObject first = db.byId(table, ids.get(0));
                if (first != null) scope = s(first, "status");
            }
        } else {
            return fail("参数错误");
        }
        List<JsonObject> recs = ShowroomApi.selected(r, owned(db, table, key, scope));
        if (recs.isEmpty()) return fail("请选择要操作的内容");
        for (JsonObject o : recs) {
            if ("del".equals(type)) {
                db.remove(table, o);
            } else {
                o.addProperty("status", "release".equals(type) ? "1" : "0");
                o.addProperty("updatetime", String.valueOf(Store.now()));
            }
        }
        return ok("del".equals(type) ? "删除成功" : "release".equals(type) ? "发布成功" : "已取消发布", null);
    }

    /** One content entry: a car id (linked showroom car), a data URI or a server path. */
    static JsonObject contentItem(Store db, String v, String msg, int tag) {
        v = v.trim();
        JsonObject o = new JsonObject();
        if (v.matches("\\d+") && !"0".equals(v)) {
            JsonObject car = db.byId("cars", v);
            if (car == null) return null;
            JsonArray pics = Store.strings(car, "pic");
            o.addProperty("id", v);
            o.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString()
                    : s(db.brands.get(s(car, "brand_id")), "logo"));
        } else {
            String p = db.saveImage(v);
            if (p.isEmpty()) return null;
            o.addProperty("id", "0");
            o.addProperty("pic", p);
        }
        o.addProperty("msg", msg);
        o.addProperty("tag", tag);
        return o;
    }

    static JsonArray jsonList(String v) {
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    /** add_act / add_deal: act=send publishes, act=save keeps it unpublished; id = edit; data = id. */
    static Object add(StubServer.Req r, String table) {
        Store db = db();
        boolean deal = "deals".equals(table);
        JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("用户不存在");
        if (r.get("title").isEmpty()) return fail(deal ? "请填写客户姓名" : "请填写活动主题");
        if (deal && r.get("markmodel").isEmpty()) return fail("请选择交车车型");
        if (!deal && r.get("msg").isEmpty()) return fail("请填写活动介绍");
        JsonObject cover = contentItem(db, r.raw("imgf"), r.get("imgf_msg"), 1);
        if (cover == null) return fail("请上传封面图片");
        JsonArray content = new JsonArray();
        content.add(cover);
        JsonArray pics = jsonList(r.raw("imgios"));
        JsonArray msgs = jsonList(r.raw("img_msgios"));
        for (int i = 0; i < pics.size(); i++) {
            String msg = i < msgs.size() ? msgs.get(i).getAsString() : "";
            JsonObject it = contentItem(db, pics.get(i).getAsString(), msg, 0);
            if (it != null) content.add(it);
        }
        JsonObject rec;
        if (!r.get("id").isEmpty()) {
            rec = db.byId(table, r.get("id"));
            if (rec == null) return fail("内容不存在或已删除");
            if (!Store.hallKeyOf(rec).equals(Store.hallKey(owner))) return fail("无权修改");
        } else {
            rec = new JsonObject();
            rec.addProperty("id", db.nextId(table));
            rec.addProperty("user_id", Store.isCompany(owner) ? "0" : s(owner, "uid"));
            rec.addProperty("com_id", Store.isCompany(owner) ? s(owner, "cid") : "0");
            rec.addProperty("parent_id", r.id("parent_id").isEmpty() ? "0" : r.get("parent_id"));
            rec.addProperty("addtime", String.valueOf(Store.now()));
            db.arr(table).add(rec);
        }
        if (deal) {
            rec.addProperty("customer", r.get("title"));
            rec.addProperty("model", r.get("markmodel"));
            rec.addProperty("date", String.valueOf(Store.parseDate(r.get("markdate"))));
            rec.addProperty("mid", r.get("mid"));
            rec.addProperty("type_id", r.get("type_id"));
        } else {
            rec.addProperty("title", r.get("title"));
            rec.addProperty("msg", r.get("msg"));
        }
        rec.add("content", content);
        rec.addProperty("status", "send".equals(r.get("act")) ? "1" : "0");
        rec.addProperty("updatetime", String.valueOf(Store.now()));
        return ok("send".equals(r.get("act")) ? "发布成功" : "保存成功", s(rec, "id"));
    }
}
