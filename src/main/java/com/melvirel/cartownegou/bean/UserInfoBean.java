/*
 * Holds one user's profile as a flat set of String fields, filled and read through plain setters
 * and getters with no checks, conversion or derived values. Every field starts null and stays null
 * until its setter runs, so a reader cannot tell a value that was never supplied from one
 * explicitly set to null. Accessor names keep the underscores of the field names, such as
 * getCom_name, so tools that derive JavaBeans property names from accessors see names like
 * com_name rather than camel case. No method depends on another, and calls may come in any order.
 */
package com.melvirel.cartownegou.bean;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is then populated
 * field by field. It does not override equals, hashCode or toString, so two beans holding the same
 * values are still unequal under equals.
 */
public class UserInfoBean {
    /**
     * Each field is private and reachable only through its own accessor pair. A new field needs
     * both a getter and a setter, or it cannot be read or written from outside.
     */
    private String uid;
    private String pid;
    /**
     * Contact values such as this one are stored exactly as given, with no trimming, format check
     * or normalisation, so an empty string and null are both kept as they are.
     */
    private String user_mobile;
    private String address;
    /**
     * autologin, locked, lock_flg, open_flg and email_check are all Strings, so the class imposes
     * no true/false form, and callers must agree among themselves on the text used.
     */
    private String autologin;
    private String bindtephone;
    private String categories;
    private String agent_id;
    private String cat_name;
    private String cid;
    private String city;
    private String com_brand;
    private String com_ctphone;
    private String com_ctusername;
    private String com_job;
    private String com_qq;
    private String com_regtime;
    private String com_name;
    private String com_username;
    private String com_weixin;
    private String com_zhizhao;
    private String com_zhizhao1;
    private String district;
    private String email_check;
    private String erp;
    private String experience;
    /**
     * Stored as a String. A caller needing a number must parse it and handle null or non-numeric
     * text itself, since getGoods_num returns the raw value.
     */
    private String goods_num;
    private String handwith;
    private String id;
    private String invitation_code;
    private String last_ip;
    /**
     * Time values here and in reg_time, time, user_time and com_regtime are plain Strings with no
     * parsing. The bean neither checks nor fixes their format, so any ordering or comparison must
     * be done by the caller.
     */
    private String last_login_time;
    private String locked;
    private String login_phone;
    private String openid;
    private String portf;
    private String portz;
    private String province;
    private String rank_id;
    private String reg_time;
    private String role_id;
    private String session_id;
    private String time;
    private String term;
    /**
     * Stored and returned by reference with no masking, so anything holding this bean can read it
     * through getToken.
     */
    private String token;
    private String tx_ico;
    private String user_address;
    private String user_gender;
    private String user_intro;
    private String user_job;
    private String user_porttype;
    private String user_qq;
    private String user_renzhen;
    private String user_report;
    private String user_skype;
    private String user_time;
    private String user_weixin;
    private String rid;
    private String username;
    private String parent_id;
    private String sex;
    private String shop_intro;
    private String shop_user_renzhen;
    private String shop_men_imgs;
    private String user_card_img;

    /**
     * Accessors are not grouped by field, and a field's getter and setter may sit far apart;
     * address, for example, has its setter and its getter in separate runs further down.
     */
    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getUser_card_img() {
        return user_card_img;
    }

    public void setUser_card_img(String user_card_img) {
        this.user_card_img = user_card_img;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    /**
     * These five fields are declared after some methods. Java allows this, and they are still
     * default-initialised to null along with the rest when the object is created, so their
     * position has no effect on behaviour.
     */
    private String lock_flg;
    /**
     * map_x, map_y and map_zoom are Strings too, so any numeric use, such as turning a stored
     * "12.5" into a double, has to happen outside this class and must cope with null.
     */
    private String map_x;
    private String map_y;
    private String map_zoom;
    private String open_flg;

    public String getBindtephone() {
        return bindtephone;
    }

    public void setBindtephone(String bindtephone) {
        this.bindtephone = bindtephone;
    }

    public String getCom_brand() {
        return com_brand;
    }

    public void setCom_brand(String com_brand) {
        this.com_brand = com_brand;
    }

    public String getCom_ctphone() {
        return com_ctphone;
    }

    public void setCom_ctphone(String com_ctphone) {
        this.com_ctphone = com_ctphone;
    }

    public String getCom_ctusername() {
        return com_ctusername;
    }

    public void setCom_ctusername(String com_ctusername) {
        this.com_ctusername = com_ctusername;
    }

    public String getCom_job() {
        return com_job;
    }

    public void setCom_job(String com_job) {
        this.com_job = com_job;
    }

    public String getCom_qq() {
        return com_qq;
    }

    public void setCom_qq(String com_qq) {
        this.com_qq = com_qq;
    }

    public String getCom_regtime() {
        return com_regtime;
    }

    public void setCom_regtime(String com_regtime) {
        this.com_regtime = com_regtime;
    }

    public String getCom_username() {
        return com_username;
    }

    public void setCom_username(String com_username) {
        this.com_username = com_username;
    }

    public String getCom_weixin() {
        return com_weixin;
    }

    public void setCom_weixin(String com_weixin) {
        this.com_weixin = com_weixin;
    }

    public String getCom_zhizhao() {
        return com_zhizhao;
    }

    public void setCom_zhizhao(String com_zhizhao) {
        this.com_zhizhao = com_zhizhao;
    }

    public String getCom_zhizhao1() {
        return com_zhizhao1;
    }

    public void setCom_zhizhao1(String com_zhizhao1) {
        this.com_zhizhao1 = com_zhizhao1;
    }

    public String getErp() {
        return erp;
    }

    public void setErp(String erp) {
        this.erp = erp;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * lock_flg is a separate field from locked, and setting one does not change the other, so code
     * reading either must know which one its data source fills.
     */
    public String getLock_flg() {
        return lock_flg;
    }

    public void setLock_flg(String lock_flg) {
        this.lock_flg = lock_flg;
    }

    public String getMap_x() {
        return map_x;
    }

    public void setMap_x(String map_x) {
        this.map_x = map_x;
    }

    public String getMap_y() {
        return map_y;
    }

    public void setMap_y(String map_y) {
        this.map_y = map_y;
    }

    public String getMap_zoom() {
        return map_zoom;
    }

    public void setMap_zoom(String map_zoom) {
        this.map_zoom = map_zoom;
    }

    public String getOpen_flg() {
        return open_flg;
    }

    public void setOpen_flg(String open_flg) {
        this.open_flg = open_flg;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShop_intro() {
        return shop_intro;
    }

    public void setShop_intro(String shop_intro) {
        this.shop_intro = shop_intro;
    }

    public String getShop_men_imgs() {
        return shop_men_imgs;
    }

    public void setShop_men_imgs(String shop_men_imgs) {
        this.shop_men_imgs = shop_men_imgs;
    }

    public String getShop_user_renzhen() {
        return shop_user_renzhen;
    }

    public void setShop_user_renzhen(String shop_user_renzhen) {
        this.shop_user_renzhen = shop_user_renzhen;
    }

    /**
     * address and user_address are independent fields with separate accessors, and writing one
     * leaves the other unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutologin(String autologin) {
        this.autologin = autologin;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail_check(String email_check) {
        this.email_check = email_check;
    }


    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setHandwith(String handwith) {
        this.handwith = handwith;
    }

    /**
     * id, uid, pid, cid, rid and parent_id are separate fields. No setter copies its value into
     * another field, so each must be set from its own source.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setLogin_phone(String login_phone) {
        this.login_phone = login_phone;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPortf(String portf) {
        this.portf = portf;
    }

    public void setPortz(String portz) {
        this.portz = portz;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }


    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTx_ico(String tx_ico) {
        this.tx_ico = tx_ico;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * user_gender and sex are held apart and not kept in step, so a caller that sets only one gets
     * null from the other's getter.
     */
    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_porttype(String user_porttype) {
        this.user_porttype = user_porttype;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public void setUser_renzhen(String user_renzhen) {
        this.user_renzhen = user_renzhen;
    }

    public void setUser_report(String user_report) {
        this.user_report = user_report;
    }

    public void setUser_skype(String user_skype) {
        this.user_skype = user_skype;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    public void setUser_weixin(String user_weixin) {
        this.user_weixin = user_weixin;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * This run of getters mirrors the setters above one for one. Each returns exactly the last
     * value passed to the matching setter, or null if that setter was never called.
     */
    public String getAddress() {
        return address;
    }

    public String getAutologin() {
        return autologin;
    }

    public String getCategories() {
        return categories;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail_check() {
        return email_check;
    }

    public String getExperience() {
        return experience;
    }

    public String getHandwith() {
        return handwith;
    }

    public String getId() {
        return id;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getLocked() {
        return locked;
    }

    public String getLogin_phone() {
        return login_phone;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPortf() {
        return portf;
    }

    public String getPortz() {
        return portz;
    }

    public String getProvince() {
        return province;
    }

    public String getRank_id() {
        return rank_id;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getSession_id() {
        return session_id;
    }


    public String getTerm() {
        return term;
    }

    public String getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public String getTx_ico() {
        return tx_ico;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public String getUser_job() {
        return user_job;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_porttype() {
        return user_porttype;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public String getUser_renzhen() {
        return user_renzhen;
    }

    public String getUser_report() {
        return user_report;
    }

    public String getUser_skype() {
        return user_skype;
    }

    public String getUser_time() {
        return user_time;
    }

    public String getUser_weixin() {
        return user_weixin;
    }

    /**
     * username is distinct from com_username and com_ctusername, and each getter returns only its
     * own field.
     */
    public String getUsername() {
        return username;
    }
}
