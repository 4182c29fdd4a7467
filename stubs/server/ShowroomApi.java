// Stand-in for the app's backend server, written for this project (not the real server).
// Showrooms: adding and editing showroom cars (and model colours), the owner's car list and its
// actions, the showroom page, one-click copy, follows, counters and showroom settings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;
import static server.Store.s;

class ShowroomApi {

    static Store db() {
        return StubServer.db;
    }

    static void register() {
        route("/mobile/newapp/addshowcar", ShowroomApi::addShowCar);
        route("/mobile/newapp/showcarmage", ShowroomApi::ownerCars);
        route("/mobile/newapp/showcaraction", ShowroomApi::carAction);
        route("/mobile/newapp/my_display", ShowroomApi::showroom);
        route("/mobile/newapp/onecopy", ShowroomApi::oneCopy);
        route("/mobile/newapp/attenionshop", r -> follow(r, true));
        route("/mobile/newapp/cancel_attenionshop", r -> follow(r, false));
        route("/attention/lists", ShowroomApi::followList);
        route("/mobile/newapp/getcount", ShowroomApi::counts);
        route("/mobile/newapp/getsetting", ShowroomApi::settings);
        route("/mobile/newapp/updatesetting", ShowroomApi::updateSettings);
    }

    static final String[] CAR_FIELDS = {"cat_name", "mid", "brand_id", "type_id", "car_outside_color",
            "car_inside_color", "price_zdj", "yhprice", "standard", "car_configure", "remark", "price_gzs",
            "price_spf", "price_zhx", "price_other", "allprice", "sysprice"};

    /** action=color: colours of a model (car_id = model id, type=inside for the interior);
     *  action=car_type: type=add|update with data = JSON of the car; replies data = the car id. */
    static Object addShowCar(StubServer.Req r) {
        Store db = db();
        if ("color".equals(r.get("action"))) {
            boolean inside = "inside".equals(r.get("type"));
            JsonObject model = db.models.get(r.get("car_id"));
            JsonArray names = Store.strings(model, inside ? "in" : "out");
            if (names.size() == 0) names = db.db.getAsJsonObject("colors").getAsJsonArray(inside ? "in" : "out");
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement n : names) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(++i));
                o.addProperty("name", n.getAsString());
                out.add(o);
            }
            return ok(out);
        }
        if (!"car_type".equals(r.get("action"))) return fail("参数错误");
        JsonObject data;
        try {
            data = JsonParser.parseString(r.raw("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("数据格式不正确");
        }
        JsonObject owner = db.hallOwner(s(data, "user_id"), s(data, "com_id"));
        if (owner == null) return fail("用户不存在");
        if (s(data, "cat_name").isEmpty()) return fail("请选择车型");
        if (!s(data, "price_zdj").matches("\\d+(\\.\\d+)?")) return fail("指导价格式不正确");
        JsonObject car;
        if ("update".equals(r.get("type"))) {
            car = db.byId("cars", s(data, "id"));
            if (car == null) return fail("车辆不存在");
            if (!Store.hallKeyOf(car).equals(Store.hallKey(owner))) return fail("无权修改该车辆");
            for (String k : CAR_FIELDS) car.remove(k);
        } else {
            car = new JsonObject();
            car.addProperty("id", db.nextId("cars"));
            car.addProperty("user_id", Store.isCompany(owner) ? "0" : s(owner, "uid"));
            car.addProperty("com_id", Store.isCompany(owner) ? s(owner, "cid") : "0");
            car.addProperty("parent_id", s(data, "parent_id").isEmpty() ? "0" : s(data, "parent_id"));
            car.addProperty("area_id", s(owner, "city"));
            car.addProperty("addtime", String.valueOf(Store.now()));
            db.arr("cars").add(car);
        }
        for (String k : CAR_FIELDS) {
            if (!s(data, k).isEmpty()) car.addProperty(k, s(data, k));
        }
        car.add("pic", AccountApi.pics(s(data, "pic")));
        car.addProperty("updatetime", String.valueOf(Store.now()));
        CarApi.normalize(db, car);
        return ok("保存成功", s(car, "id"));
    }

    static List<JsonObject> carsOf(Store db, String hallKey) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : db.list("cars")) {
            if (Store.hallKeyOf(c).equals(hallKey)) cars.add(c);
        }
        Store.newestFirst(cars, "updatetime");
        return cars;
    }

    /** A showroom's cars (user_id or com_id), optional brand_id and search_value; cursor page_id. */
    static Object ownerCars(StubServer.Req r) {
        Store db = db();
        JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("展厅不存在");
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : carsOf(db, Store.hallKey(owner))) {
            if (!r.id("brand_id").isEmpty() && !r.get("brand_id").equals(s(c, "brand_id"))) continue;
            if (!r.get("search_value").isEmpty() && !CarApi.contains(s(c, "cat_name"), r.get("search_value"))) continue;
            cars.add(c);
        }
        String cursor = r.get("page_id").isEmpty() ? r.get("id") : r.get("page_id");
        List<JsonObject> pg = Store.page(cars, cursor, r.num("limit", 10));
        if (pg.isEmpty()) return fail(cursor.isEmpty() ? "暂无展车" : "没有更多了");
        return ok(CarApi.rows(db, pg, true));
    }

    /** The records an action applies to: the ids, or with all=1 every candidate except the ids. */
    static List<JsonObject> selected(StubServer.Req r, List<JsonObject> candidates) {
        List<String> ids = Store.ids(r.get("id"));
        boolean all = "1".equals(r.get("all"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : candidates) {
            if (all != ids.contains(s(c, "id"))) out.add(c);
        }
        return out;
    }

    /** type=delete removes the cars, type=update refreshes their updatetime. */
    static Object carAction(StubServer.Req r) {
        Store db = db();
        JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("展厅不存在");
        List<JsonObject> cars = selected(r, carsOf(db, Store.hallKey(owner)));
        String type = r.get("type");
        if (!"delete".equals(type) && !"update".equals(type)) return fail("参数错误");
        if (cars.isEmpty()) return fail("请选择车辆");
        for (JsonObject c : cars) {
            if ("delete".equals(type)) {
                db.remove("cars", c);
            } else {
                c.addProperty("updatetime", String.valueOf(Store.now()));
            }
        }
        return ok("delete".equals(type) ? "删除成功" : "刷新成功", null);
    }

    /** Showroom keys an account follows (its showroom's follows), newest first. */
    static List<String> follows(Store db, JsonObject u) {
        JsonObject main = db.main(u);
        List<JsonObject> rows = new ArrayList<>();
        if (main != null) {
            for (JsonObject f : db.list("follows")) {
                if (s(f, "f").equals(Store.hallKey(main)) && db.hallByKey(s(f, "t")) != null) rows.add(f);
            }
        }
        Store.newestFirst(rows, "time");
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject f : rows) out.add(s(f, "t"));
        return new ArrayList<>(out);
    }

    /** A showroom as the shop lists show it (FindShopBean / MyAttenBean rows). */
    static JsonObject shopRow(Store db, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("title", s(u, "display_title").isEmpty() ? Store.hallName(u) : s(u, "display_title"));
        o.addProperty("city", db.cityShort(s(u, "city")));
        o.addProperty("experience", s(u, "experience"));
        o.addProperty("count", String.valueOf(db.countIn("cars", Store.hallKey(u), false)));
        o.addProperty("tx_ico", s(u, "tx_ico"));
        o.addProperty("uid", Store.isCompany(u) ? "0" : s(u, "uid"));
        o.addProperty("cid", Store.isCompany(u) ? s(u, "cid") : "0");
        return o;
    }

    static JsonObject activityCard(Store db, JsonObject a, JsonObject owner) {
        JsonObject o = Store.pick(a, "id", "title", "addtime", "msg");
        o.addProperty("pic", DiscoverApi.cover(a));
        o.addProperty("time", Store.fmt(Store.num(a, "addtime"), "yyyy-MM-dd"));
        o.addProperty("username", Store.hallName(owner));
        o.addProperty("tx_ico", s(owner, "tx_ico"));
        return o;
    }

    /** The showroom page: user_id/com_id = the showroom, self_user_id/self_com_id = the viewer. */
    static Object showroom(StubServer.Req r) {
        Store db = db();
        JsonObject owner = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (owner == null) return fail("展厅不存在");
        String key = Store.hallKey(owner);
        JsonObject viewer = db.hallOwner(r.get("self_user_id"), r.get("self_com_id"));
        if (viewer == null || !Store.hallKey(viewer).equals(key)) {
            owner.addProperty("click_num", String.valueOf(Store.num(owner, "click_num") + 1));
        }
        JsonObject d = new JsonObject();
        d.addProperty("pid", s(owner, "pid"));
        d.addProperty("username", s(owner, "username"));
        d.addProperty("ctname", Store.hallName(owner));
        d.addProperty("com_ctusername", s(owner, "com_ctusername"));
        d.addProperty("com_ctphone", s(owner, "com_ctphone"));
        d.addProperty("user_mobile", s(owner, "user_mobile"));
        d.addProperty("tx_ico", s(owner, "tx_ico"));
        d.addProperty("shop_address", db.regionText(owner));
        d.addProperty("province", db.areaName(s(owner, "province")));
        d.addProperty("city", db.cityShort(s(owner, "city")));
        d.addProperty("district", db.areaName(s(owner, "district")));
        d.addProperty("address", s(owner, "address"));
        d.addProperty("categories", db.catLabel(s(owner, "categories")));
        d.addProperty("experience", s(owner, "experience").isEmpty() ? "-1" : s(owner, "experience"));
        d.addProperty("jc_count", String.valueOf(db.countIn("deals", key, true)));
        d.addProperty("click_num", String.valueOf(Store.num(owner, "click_num")));
        d.addProperty("display_title", s(owner, "display_title"));
        d.addProperty("display_msg", s(owner, "display_msg"));
        d.addProperty("display_banner", s(owner, "display_banner"));
        List<JsonObject> cars = carsOf(db, key);
        d.addProperty("show_car_num", String.valueOf(cars.size()));
        d.addProperty("atten", viewer != null && follows(db, viewer).contains(key) ? 1 : 0);

        Set<String> brandIds = new LinkedHashSet<>();
        for (JsonObject c : cars) brandIds.add(s(c, "brand_id"));
        JsonArray brands = new JsonArray();
        for (String b : brandIds) {
            if (db.brands.containsKey(b)) brands.add(CarApi.brandItem(db.brands.get(b)));
        }
        d.add("shop_brand", brands);
        d.add("car_display", CarApi.rows(db, cars.subList(0, Math.min(10, cars.size())), false));

        List<JsonObject> acts = DiscoverApi.owned(db, "activities", key, "1");
        Store.newestFirst(acts, "addtime");
        if (!acts.isEmpty()) d.add("activity", activityCard(db, acts.get(0), owner));
        List<JsonObject> deals = DiscoverApi.owned(db, "deals", key, "1");
        Store.newestFirst(deals, "date");
        JsonArray jn = new JsonArray();
        for (JsonObject x : deals.subList(0, Math.min(6, deals.size()))) jn.add(DiscoverApi.dealRow(db, x));
        d.add("jn_display", jn);
        return ok(d);
    }

    /** Copies every car of the showroom user_id/com_id into the viewer's (self_*) showroom. */
    static Object oneCopy(StubServer.Req r) {
        Store db = db();
        JsonObject me = db.account(r.get("self_user_id"), r.get("self_com_id"), r.get("self_pid"));
        if (me == null) return fail("请先登录");
        JsonObject to = db.main(me);
        JsonObject from = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (from == null) return fail("展厅不存在");
        if (Store.hallKey(from).equals(Store.hallKey(to))) return fail("不能复制自己的展厅");
        int n = 0;
        List<JsonObject> cars = carsOf(db, Store.hallKey(from));
        for (int i = cars.size() - 1; i >= 0; i--) {
            if (CarApi.copyCar(db, cars.get(i), to) != null) n++;
        }
        return n > 0 ? ok("成功复制" + n + "辆展车", null) : fail("没有可复制的展车");
    }

    /** Follow (or stop following) the showroom user_id/com_id as the viewer self_user_id/self_com_id. */
    static Object follow(StubServer.Req r, boolean on) {
        Store db = db();
        JsonObject me = db.hallOwner(r.get("self_user_id"), r.get("self_com_id"));
        if (me == null) return fail("请先登录");
        JsonObject shop = db.hallOwner(r.get("user_id"), r.get("com_id"));
        if (shop == null) return fail("展厅不存在");
        String f = Store.hallKey(me), t = Store.hallKey(shop);
        if (f.equals(t)) return fail("不能关注自己的展厅");
        for (JsonObject x : db.list("follows")) {
            if (s(x, "f").equals(f) && s(x, "t").equals(t)) db.remove("follows", x);
        }
        if (on) {
            JsonObject x = new JsonObject();
            x.addProperty("f", f);
            x.addProperty("t", t);
            x.addProperty("time", Store.now());
            db.arr("follows").add(x);
        }
        return ok(on ? "关注成功" : "已取消关注", null);
    }

    static Object followList(StubServer.Req r) {
        Store db = db();
        JsonObject u = db.user(r.get("ucid"));
        if (u == null) return fail("用户不存在");
        JsonArray out = new JsonArray();
        for (String key : follows(db, u)) out.add(shopRow(db, db.hallByKey(key)));
        return out.size() == 0 ? fail("暂无关注") : ok(out);
    }

    /** The showroom main account of user_id / com_id / pid (or parent_id). */
    static JsonObject ownerOf(StubServer.Req r) {
        String pid = r.get("pid").isEmpty() ? r.get("parent_id") : r.get("pid");
        JsonObject u = db().account(r.get("user_id"), r.get("com_id"), pid);
        return u == null ? null : db().main(u);
    }

    static Object counts(StubServer.Req r) {
        Store db = db();
        JsonObject owner = ownerOf(r);
        if (owner == null) return fail("展厅不存在");
        String key = Store.hallKey(owner);
        JsonObject d = new JsonObject();
        d.addProperty("display_title", Store.hallTitle(owner));
        d.addProperty("browse", String.valueOf(Store.num(owner, "click_num")));
        d.addProperty("showcar", String.valueOf(db.countIn("cars", key, false)));
        d.addProperty("jc_count", String.valueOf(db.countIn("deals", key, true)));
        d.addProperty("tx_ico", s(owner, "tx_ico"));
        d.addProperty("username", s(owner, "username"));
        return ok(d);
    }

    static Object settings(StubServer.Req r) {
        JsonObject owner = ownerOf(r);
        if (owner == null) return fail("展厅不存在");
        JsonObject d = Store.pick(owner, "display_title", "display_msg", "tx_ico", "display_banner", "username");
        d.addProperty("experience", s(owner, "experience").isEmpty() ? "-1" : s(owner, "experience"));
        return ok(d);
    }

    /** type ico|banner|experience|msg|title with data = JSON of one key (images as data URIs). */
    static Object updateSettings(StubServer.Req r) {
        Store db = db();
        JsonObject owner = ownerOf(r);
        if (owner == null) return fail("展厅不存在");
        JsonObject data;
        try {
            data = JsonParser.parseString(r.raw("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("数据格式不正确");
        }
        switch (r.get("type")) {
            case "ico":
            case "banner": {
                String k = "ico".equals(r.get("type")) ? "tx_ico" : "display_banner";
                String p = db.saveImage(s(data, k));
                if (p.isEmpty()) return fail("图片格式不正确");
                owner.addProperty(k, p);
                break;
            }
            case "experience":
                if (!s(data, "experience").matches("\\d{1,2}") || Integer.parseInt(s(data, "experience")) > 50) {
                    return fail("从业年限应为0-50");
                }
                owner.addProperty("experience", s(data, "experience"));
                break;
            case "msg":
                owner.addProperty("display_msg", s(data, "display_msg"));
                owner.addProperty("shop_intro", s(data, "display_msg"));
                break;
            case "title":
                if (s(data, "display_title").trim().isEmpty()) return fail("展厅名字不能为空");
                owner.addProperty("display_title", s(data, "display_title").trim());
                break;
            default:
                return fail("参数错误");
        }
        return ok("修改成功", null);
    }
}
