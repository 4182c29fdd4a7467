// Stand-in for the app's backend server, written for this project (not the real server).
// Accounts: login, token refresh, SMS codes, registration, password recovery, shop opening,
// shop types, the area tree, user info, counters and certification.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;
import static server.Store.s;

public class AccountApi {

    static Store db() {
        return StubServer.db;
    }

    /** The SMS the phone received: the last code made for it, or null. */
    public static String sentCode(String phone) {
        Store db = db();
        synchronized (db) {
            JsonObject c = db.codes.get(phone);
            return c == null ? null : s(c, "code");
        }
    }

    /** A copy of a stored table (users, pwdRequests, ...), to read back what the app wrote. */
    public static JsonArray records(String table) {
        Store db = db();
        synchronized (db) {
            return db.arr(table).deepCopy();
        }
    }

    /** The bytes of an uploaded image by the path the server handed out ("./uploads/N.jpg"). */
    public static byte[] image(String path) {
        Store db = db();
        synchronized (db) {
            return db.images.get(path.substring(1));
        }
    }

    static void register() {
        route("/ajax/login", AccountApi::login);
        route("/ajax/retoken", AccountApi::retoken);
        route("/appuc/reg_code", r -> code(r, true));
        route("/appuc/forget_code", r -> code(r, false));
        route("/appuc/register", AccountApi::registerUser);
        route("/appuc/user_forgetpwd", AccountApi::resetPassword);
        route("/appuc/com_forgetpwd", AccountApi::companyReset);
        route("/appuc/reg_personal_business", AccountApi::openPersonal);
        route("/appuc/reg_company_business", AccountApi::openCompany);
        route("/mobile/ajax/get_shop_type", r -> ok(db().arr("shopTypes")));
        route("/mobile/ajax/ajax_get_cty", AccountApi::areaChildren);
        route("/ajaxb/get_user_info", AccountApi::userInfo);
        route("/ajaxb/change_user_info", AccountApi::changeUserInfo);
        route("/ajaxb/change_user_ico", AccountApi::changeIcon);
        route("/user/stats", AccountApi::stats);
        route("/mobile/newapp/authen", AccountApi::authen);
        route("/mobile/newapp/updateauthen", AccountApi::updateAuthen);
        route("/appuc/xy", r -> StubServer.Raw.html(agreement()));
    }

    /** username = a phone (person) or a company / child account name; password checked. */
    static Object login(StubServer.Req r) {
        String name = r.get("username");
        JsonObject u = db().userByPhone(name);
        if (u == null) u = db().userByComName(name);
        if (u == null) return fail("账号不存在");
        if (!s(u, "password").equals(r.raw("password"))) return fail("密码错误");
        String token = db().newToken(u);
        u.addProperty("last_login_time", String.valueOf(Store.now()));
        return ok("登录成功", db().userBean(u, token));
    }

    /** A valid token is swapped for a new one (the old one stops working). */
    static Object retoken(StubServer.Req r) {
        JsonObject u = db().userByToken(r.get("token"));
        if (u == null) return fail("token无效，请重新登录");
        db().tokens.remove(r.get("token"));
        JsonObject d = new JsonObject();
        d.addProperty("token", db().newToken(u));
        return ok(d);
    }

    /** reg_code refuses a registered phone; forget_code refuses an unknown one. */
    static Object code(StubServer.Req r, boolean forRegistration) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        boolean known = db().userByPhone(phone) != null;
        if (forRegistration && known) return fail("该手机号已注册");
        if (!forRegistration && !known) return fail("该手机号未注册");
        JsonObject d = new JsonObject();
        d.addProperty("code", String.format("%06d", db().rnd.nextInt(1000000)));
        d.addProperty("phone", phone);
        d.addProperty("term", "300");
        d.addProperty("time", Store.now());
        db().codes.put(phone, d);
        return ok("验证码已发送", d);
    }

    static Object registerUser(StubServer.Req r) {
        String phone = r.get("phone");
        String pwd = r.raw("pwd");
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        if (pwd.length() < 6) return fail("密码至少6位");
        if (db().userByPhone(phone) != null) return fail("该手机号已注册");
        JsonObject u = newAccount("1", "0");
        u.addProperty("uid", s(u, "id"));
        u.addProperty("username", phone);
        u.addProperty("user_mobile", phone);
        u.addProperty("login_phone", phone);
        u.addProperty("password", pwd);
        return ok("注册成功", null);
    }

    static Object resetPassword(StubServer.Req r) {
        JsonObject u = db().userByPhone(r.get("phone"));
        if (u == null) return fail("该手机号未注册");
        if (r.raw("pwd").length() < 6) return fail("密码至少6位");
        u.addProperty("password", r.raw("pwd"));
        return ok("密码修改成功", null);
    }

    /** A company asks for a password reset: the details must match; the request waits for review. */
    static Object companyReset(StubServer.Req r) {
        JsonObject u = db().userByComName(r.get("com_username"));
        if (u == null || Store.isChild(u)) return fail("商户账号不存在");
        if (!s(u, "com_name").equals(r.get("com_name"))) return fail("公司名称与账号不符");
        if (!s(u, "com_zhizhao").equals(r.get("com_zhizhao"))) return fail("营业执照号与账号不符");
        JsonObject req = new JsonObject();
        req.addProperty("id", db().nextId("pwdRequests"));
        req.addProperty("user", s(u, "id"));
        req.addProperty("time", Store.now());
        for (String k : new String[]{"com_zhizhao1", "handwith", "portz", "portf", "com_book"}) {
            req.addProperty(k, db().saveImage(r.raw(k)));
        }
        db().arr("pwdRequests").add(req);
        return ok("提交成功，请等待审核", null);
    }

    static Object openPersonal(StubServer.Req r) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        if (db().userByPhone(phone) != null) return fail("该手机号已注册");
        if (r.raw("password").length() < 6) return fail("密码至少6位");
        if (r.get("user_truename").isEmpty() || r.get("user_report").isEmpty()) return fail("请填写姓名和身份证号");
        JsonObject u = newAccount("2", "1");
        u.addProperty("uid", s(u, "id"));
        u.addProperty("password", r.raw("password"));
        u.addProperty("username", r.get("user_truename"));
        u.addProperty("user_mobile", phone);
        u.addProperty("login_phone", phone);
        u.addProperty("user_report", r.get("user_report"));
        u.addProperty("user_intro", r.get("user_intro"));
        u.addProperty("user_skype", r.get("user_skype"));
        u.addProperty("categories", r.get("shop_type").isEmpty() ? "22" : r.get("shop_type"));
        setArea(u, r.get("province"), r.get("city"), r.get("district"));
        u.addProperty("tx_ico", db().saveImage(r.raw("tx_ico")));
        u.addProperty("handwith", db().saveImage(r.raw("handwith")));
        u.addProperty("portz", db().saveImage(r.raw("portz")));
        u.addProperty("portf", db().saveImage(r.raw("portf")));
        u.add("show_pics", pics(r.raw("show_pics")));
        return ok("开通成功，请等待审核", null);
    }

    static Object openCompany(StubServer.Req r) {
        String name = r.get("com_username");
        if (!name.matches("[A-Za-z][A-Za-z0-9_]{5,}")) return fail("账号需以字母开头，至少6位");
        if (db().userByComName(name) != null) return fail("该账号已存在");
        if (r.raw("com_password").length() < 6) return fail("密码至少6位");
        if (r.get("com_name").isEmpty() || r.get("com_zhizhao").isEmpty()) return fail("请填写公司名称和营业执照号");
        JsonObject u = newAccount("5", "1");
        u.addProperty("uid", "0");
        u.addProperty("cid", s(u, "id"));
        u.addProperty("com_username", name);
        u.addProperty("password", r.raw("com_password"));
        u.addProperty("com_name", r.get("com_name"));
        u.addProperty("username", r.get("com_name"));
        u.addProperty("invitation_code", r.get("invitation_code"));
        u.addProperty("com_zhizhao", r.get("com_zhizhao"));
        u.addProperty("categories", r.get("shop_type"));
        u.addProperty("shop_intro", r.get("shop_intro"));
        u.addProperty("display_msg", r.get("shop_intro"));
        setArea(u, r.get("province"), r.get("city"), r.get("district"));
        u.addProperty("address", r.get("com_adress"));
        u.addProperty("com_ctusername", r.get("com_ctusername"));
        u.addProperty("com_ctphone", r.get("com_ctphone"));
        u.addProperty("tx_ico", db().saveImage(r.raw("mt_ico")));
        u.addProperty("com_zhizhao1", db().saveImage(r.raw("com_zhizhao1")));
        u.addProperty("handwith", db().saveImage(r.raw("handwith")));
        u.addProperty("portz", db().saveImage(r.raw("portz")));
        u.addProperty("portf", db().saveImage(r.raw("portf")));
        JsonArray shop = pics(r.raw("show_pics"));
        u.add("show_pics", shop);
        u.addProperty("shop_men_imgs", s(u, "tx_ico"));
        return ok("开通成功，请等待审核", null);
    }

    private static JsonObject newAccount(String rid, String roleId) {
        JsonObject u = new JsonObject();
        u.addProperty("id", db().nextId("users"));
        u.addProperty("rid", rid);
        u.addProperty("role_id", roleId);
        u.addProperty("uid", "0");
        u.addProperty("cid", "0");
        u.addProperty("pid", "0");
        u.addProperty("parent_id", "");
        u.addProperty("experience", "-1");
        u.addProperty("user_renzhen", "0");
        u.addProperty("reg_time", String.valueOf(Store.now()));
        db().arr("users").add(u);
        return u;
    }

    private static void setArea(JsonObject u, String province, String city, String district) {
        u.addProperty("province", province);
        u.addProperty("city", city);
        u.addProperty("district", district);
    }

    /** A JSON array string of (URL-encoded) data URIs or paths, stored as server paths. */
    static JsonArray pics(String json) {
        JsonArray out = new JsonArray();
        if (json.trim().isEmpty()) return out;
        JsonElement e;
        try {
            e = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            String one = db().saveImage(json);
            if (!one.isEmpty()) out.add(one);
            return out;
        }
        if (!e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            String p = db().saveImage(x.getAsString());
            if (!p.isEmpty()) out.add(p);
        }
        return out;
    }

    /**
     * The area picker. Parameter parent_id (also accepted: pid, id): "", "0" or "1" lists the
     * provinces; a province id lists its cities; a city id lists its districts. Items:
     * {area_id, area_name, id, name, parent_id, type (1 province, 2 city, 3 district)}.
     */
    static Object areaChildren(StubServer.Req r) {
        String pid = r.get("parent_id");
        if (pid.isEmpty()) pid = r.get("pid");
        if (pid.isEmpty()) pid = r.get("id");
        if (pid.isEmpty() || "0".equals(pid)) pid = "1";
        JsonArray out = new JsonArray();
        for (String id : db().areas.keySet()) {
            if (!db().areaParent(id).equals(pid)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("area_id", id);
            o.addProperty("area_name", db().areaName(id));
            o.addProperty("id", id);
            o.addProperty("name", db().areaName(id));
            o.addProperty("parent_id", pid);
            JsonObject a = db().areas.get(id);
            o.addProperty("type", a.has("cities") ? "1" : a.has("d") ? "2" : "3");
            out.add(o);
        }
        if (out.size() == 0) return fail("没有下级地区");
        return ok(out);
    }

    /** The account of a token+ucid call; null when the token is not that account's. */
    static JsonObject tokenUser(StubServer.Req r) {
        JsonObject u = db().userByToken(r.get("token"));
        if (u == null) return null;
        if (!r.get("ucid").isEmpty() && !r.get("ucid").equals(s(u, "id"))) return null;
        return u;
    }

    static Object userInfo(StubServer.Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) return fail("登录已过期，请重新登录");
        JsonObject o = db().userBean(u, null);
        o.addProperty("province", db().areaName(s(u, "province")));
        o.addProperty("city", db().areaName(s(u, "city")));
        o.addProperty("district", db().areaName(s(u, "district")));
        String sex = s(u, "sex");
        o.addProperty("sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
        return ok(o);
    }

    /** One of: username | address | province+city+area | sex ("0" 男, "1" 女). */
    static Object changeUserInfo(StubServer.Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) return fail("登录已过期，请重新登录");
        if (r.has("username")) {
            if (r.get("username").isEmpty()) return fail("名字不能为空");
            u.addProperty(Store.isCompany(u) ? "com_ctusername" : "username", r.get("username"));
        } else if (r.has("address")) {
            u.addProperty("address", r.get("address"));
        } else if (r.has("province")) {
            if (db().areas.get(r.get("province")) == null) return fail("地区不存在");
            setArea(u, r.get("province"), r.get("city"), r.get("area"));
        } else if (r.has("sex")) {
            if (!r.get("sex").matches("[01]")) return fail("性别不正确");
            u.addProperty("sex", r.get("sex"));
        } else {
            return fail("没有要修改的内容");
        }
        return ok("修改成功", null);
    }

    static Object changeIcon(StubServer.Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) return fail("登录已过期，请重新登录");
        String path = db().saveImage(r.raw("userico"));
        if (path.isEmpty()) return fail("图片格式不正确");
        u.addProperty("tx_ico", path);
        JsonObject d = new JsonObject();
        d.addProperty("tx_ico", path);
        return ok("头像上传成功", d);
    }

    /** Counters of the My tab: favourites, followed showrooms, browse history. */
    static Object stats(StubServer.Req r) {
        JsonObject u = db().user(r.get("ucid"));
        if (u == null) return fail("用户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("favs", String.valueOf(CarApi.userCars(db(), "favs", s(u, "id")).size()));
        d.addProperty("follows", String.valueOf(ShowroomApi.follows(db(), u).size()));
        d.addProperty("historys", String.valueOf(CarApi.userCars(db(), "browses", s(u, "id")).size()));
        return ok(d);
    }

    /** Certification data of the account named by user_id/com_id/pid (user_address = the region). */
    static Object authen(StubServer.Req r) {
        JsonObject u = db().account(r.get("user_id"), r.get("com_id"), r.get("pid"));
        if (u == null) return fail("用户不存在");
        JsonObject o = db().userBean(u, null);
        o.addProperty("user_address", db().regionText(u));
        if (Store.isChild(u)) {
            JsonObject main = db().main(u);
            if (s(u, "com_name").isEmpty()) o.addProperty("com_name", s(main, "com_name"));
            if (s(u, "address").isEmpty()) o.addProperty("address", db().regionText(main) + s(main, "address"));
        }
        return ok(o);
    }

    /** Person: user_weixin, user_qq, user_address (detail address), user_skype, user_msn (shop type),
     *  user_job, user_namecar (card image); company: address, ctusername, ctphone, qq, weixin;
     *  child: qq, weixin. Optional province/city/area ids for all. */
    static Object updateAuthen(StubServer.Req r) {
        JsonObject u = db().account(r.get("user_id"), r.get("com_id"), r.get("pid"));
        if (u == null) return fail("用户不存在");
        if (!r.get("province").isEmpty()) {
            if (db().areas.get(r.get("province")) == null) return fail("地区不存在");
            setArea(u, r.get("province"), r.get("city"), r.get("area"));
        }
        if (Store.isChild(u)) {
            u.addProperty("com_qq", r.get("qq"));
            u.addProperty("com_weixin", r.get("weixin"));
        } else if (Store.isCompany(u)) {
            copy(r, u, "address", "address");
            copy(r, u, "ctusername", "com_ctusername");
            copy(r, u, "ctphone", "com_ctphone");
            copy(r, u, "qq", "com_qq");
            copy(r, u, "weixin", "com_weixin");
        } else {
            copy(r, u, "user_weixin", "user_weixin");
            copy(r, u, "user_qq", "user_qq");
            copy(r, u, "user_address", "address");
            copy(r, u, "user_skype", "user_skype");
            copy(r, u, "user_msn", "categories");
            copy(r, u, "user_job", "user_job");
            if (r.has("user_namecar")) {
                String p = db().saveImage(r.raw("user_namecar"));
                if (!p.isEmpty()) u.addProperty("user_card_img", p);
            }
        }
        return ok("更新成功", null);
    }

    private static void copy(StubServer.Req r, JsonObject u, String param, String field) {
        if (r.has(param)) u.addProperty(field, r.get(param));
    }

    static String agreement() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>用户注册协议</h3>"
                + "<p>一、用户注册成功后即可发布和浏览车源信息，请妥善保管账号和密码。</p>"
                + "<p>二、用户发布的车源、活动和交车信息须真实有效，不得发布虚假或违法内容。</p>"
                + "<p>三、商户开通展厅需提交真实的身份或营业执照信息，平台审核后开通相应服务。</p>"
                + "<p>四、平台仅提供信息发布服务，交易由买卖双方自行协商完成。</p>"
                + "<p>五、用户违反本协议的，平台有权删除相关信息并停止提供服务。</p>"
                + "</body></html>";
    }
}
