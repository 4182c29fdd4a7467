/*
 * Carries one response envelope: an integer status, an info string and a nested Detail record,
 * each stored and returned unchanged through plain accessors with no validation or conversion.
 * Detail is a flat record of mostly String fields whose names span vehicle, price, account,
 * company and shop attributes, plus a list of strings in pic and an int in fav. Detail implements
 * Parcelable. writeToParcel flattens its fields in one fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods must always
 * change together. The outer envelope itself is not Parcelable, so only the nested record can be
 * passed through a Parcel.
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The envelope declares no constructor, so Java supplies a public no-argument one. Each of its
 * three fields starts at its default value until a setter runs: data is null, info is null and
 * status is 0. Nothing here ties status to data, so a caller that reads getData() must handle null
 * whenever data was never set, whatever status holds.
 */
public class CarDetailBean {

    /**
     * The nested record is held by reference. The Detail passed to setData and the one later
     * returned by getData are the same object, so changes made through either reference are seen
     * by both.
     */
    private Detail data;
    /**
     * Free-form text kept beside the status; no method in this class reads or interprets it.
     */
    private String info;
    /**
     * Stays 0 until setStatus is called, so a default-constructed envelope cannot be told apart
     * from one that was explicitly given status 0.
     */
    private int status;

    /**
     * Replaces the reference outright; passing null clears the record, and later getData calls
     * then return null.
     */
    public void setData(Detail data) {
        this.data = data;
    }

    /**
     * Stores the text as given, null included; the only code here that reads it back is getInfo.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored reference, not a copy. A caller that needs to hand the record to another
     * component can parcel this Detail, because Detail is Parcelable while this envelope is not.
     */
    public Detail getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns the raw int. The envelope defines no constant or check for which values mean
     * success, so that interpretation belongs to the caller.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Declares just the Parcel constructor, so Java adds no no-argument constructor. Code in this
     * package or in a subclass can call it directly; elsewhere, new instances come from CREATOR.
     * Every field other than fav is a reference that defaults to null. Nothing in the class trims,
     * parses or checks the strings, so numeric-looking values such as prices or map coordinates
     * reach callers as raw text.
     */
    public static class Detail implements Parcelable{
        /**
         * Fields are declared in the same sequence in which writeToParcel writes them and the
         * Parcel constructor reads them. Keeping that sequence makes it easier to check the two
         * methods against each other when a field is added.
         */
        private String id;
        private String cat_name;
        private String mid;
        private String brand_id;
        private String type_id;
        private String car_outside_color;
        private String car_inside_color;
        private String standard;
        private String car_configure;
        private String remark;
        /**
         * The only list-valued field. It is parceled with writeStringList and rebuilt with
         * createStringArrayList. A null list stays null after a round trip. A non-null list comes
         * back as a new ArrayList with the same elements in the same order, even if the original
         * was another List type.
         */
        private List<String> pic;
        /**
         * Price values are text, not numbers. Any arithmetic, such as summing them, must parse
         * them first and decide what to do with null, empty or non-numeric strings, because this
         * class accepts whatever the setter or the parcel supplies.
         */
        private String price_zdj;
        private String price_gzs;
        private String price_spf;
        private String price_zhx;
        private String price_other;
        private String price_other_msg;
        /**
         * sysprice, yhprice and allprice are separate stored strings. The class never derives one
         * from the others or from the price_ fields above, so if they disagree, callers see each
         * value exactly as it was given.
         */
        private String sysprice;
        private String yhprice;
        private String allprice;
        /**
         * From here down to jccount, the record also carries account, contact, company and shop
         * values. Each one is written and read as a String in the declared order, and any of them
         * may be null.
         */
        private String user_id;
        private String com_id;
        private String parent_id;
        private String addtime;
        private String updatetime;
        private String login_phone;
        private String user_passwd;
        private String user_question;
        private String user_answer;
        private String reg_time;
        private String last_login_time;
        private String last_ip;
        private String session_id;
        private String email_check;
        private String email_check_code;
        private String forgot_check_code;
        private String rank_id;
        private String locked;
        private String username;
        private String tx_ico;
        private String user_gender;
        private String user_mobile;
        private String user_telphone;
        private String province;
        private String city;
        private String district;
        private String address;
        private String user_job;
        private String user_card_img;
        private String user_qq;
        private String user_weixin;
        private String categories;
        private String user_skype;
        private String user_porttype;
        private String user_report;
        private String portz;
        private String portf;
        private String user_savegold;
        private String user_renzhen;
        private String user_intro;
        private String role_id;
        private String user_renzhen_type;
        private String handwith;
        private String show_pics;
        private String autologin;
        private String user_time;
        private String invitation_code;
        private String openid;
        private String experience;
        private String agent_id;
        private String com_username;
        private String com_password;
        private String com_zhizhao;
        private String com_ctusername;
        private String com_ctphone;
        private String com_zhizhao1;
        private String com_zhizhao2;
        private String com_regtime;
        private String com_qq;
        private String com_weixin;
        private String com_renzhen;
        private String com_job;
        private String pid;
        private String master_name;
        private String master_lev;
        private String com_brand;
        private String erp;
        private String bindtephone;
        private String shop_intro;
        private String shop_creat_time;
        private String goods_num;
        private String open_flg;
        private String lock_flg;
        /**
         * Map position and zoom are kept as strings. A map view has to parse them into numbers,
         * and that parsing must cope with null or empty values.
         */
        private String map_x;
        private String map_y;
        private String map_zoom;
        private String shop_domain;
        private String shop_men_imgs;
        private String shop_user_renzhen;
        /**
         * type_name, brand_name and brand_logo sit beside type_id and brand_id as independent
         * strings; nothing here keeps a name consistent with its id.
         */
        private String type_name;
        private String brand_name;
        private String brand_logo;
        private String jccount;

        /**
         * The lone primitive field. Unlike the strings, it cannot be null and defaults to 0, and
         * it is parceled last with writeInt and readInt rather than writeString and readString.
         */
        private int fav;

        /**
         * Returns 0 for a record whose fav was never set, or that came from a parcel whose writer
         * held 0; the class gives the number no other meaning.
         */
        public int getFav() {
            return fav;
        }

        /**
         * Accepts any int with no range check, and writeToParcel carries the value into the parcel
         * unchanged.
         */
        public void setFav(int fav) {
            this.fav = fav;
        }

        /**
         * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. A
         * Parcel holds no field names, so each read simply takes the next value. If a read is
         * moved, added or removed here without the matching change to the write, every later field
         * lands in the wrong variable. Because fav is read last with readInt, a mismatch shows up
         * there as a wrong number.
         */
        protected Detail(Parcel in) {
            // The first readString matches the first writeString. readString returns null where
            // null was written, so fields that were unset before parceling are still unset
            // afterwards.
            id = in.readString();
            cat_name = in.readString();
            mid = in.readString();
            brand_id = in.readString();
            type_id = in.readString();
            car_outside_color = in.readString();
            car_inside_color = in.readString();
            standard = in.readString();
            car_configure = in.readString();
            remark = in.readString();
            // Reads the list in its own format, a length followed by the elements. It must
            // therefore stay at this position, as the eleventh value between remark and price_zdj,
            // exactly where writeStringList sits in writeToParcel.
            pic = in.createStringArrayList();
            price_zdj = in.readString();
            price_gzs = in.readString();
            price_spf = in.readString();
            price_zhx = in.readString();
            price_other = in.readString();
            price_other_msg = in.readString();
            sysprice = in.readString();
            yhprice = in.readString();
            allprice = in.readString();
            user_id = in.readString();
            com_id = in.readString();
            parent_id = in.readString();
            addtime = in.readString();
            updatetime = in.readString();
            login_phone = in.readString();
            user_passwd = in.readString();
            user_question = in.readString();
            user_answer = in.readString();
            reg_time = in.readString();
            last_login_time = in.readString();
            last_ip = in.readString();
            session_id = in.readString();
            email_check = in.readString();
            email_check_code = in.readString();
            forgot_check_code = in.readString();
            rank_id = in.readString();
            locked = in.readString();
            username = in.readString();
            tx_ico = in.readString();
            user_gender = in.readString();
            user_mobile = in.readString();
            user_telphone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
            user_job = in.readString();
            user_card_img = in.readString();
            user_qq = in.readString();
            user_weixin = in.readString();
            categories = in.readString();
            user_skype = in.readString();
            user_porttype = in.readString();
            user_report = in.readString();
            portz = in.readString();
            portf = in.readString();
            user_savegold = in.readString();
            user_renzhen = in.readString();
            user_intro = in.readString();
            role_id = in.readString();
            user_renzhen_type = in.readString();
            handwith = in.readString();
            show_pics = in.readString();
            autologin = in.readString();
            user_time = in.readString();
            invitation_code = in.readString();
            openid = in.readString();
            experience = in.readString();
            agent_id = in.readString();
            com_username = in.readString();
            com_password = in.readString();
            com_zhizhao = in.readString();
            com_ctusername = in.readString();
            com_ctphone = in.readString();
            com_zhizhao1 = in.readString();
            com_zhizhao2 = in.readString();
            com_regtime = in.readString();
            com_qq = in.readString();
            com_weixin = in.readString();
            com_renzhen = in.readString();
            com_job = in.readString();
            pid = in.readString();
            master_name = in.readString();
            master_lev = in.readString();
            com_brand = in.readString();
            erp = in.readString();
            bindtephone = in.readString();
            shop_intro = in.readString();
            shop_creat_time = in.readString();
            goods_num = in.readString();
            open_flg = in.readString();
            lock_flg = in.readString();
            map_x = in.readString();
            map_y = in.readString();
            map_zoom = in.readString();
            shop_domain = in.readString();
            shop_men_imgs = in.readString();
            shop_user_renzhen = in.readString();
            type_name = in.readString();
            brand_name = in.readString();
            brand_logo = in.readString();
            jccount = in.readString();
            // The last read, paired with the last write. Because everything before it is read by
            // position, fav only comes back correct if every earlier field was read with the right
            // method in the right order.
            fav = in.readInt();
        }

        /**
         * Android requires a public static field named CREATOR on a Parcelable class in order to
         * unparcel it; without it, reading a Detail back out of an Intent or Bundle fails at
         * runtime.
         */
        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel in) {
                // Delegates to the protected constructor, which consumes the parcel from its
                // current position. The parcel must therefore be positioned at the start of a
                // Detail that writeToParcel wrote.
                return new Detail(in);
            }

            @Override
            public Detail[] newArray(int size) {
                // Only allocates the array; every slot starts as null, and no Detail objects are
                // created here.
                return new Detail[size];
            }
        };

        /**
         * Setters store the argument as given, null included, with no checks. A value set here is
         * exactly what writeToParcel later sends.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setCar_outside_color(String car_outside_color) {
            this.car_outside_color = car_outside_color;
        }

        public void setCar_inside_color(String car_inside_color) {
            this.car_inside_color = car_inside_color;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setCar_configure(String car_configure) {
            this.car_configure = car_configure;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Keeps the caller's list itself rather than a copy. Later changes the caller makes to
         * that list appear in this record and in any parcel written from it afterwards.
         */
        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setPrice_zdj(String price_zdj) {
            this.price_zdj = price_zdj;
        }

        public void setPrice_gzs(String price_gzs) {
            this.price_gzs = price_gzs;
        }

        public void setPrice_spf(String price_spf) {
            this.price_spf = price_spf;
        }

        public void setPrice_zhx(String price_zhx) {
            this.price_zhx = price_zhx;
        }

        public void setPrice_other(String price_other) {
            this.price_other = price_other;
        }

        public void setPrice_other_msg(String price_other_msg) {
            this.price_other_msg = price_other_msg;
        }

        public void setSysprice(String sysprice) {
            this.sysprice = sysprice;
        }

        public void setYhprice(String yhprice) {
            this.yhprice = yhprice;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setLogin_phone(String login_phone) {
            this.login_phone = login_phone;
        }

        public void setUser_passwd(String user_passwd) {
            this.user_passwd = user_passwd;
        }

        public void setUser_question(String user_question) {
            this.user_question = user_question;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setLast_ip(String last_ip) {
            this.last_ip = last_ip;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public void setEmail_check(String email_check) {
            this.email_check = email_check;
        }

        public void setEmail_check_code(String email_check_code) {
            this.email_check_code = email_check_code;
        }

        public void setForgot_check_code(String forgot_check_code) {
            this.forgot_check_code = forgot_check_code;
        }

        public void setRank_id(String rank_id) {
            this.rank_id = rank_id;
        }

        public void setLocked(String locked) {
            this.locked = locked;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTx_ico(String tx_ico) {
            this.tx_ico = tx_ico;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_telphone(String user_telphone) {
            this.user_telphone = user_telphone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setUser_job(String user_job) {
            this.user_job = user_job;
        }

        public void setUser_card_img(String user_card_img) {
            this.user_card_img = user_card_img;
        }

        public void setUser_qq(String user_qq) {
            this.user_qq = user_qq;
        }

        public void setUser_weixin(String user_weixin) {
            this.user_weixin = user_weixin;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public void setUser_skype(String user_skype) {
            this.user_skype = user_skype;
        }

        public void setUser_porttype(String user_porttype) {
            this.user_porttype = user_porttype;
        }

        public void setUser_report(String user_report) {
            this.user_report = user_report;
        }

        public void setPortz(String portz) {
            this.portz = portz;
        }

        public void setPortf(String portf) {
            this.portf = portf;
        }

        public void setUser_savegold(String user_savegold) {
            this.user_savegold = user_savegold;
        }

        public void setUser_renzhen(String user_renzhen) {
            this.user_renzhen = user_renzhen;
        }

        public void setUser_intro(String user_intro) {
            this.user_intro = user_intro;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setUser_renzhen_type(String user_renzhen_type) {
            this.user_renzhen_type = user_renzhen_type;
        }

        public void setHandwith(String handwith) {
            this.handwith = handwith;
        }

        public void setShow_pics(String show_pics) {
            this.show_pics = show_pics;
        }

        public void setAutologin(String autologin) {
            this.autologin = autologin;
        }

        public void setUser_time(String user_time) {
            this.user_time = user_time;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public void setCom_username(String com_username) {
            this.com_username = com_username;
        }

        public void setCom_password(String com_password) {
            this.com_password = com_password;
        }

        public void setCom_zhizhao(String com_zhizhao) {
            this.com_zhizhao = com_zhizhao;
        }

        public void setCom_ctusername(String com_ctusername) {
            this.com_ctusername = com_ctusername;
        }

        public void setCom_ctphone(String com_ctphone) {
            this.com_ctphone = com_ctphone;
        }

        public void setCom_zhizhao1(String com_zhizhao1) {
            this.com_zhizhao1 = com_zhizhao1;
        }

        public void setCom_zhizhao2(String com_zhizhao2) {
            this.com_zhizhao2 = com_zhizhao2;
        }

        public void setCom_regtime(String com_regtime) {
            this.com_regtime = com_regtime;
        }

        public void setCom_qq(String com_qq) {
            this.com_qq = com_qq;
        }

        public void setCom_weixin(String com_weixin) {
            this.com_weixin = com_weixin;
        }

        public void setCom_renzhen(String com_renzhen) {
            this.com_renzhen = com_renzhen;
        }

        public void setCom_job(String com_job) {
            this.com_job = com_job;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        public void setMaster_lev(String master_lev) {
            this.master_lev = master_lev;
        }

        public void setCom_brand(String com_brand) {
            this.com_brand = com_brand;
        }

        public void setErp(String erp) {
            this.erp = erp;
        }

        public void setBindtephone(String bindtephone) {
            this.bindtephone = bindtephone;
        }

        public void setShop_intro(String shop_intro) {
            this.shop_intro = shop_intro;
        }

        public void setShop_creat_time(String shop_creat_time) {
            this.shop_creat_time = shop_creat_time;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setOpen_flg(String open_flg) {
            this.open_flg = open_flg;
        }

        public void setLock_flg(String lock_flg) {
            this.lock_flg = lock_flg;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public void setMap_zoom(String map_zoom) {
            this.map_zoom = map_zoom;
        }

        public void setShop_domain(String shop_domain) {
            this.shop_domain = shop_domain;
        }

        public void setShop_men_imgs(String shop_men_imgs) {
            this.shop_men_imgs = shop_men_imgs;
        }

        public void setShop_user_renzhen(String shop_user_renzhen) {
            this.shop_user_renzhen = shop_user_renzhen;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public void setJccount(String jccount) {
            this.jccount = jccount;
        }

        /**
         * Getters return fields as stored. Strings that were never set, or that arrived as null in
         * the parcel, come back as null, so display code needs its own fallback.
         */
        public String getId() {
            return id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getMid() {
            return mid;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getCar_outside_color() {
            return car_outside_color;
        }

        public String getCar_inside_color() {
            return car_inside_color;
        }

        public String getStandard() {
            return standard;
        }

        public String getCar_configure() {
            return car_configure;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns the internal list itself, so adding or removing elements through it changes this
         * record. The result is null when no list was set or a null list was parceled, so callers
         * should check before iterating.
         */
        public List<String> getPic() {
            return pic;
        }

        public String getPrice_zdj() {
            return price_zdj;
        }

        public String getPrice_gzs() {
            return price_gzs;
        }

        public String getPrice_spf() {
            return price_spf;
        }

        public String getPrice_zhx() {
            return price_zhx;
        }

        public String getPrice_other() {
            return price_other;
        }

        public String getPrice_other_msg() {
            return price_other_msg;
        }

        public String getSysprice() {
            return sysprice;
        }

        public String getYhprice() {
            return yhprice;
        }

        public String getAllprice() {
            return allprice;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCom_id() {
            return com_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getLogin_phone() {
            return login_phone;
        }

        public String getUser_passwd() {
            return user_passwd;
        }

        public String getUser_question() {
            return user_question;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public String getLast_ip() {
            return last_ip;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getEmail_check() {
            return email_check;
        }

        public String getEmail_check_code() {
            return email_check_code;
        }

        public String getForgot_check_code() {
            return forgot_check_code;
        }

        public String getRank_id() {
            return rank_id;
        }

        public String getLocked() {
            return locked;
        }

        public String getUsername() {
            return username;
        }

        public String getTx_ico() {
            return tx_ico;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_telphone() {
            return user_telphone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_job() {
            return user_job;
        }

        public String getUser_card_img() {
            return user_card_img;
        }

        public String getUser_qq() {
            return user_qq;
        }

        public String getUser_weixin() {
            return user_weixin;
        }

        public String getCategories() {
            return categories;
        }

        public String getUser_skype() {
            return user_skype;
        }

        public String getUser_porttype() {
            return user_porttype;
        }

        public String getUser_report() {
            return user_report;
        }

        public String getPortz() {
            return portz;
        }

        public String getPortf() {
            return portf;
        }

        public String getUser_savegold() {
            return user_savegold;
        }

        public String getUser_renzhen() {
            return user_renzhen;
        }

        public String getUser_intro() {
            return user_intro;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getUser_renzhen_type() {
            return user_renzhen_type;
        }

        public String getHandwith() {
            return handwith;
        }

        public String getShow_pics() {
            return show_pics;
        }

        public String getAutologin() {
            return autologin;
        }

        public String getUser_time() {
            return user_time;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getOpenid() {
            return openid;
        }

        public String getExperience() {
            return experience;
        }

        public String getAgent_id() {
            return agent_id;
        }

        public String getCom_username() {
            return com_username;
        }

        public String getCom_password() {
            return com_password;
        }

        public String getCom_zhizhao() {
            return com_zhizhao;
        }

        public String getCom_ctusername() {
            return com_ctusername;
        }

        public String getCom_ctphone() {
            return com_ctphone;
        }

        public String getCom_zhizhao1() {
            return com_zhizhao1;
        }

        public String getCom_zhizhao2() {
            return com_zhizhao2;
        }

        public String getCom_regtime() {
            return com_regtime;
        }

        public String getCom_qq() {
            return com_qq;
        }

        public String getCom_weixin() {
            return com_weixin;
        }

        public String getCom_renzhen() {
            return com_renzhen;
        }

        public String getCom_job() {
            return com_job;
        }

        public String getPid() {
            return pid;
        }

        public String getMaster_name() {
            return master_name;
        }

        public String getMaster_lev() {
            return master_lev;
        }

        public String getCom_brand() {
            return com_brand;
        }

        public String getErp() {
            return erp;
        }

        public String getBindtephone() {
            return bindtephone;
        }

        public String getShop_intro() {
            return shop_intro;
        }

        public String getShop_creat_time() {
            return shop_creat_time;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getOpen_flg() {
            return open_flg;
        }

        public String getLock_flg() {
            return lock_flg;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getMap_zoom() {
            return map_zoom;
        }

        public String getShop_domain() {
            return shop_domain;
        }

        public String getShop_men_imgs() {
            return shop_men_imgs;
        }

        public String getShop_user_renzhen() {
            return shop_user_renzhen;
        }

        public String getType_name() {
            return type_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getJccount() {
            return jccount;
        }

        /**
         * Returns 0 because no field holds a file descriptor: the record is made only of strings,
         * one string list and one int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in one fixed sequence that the Parcel constructor mirrors. The flags
         * argument is not consulted, so the output does not depend on it. When adding a field, put
         * the write and the matching read at the same position in both methods. For example, a new
         * String placed after jccount must be written before writeInt(fav) and read before
         * readInt(); otherwise fav would be decoded from the string's data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and records a null marker, which readString turns back into
            // null on the other side.
            dest.writeString(id);
            dest.writeString(cat_name);
            dest.writeString(mid);
            dest.writeString(brand_id);
            dest.writeString(type_id);
            dest.writeString(car_outside_color);
            dest.writeString(car_inside_color);
            dest.writeString(standard);
            dest.writeString(car_configure);
            dest.writeString(remark);
            // The list is written with writeStringList and matched by createStringArrayList in the
            // constructor. Swapping either one for a single-string call would misalign every field
            // after pic, from price_zdj through fav.
            dest.writeStringList(pic);
            dest.writeString(price_zdj);
            dest.writeString(price_gzs);
            dest.writeString(price_spf);
            dest.writeString(price_zhx);
            dest.writeString(price_other);
            dest.writeString(price_other_msg);
            dest.writeString(sysprice);
            dest.writeString(yhprice);
            dest.writeString(allprice);
            dest.writeString(user_id);
            dest.writeString(com_id);
            dest.writeString(parent_id);
            dest.writeString(addtime);
            dest.writeString(updatetime);
            dest.writeString(login_phone);
            dest.writeString(user_passwd);
            dest.writeString(user_question);
            dest.writeString(user_answer);
            dest.writeString(reg_time);
            dest.writeString(last_login_time);
            dest.writeString(last_ip);
            dest.writeString(session_id);
            dest.writeString(email_check);
            dest.writeString(email_check_code);
            dest.writeString(forgot_check_code);
            dest.writeString(rank_id);
            dest.writeString(locked);
            dest.writeString(username);
            dest.writeString(tx_ico);
            dest.writeString(user_gender);
            dest.writeString(user_mobile);
            dest.writeString(user_telphone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
            dest.writeString(user_job);
            dest.writeString(user_card_img);
            dest.writeString(user_qq);
            dest.writeString(user_weixin);
            dest.writeString(categories);
            dest.writeString(user_skype);
            dest.writeString(user_porttype);
            dest.writeString(user_report);
            dest.writeString(portz);
            dest.writeString(portf);
            dest.writeString(user_savegold);
            dest.writeString(user_renzhen);
            dest.writeString(user_intro);
            dest.writeString(role_id);
            dest.writeString(user_renzhen_type);
            dest.writeString(handwith);
            dest.writeString(show_pics);
            dest.writeString(autologin);
            dest.writeString(user_time);
            dest.writeString(invitation_code);
            dest.writeString(openid);
            dest.writeString(experience);
            dest.writeString(agent_id);
            dest.writeString(com_username);
            dest.writeString(com_password);
            dest.writeString(com_zhizhao);
            dest.writeString(com_ctusername);
            dest.writeString(com_ctphone);
            dest.writeString(com_zhizhao1);
            dest.writeString(com_zhizhao2);
            dest.writeString(com_regtime);
            dest.writeString(com_qq);
            dest.writeString(com_weixin);
            dest.writeString(com_renzhen);
            dest.writeString(com_job);
            dest.writeString(pid);
            dest.writeString(master_name);
            dest.writeString(master_lev);
            dest.writeString(com_brand);
            dest.writeString(erp);
            dest.writeString(bindtephone);
            dest.writeString(shop_intro);
            dest.writeString(shop_creat_time);
            dest.writeString(goods_num);
            dest.writeString(open_flg);
            dest.writeString(lock_flg);
            dest.writeString(map_x);
            dest.writeString(map_y);
            dest.writeString(map_zoom);
            dest.writeString(shop_domain);
            dest.writeString(shop_men_imgs);
            dest.writeString(shop_user_renzhen);
            dest.writeString(type_name);
            dest.writeString(brand_name);
            dest.writeString(brand_logo);
            dest.writeString(jccount);
            // The int goes last, after jccount, mirroring readInt() as the final read in the
            // constructor.
            dest.writeInt(fav);
        }
    }
}
