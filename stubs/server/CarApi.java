// Stand-in for the app's backend server, written for this project (not the real server).
// Cars: car types, brands, series, models, the car list with its filters, car details,
// favourites, help-sell, browse/collect lists, banners, special prices, cities, position, shops.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;
import static server.Store.s;

class CarApi {

    static Store db() {
        return StubServer.db;
    }

    static void register() {
        route("/mobile/ajax/cartypelist", r -> ok(db().arr("carTypes")));
        route("/mobile/ajax/brandlist", CarApi::brandList);
        route("/mobile/ajax/categorylist", CarApi::categoryList);
        route("/mobile/ajax/catmodellist", CarApi::modelList);
        route("/mobile/ajax/carlist", CarApi::carList);
        route("/mobile/appuc/carinfo", CarApi::carInfo);
        route("/appuc/change_displaycar_fav", CarApi::favourite);
        route("/appuc/copy_displaycar_car", CarApi::helpSell);
        route("/collect/lists", r -> userList(r, "favs"));
        route("/browse/lists", r -> userList(r, "browses"));
        route("/browse/del", CarApi::clearBrowse);
        route("/ajax/index_banner", r -> ok(db().arr("banners")));
        route("/ajax/special_price", CarApi::specialPrice);
        route("/mobile/ajax/get_allcity", CarApi::allCities);
        route("/appuc/get_position", CarApi::position);
        route("/mobile/appuc/ajax_s_search", CarApi::findShop);
    }

    // ---- records ----

    /** Fills the fields a car derives from its model, owner and prices (seed load, add, update). */
    static void normalize(Store db, JsonObject car) {
        JsonObject model = db.models.get(s(car, "mid"));
        JsonObject ser = db.seriesOf(s(car, "mid"));
        if (ser != null) {
            car.addProperty("cid", s(ser, "id"));
            JsonObject brand = db.brandOfSeries(s(ser, "id"));
            car.addProperty("brand_id", s(brand, "id"));
            if (s(car, "cat_name").isEmpty()) car.addProperty("cat_name", s(ser, "name") + " " + s(model, "name"));
        }
        // whole yuan: the app parses price_gzs with Integer.parseInt
        for (String k : new String[]{"price_gzs", "price_spf", "price_zhx", "price_other", "yhprice"}) {
            String v = s(car, k);
            car.addProperty(k, v.matches("-?\\d+(\\.\\d+)?") ? String.valueOf(Math.round(Double.parseDouble(v))) : "0");
        }
        if (s(car, "price_zdj").isEmpty()) car.addProperty("price_zdj", s(model, "price"));
        if (s(car, "sysprice").isEmpty()) {
            long all = 0;
            for (String k : new String[]{"price_zdj", "price_gzs", "price_spf", "price_zhx", "price_other"}) all += Store.num(car, k);
            car.addProperty("sysprice", String.valueOf(all));
        }
        if (s(car, "allprice").isEmpty()) {
            car.addProperty("allprice", String.valueOf(Store.num(car, "sysprice") - Store.num(car, "yhprice")));
        }
        if (s(car, "standard").isEmpty()) car.addProperty("standard", "0");
        if (s(car, "area_id").isEmpty()) {
            JsonObject owner = db.hallByKey(Store.hallKeyOf(car));
            car.addProperty("area_id", s(owner, "city"));
        }
        if (!car.has("pic") || !car.get("pic").isJsonArray()) car.add("pic", new JsonArray());
        if (s(car, "updatetime").isEmpty()) car.addProperty("updatetime", s(car, "addtime"));
    }

    /** Yuan to 万 for the lists ("758800" -> "75.88"). */
    static String wan(String yuan) {
        try {
            return new BigDecimal(yuan).divide(new BigDecimal(10000), 2, java.math.RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** A list row (the app's CarDataEntity): prices allprice/price_zdj in 万, the others in 元. */
    static JsonObject carRow(Store db, JsonObject car, boolean picAsString) {
        JsonObject o = Store.pick(car, "id", "cat_name", "mid", "brand_id", "type_id", "car_inside_color",
                "car_outside_color", "user_id", "com_id", "yhprice", "price_gzs", "price_spf", "price_zhx",
                "price_other", "addtime", "standard");
        JsonObject brand = db.brands.get(s(car, "brand_id"));
        o.addProperty("brand_logo", s(brand, "logo"));
        o.addProperty("brand_name", s(brand, "name"));
        o.addProperty("allprice", wan(s(car, "allprice")));
        o.addProperty("price_zdj", wan(s(car, "price_zdj")));
        o.addProperty("type_name", db.typeName(s(car, "type_id")));
        o.addProperty("updatetime", Store.fmt(Store.num(car, "updatetime"), "yyyy-MM-dd"));
        o.addProperty("city", db.cityShort(s(car, "area_id")));
        JsonArray pics = Store.strings(car, "pic");
        o.addProperty("haspic", pics.size() > 0 ? "1" : "0");
        if (picAsString) {
            o.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        } else {
            o.add("pic", pics.deepCopy());
        }
        JsonObject owner = db.hallByKey(Store.hallKeyOf(car));
        o.addProperty("shopname", owner == null ? "" : Store.hallName(owner));
        o.addProperty("shoplogo", s(owner, "tx_ico"));
        return o;
    }

    static JsonArray rows(Store db, List<JsonObject> cars, boolean picAsString) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cars) a.add(carRow(db, c, picAsString));
        return a;
    }

    // ---- brands, series, models ----

    static boolean hasType(JsonObject brand, String type) {
        if (type.isEmpty() || "0".equals(type)) return true;
        for (JsonElement t : Store.strings(brand, "types")) {
            if (t.getAsString().equals(type)) return true;
        }
        return false;
    }

    static JsonObject brandItem(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("brand_id", s(b, "id"));
        o.addProperty("brand_name", s(b, "name"));
        o.addProperty("brand_logo", s(b, "logo"));
        return o;
    }

    /** Brands A..Z (+ hot) offered in a car-source type: param type_id, or type (CarFragment). */
    static Object brandList(StubServer.Req r) {
        String type = r.get("type_id").isEmpty() ? r.get("type") : r.get("type_id");
        Map<String, JsonArray> letters = new java.util.TreeMap<>();
        JsonArray hot = new JsonArray();
        for (JsonObject b : db().brands.values()) {
            if (!hasType(b, type)) continue;
            letters.computeIfAbsent(s(b, "py").toUpperCase(Locale.ROOT), k -> new JsonArray()).add(brandItem(b));
            if ("1".equals(s(b, "hot"))) hot.add(brandItem(b));
        }
        if (letters.isEmpty()) return fail("暂无品牌");
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonArray> e : letters.entrySet()) d.add(e.getKey(), e.getValue());
        d.add("hot", hot);
        return ok(d);
    }

    /** Series of a brand, grouped: [{name, list:[{cat_id, cat_name, brand_id, brand_name}]}]. */
    static Object categoryList(StubServer.Req r) {
        JsonObject brand = db().brands.get(r.get("brand_id"));
        if (brand == null) return fail("品牌不存在");
        if (!hasType(brand, r.get("type_id"))) return fail("该车源类型下暂无车系");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : brand.getAsJsonArray("series")) {
            JsonObject se = e.getAsJsonObject();
            JsonObject it = new JsonObject();
            it.addProperty("cat_id", s(se, "id"));
            it.addProperty("cat_name", s(se, "name"));
            it.addProperty("brand_id", s(brand, "id"));
            it.addProperty("brand_name", s(brand, "name"));
            it.addProperty("brand_logo", s(brand, "logo"));
            groups.computeIfAbsent(s(se, "g"), k -> new JsonArray()).add(it);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.add("list", g.getValue());
            out.add(o);
        }
        return ok(out);
    }

    /** Models of a series (type_id, category_id), grouped by model year: [{name, list:[model]}]. */
    static Object modelList(StubServer.Req r) {
        JsonObject ser = db().series.get(r.get("category_id"));
        if (ser == null) return fail("车系不存在");
        JsonObject brand = db().brandOfSeries(s(ser, "id"));
        String type = r.get("type_id");
        Map<String, JsonArray> years = new LinkedHashMap<>();
        for (JsonElement e : ser.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("name_id", s(m, "id"));
            o.addProperty("name", s(ser, "name") + " " + s(m, "name"));
            o.addProperty("cat_id", s(ser, "id"));
            o.addProperty("cat_name", s(ser, "name"));
            o.addProperty("brand_id", s(brand, "id"));
            o.addProperty("brand_name", s(brand, "name"));
            o.addProperty("brand_logo", s(brand, "logo"));
            o.addProperty("type_id", "0".equals(type) ? "" : type);
            o.addProperty("type_name", db().typeName(type));
            o.addProperty("price", s(m, "price"));
            years.computeIfAbsent(s(m, "name").split(" ")[0], k -> new JsonArray()).add(o);
        }
        if (years.isEmpty()) return fail("暂无车型");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> y : years.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("name", y.getKey());
            g.add("list", y.getValue());
            out.add(g);
        }
        return ok(out);
    }

    // ---- car list ----

    static boolean contains(String hay, String needle) {
        return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** Whether a car passes the carlist filters of the request. */
    static boolean matches(StubServer.Req r, JsonObject car) {
        Store db = db();
        if (!r.id("tid").isEmpty() && !r.get("tid").equals(s(car, "type_id"))) return false;
        if (!r.id("bid").isEmpty() && !r.get("bid").equals(s(car, "brand_id"))) return false;
        if (!r.id("cid").isEmpty() && !r.get("cid").equals(s(car, "cid"))) return false;
        if (!r.id("mid").isEmpty() && !r.get("mid").equals(s(car, "mid"))) return false;
        if (!r.get("in_color").isEmpty() && !r.get("in_color").equals(s(car, "car_inside_color"))) return false;
        if (!r.get("out_color").isEmpty() && !r.get("out_color").equals(s(car, "car_outside_color"))) return false;
        if (!r.get("kindCar").isEmpty()) {
            JsonObject ser = db.series.get(s(car, "cid"));
            if (!r.get("kindCar").equals(s(ser, "kind"))) return false;
        }
        if (!db.inArea(r.get("area_id"), s(car, "area_id"))) return false;
        double price = Store.dbl(car, "allprice") / 10000;
        try {
            if (!r.get("min_price").isEmpty() && price < Double.parseDouble(r.get("min_price"))) return false;
            if (!r.get("max_price").isEmpty() && Double.parseDouble(r.get("max_price")) < 300
                    && price > Double.parseDouble(r.get("max_price"))) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        String kw = r.get("keyword");
        if (!kw.isEmpty()) {
            JsonObject brand = db.brands.get(s(car, "brand_id"));
            JsonObject ser = db.series.get(s(car, "cid"));
            if (!contains(s(car, "cat_name") + " " + s(brand, "name") + " " + s(ser, "name"), kw)) return false;
        }
        return true;
    }

    /** order (a numeric field, e.g. allprice) with sort_type asc|desc; default newest first. */
    static void sort(StubServer.Req r, List<JsonObject> cars) {
        String order = r.get("order");
        if (order.isEmpty()) {
            Store.newestFirst(cars, "updatetime");
            return;
        }
        final boolean asc = "asc".equalsIgnoreCase(r.get("sort_type"));
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> Store.dbl(o, order));
        if (!asc) c = c.reversed();
        cars.sort(c.thenComparing((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id"))));
    }

    static Object carList(StubServer.Req r) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : db().list("cars")) {
            if (matches(r, c)) cars.add(c);
        }
        if ("count".equals(r.get("type"))) return ok(String.valueOf(cars.size()));
        sort(r, cars);
        List<JsonObject> pg = Store.page(cars, r.get("id"), r.num("limit", 10));
        if (pg.isEmpty()) return fail(r.get("id").isEmpty() ? "暂无符合条件的车辆" : "没有更多了");
        return ok(rows(db(), pg, false));
    }

    // ---- details, favourites, browse history ----

    static JsonObject favOf(Store db, String table, String userId, String carId) {
        for (JsonObject f : db.list(table)) {
            if (s(f, "u").equals(userId) && s(f, "car").equals(carId)) return f;
        }
        return null;
    }

    /** The car detail (prices in 元); with a token it records a browse entry and says fav 0/1. */
    static Object carInfo(StubServer.Req r) {
        Store db = db();
        JsonObject car = db.byId("cars", r.get("id"));
        if (car == null) return fail("车辆不存在或已下架");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : car.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        JsonObject brand = db.brands.get(s(car, "brand_id"));
        o.addProperty("brand_name", s(brand, "name"));
        o.addProperty("brand_logo", s(brand, "logo"));
        o.addProperty("type_name", db.typeName(s(car, "type_id")));
        o.addProperty("city_name", db.cityShort(s(car, "area_id")));
        JsonObject owner = db.hallByKey(Store.hallKeyOf(car));
        if (owner != null) {
            JsonObject card = db.userCard(owner);
            o.addProperty("username", Store.hallName(owner));
            o.addProperty("tx_ico", s(card, "tx_ico"));
            o.addProperty("experience", s(card, "experience"));
            o.addProperty("jccount", s(card, "count"));
            o.addProperty("user_mobile", s(owner, "user_mobile"));
            o.addProperty("com_ctphone", s(owner, "com_ctphone"));
            o.addProperty("com_ctusername", s(owner, "com_ctusername"));
            o.addProperty("categories", s(owner, "categories"));
            o.addProperty("province", s(owner, "province"));
            o.addProperty("city", s(owner, "city"));
            o.addProperty("district", s(owner, "district"));
            o.addProperty("address", s(owner, "address"));
        }
        int fav = 0;
        JsonObject viewer = db.userByToken(r.get("token"));
        if (viewer != null) {
            String uid = s(viewer, "id");
            fav = favOf(db, "favs", uid, s(car, "id")) != null ? 1 : 0;
            JsonObject b = favOf(db, "browses", uid, s(car, "id"));
            if (b == null) {
                b = new JsonObject();
                b.addProperty("u", uid);
                b.addProperty("car", s(car, "id"));
                db.arr("browses").add(b);
            }
            b.addProperty("t", Store.now());
        }
        o.addProperty("fav", fav);
        return ok(o);
    }

    /** method 1 adds the car to the token user's favourites, 0 removes it. */
    static Object favourite(StubServer.Req r) {
        Store db = db();
        JsonObject u = db.userByToken(r.get("token"));
        if (u == null) return fail("请先登录");
        JsonObject car = db.byId("cars", r.get("id"));
        if (car == null) return fail("车辆不存在或已下架");
        JsonObject f = favOf(db, "favs", s(u, "id"), s(car, "id"));
        if ("1".equals(r.get("method"))) {
            if (f == null) {
                f = new JsonObject();
                f.addProperty("u", s(u, "id"));
                f.addProperty("car", s(car, "id"));
                db.arr("favs").add(f);
            }
            f.addProperty("t", Store.now());
            return ok("收藏成功", null);
        }
        if ("0".equals(r.get("method"))) {
            if (f != null) db.remove("favs", f);
            return ok("已取消收藏", null);
        }
        return fail("参数错误");
    }

    /** Copies a car into a showroom (help-sell and one-click copy); null when it is already there. */
    static JsonObject copyCar(Store db, JsonObject car, JsonObject to) {
        String key = Store.hallKey(to);
        if (Store.hallKeyOf(car).equals(key)) return null;
        String origin = s(car, "copy_of").isEmpty() ? s(car, "id") : s(car, "copy_of");
        for (JsonObject c : db.list("cars")) {
            if (Store.hallKeyOf(c).equals(key) && s(c, "copy_of").equals(origin)) return null;
        }
        JsonObject c = car.deepCopy();
        c.addProperty("id", db.nextId("cars"));
        c.addProperty("copy_of", origin);
        c.addProperty("user_id", Store.isCompany(to) ? "0" : s(to, "uid"));
        c.addProperty("com_id", Store.isCompany(to) ? s(to, "cid") : "0");
        c.addProperty("parent_id", "0");
        c.addProperty("area_id", s(to, "city"));
        c.addProperty("addtime", String.valueOf(Store.now()));
        c.addProperty("updatetime", String.valueOf(Store.now()));
        db.arr("cars").add(c);
        return c;
    }

    static Object helpSell(StubServer.Req r) {
        Store db = db();
        JsonObject u = db.userByToken(r.get("token"));
        if (u == null) return fail("请先登录");
        JsonObject car = db.byId("cars", r.get("id"));
        if (car == null) return fail("车辆不存在或已下架");
        JsonObject to = db.main(u);
        if (Store.hallKeyOf(car).equals(Store.hallKey(to))) return fail("这是您自己的展车");
        return copyCar(db, car, to) == null ? fail("该车已在您的展厅中") : ok("上架成功", null);
    }

    /** Cars of an account's favourites or browse history, newest entry first (missing cars skipped). */
    static List<JsonObject> userCars(Store db, String table, String userId) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject f : db.list(table)) {
            if (s(f, "u").equals(userId)) entries.add(f);
        }
        entries.sort((a, b) -> Long.compare(Store.num(b, "t"), Store.num(a, "t")));
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject f : entries) {
            JsonObject c = db.byId("cars", s(f, "car"));
            if (c != null) cars.add(c);
        }
        return cars;
    }

    static Object userList(StubServer.Req r, String table) {
        JsonObject u = db().user(r.get("ucid"));
        if (u == null) return fail("用户不存在");
        List<JsonObject> cars = userCars(db(), table, s(u, "id"));
        if (cars.isEmpty()) return fail("favs".equals(table) ? "暂无收藏" : "暂无浏览记录");
        return ok(rows(db(), cars, false));
    }

    static Object clearBrowse(StubServer.Req r) {
        JsonObject u = db().user(r.get("ucid"));
        if (u == null) return fail("用户不存在");
        for (JsonObject f : db().list("browses")) {
            if (s(f, "u").equals(s(u, "id"))) db().remove("browses", f);
        }
        return ok("清空成功", null);
    }

    // ---- home page ----

    /** Three series slots (seed "specials"): price = the lowest car price in stock, in 元. */
    static Object specialPrice(StubServer.Req r) {
        Store db = db();
        JsonObject spec = db.db.getAsJsonObject("specials");
        if (spec == null) return fail("暂无特价");
        JsonObject d = new JsonObject();
        for (String slot : new String[]{"left", "rtop", "rbottom"}) {
            JsonObject ser = db.series.get(s(spec, slot));
            if (ser == null) return fail("暂无特价");
            JsonObject brand = db.brandOfSeries(s(ser, "id"));
            long min = Long.MAX_VALUE;
            String pic = s(ser, "pic");
            for (JsonObject c : db.list("cars")) {
                if (s(c, "cid").equals(s(ser, "id")) && Store.num(c, "allprice") < min) {
                    min = Store.num(c, "allprice");
                    if (pic.isEmpty() && Store.strings(c, "pic").size() > 0) pic = Store.strings(c, "pic").get(0).getAsString();
                }
            }
            if (min == Long.MAX_VALUE) {
                for (JsonElement m : ser.getAsJsonArray("models")) min = Math.min(min, Store.num(m.getAsJsonObject(), "price"));
            }
            JsonObject it = new JsonObject();
            it.addProperty("cid", Integer.parseInt(s(ser, "id")));
            it.addProperty("name", s(ser, "name"));
            it.addProperty("price", String.valueOf(min));
            it.addProperty("pic", pic.isEmpty() ? s(brand, "logo") : pic);
            it.addProperty("bid", s(brand, "id"));
            it.addProperty("bname", s(brand, "name"));
            d.add(slot, it);
        }
        return ok(d);
    }

    /** Cities A..Z by pinyin initial, plus hot cities (全国 = "0" first). Names without "市". */
    static Object allCities(StubServer.Req r) {
        Store db = db();
        Map<String, JsonArray> letters = new java.util.TreeMap<>();
        JsonArray hot = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("area_id", "0");
        all.addProperty("area_name", "全国");
        hot.add(all);
        for (JsonElement p : db.arr("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject co = c.getAsJsonObject();
                JsonObject it = new JsonObject();
                it.addProperty("area_id", s(co, "id"));
                it.addProperty("area_name", db.cityShort(s(co, "id")));
                letters.computeIfAbsent(s(co, "py").toUpperCase(Locale.ROOT), k -> new JsonArray()).add(it);
                if ("1".equals(s(co, "hot"))) hot.add(it.deepCopy());
            }
        }
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonArray> e : letters.entrySet()) d.add(e.getKey(), e.getValue());
        d.add("hot", hot);
        return ok(d);
    }

    /** cityname ("广州") -> {area_id, area_name}; status 0 for an unknown city. */
    static Object position(StubServer.Req r) {
        String id = db().cityByName(r.get("cityname"));
        if (id.isEmpty()) return fail("该城市暂未开通");
        JsonObject d = new JsonObject();
        d.addProperty("area_id", id);
        d.addProperty("area_name", db().cityShort(id));
        return ok(d);
    }

    /** Showrooms by keyword and area, 10 per page (page from 1); atten = the token user follows it. */
    static Object findShop(StubServer.Req r) {
        Store db = db();
        JsonObject viewer = db.userByToken(r.get("token"));
        String kw = r.get("keyword");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject u : db.list("users")) {
            if (!"1".equals(s(u, "role_id")) || Store.isChild(u)) continue;
            if (!db.inArea(r.get("area_id"), s(u, "city"))) continue;
            String text = Store.hallTitle(u) + " " + Store.hallName(u) + " " + s(u, "username") + " " + s(u, "com_name")
                    + " " + db.regionText(u) + s(u, "address");
            if (!kw.isEmpty() && !contains(text, kw)) continue;
            shops.add(u);
        }
        final Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject u : shops) counts.put(s(u, "id"), db.countIn("cars", Store.hallKey(u), false));
        shops.sort((a, b) -> {
            int c = Integer.compare(counts.get(s(b, "id")), counts.get(s(a, "id")));
            return c != 0 ? c : Long.compare(Store.num(a, "id"), Store.num(b, "id"));
        });
        int page = Math.max(1, r.num("page", 1));
        int from = (page - 1) * 10;
        if (from >= shops.size()) return fail(page == 1 ? "没有找到相关商家" : "没有更多了");
        JsonArray out = new JsonArray();
        for (JsonObject u : shops.subList(from, Math.min(shops.size(), from + 10))) {
            JsonObject o = ShowroomApi.shopRow(db, u);
            boolean atten = viewer != null && ShowroomApi.follows(db, viewer).contains(Store.hallKey(u));
            o.addProperty("atten", atten ? "1" : "0");
            out.add(o);
        }
        return ok(out);
    }
}
