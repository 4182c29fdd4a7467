/*
 * Holds a flat record of 90 values, 89 of them String and one int, each behind a getter and a
 * setter, and implements Android's Parcelable so an instance can be flattened into a Parcel and
 * rebuilt from one. writeToParcel and the protected Parcel constructor walk the fields in one
 * fixed sequence, and CREATOR sends incoming parcels to that constructor. That shared sequence is
 * the only thing tying the writer to the reader. Nothing is validated or derived: setters store
 * what they receive, getters return it, and a string that was never set stays null, including
 * after a round trip.
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable needs three pieces here: describeContents, writeToParcel and a public static CREATOR.
 * The class keeps no invariant between its fields, only the rule that the write sequence and the
 * read sequence list the same fields in the same order with the same types.
 */
public class UserData implements Parcelable{


    /**
     * The fields are split into two blocks, this one and a longer one after the accessors. The
     * parcel sequence follows declaration order, starting with this block, so a field moved or
     * inserted in either block must also be moved or inserted in writeToParcel and in the Parcel
     * constructor.
     */
    private String autologin;
    private String bindtephone;
    private String com_adress;
    private String com_book;
    private String com_brand;
    private String com_ctphone;
    private String com_ctusername;
    private String com_fren;
    private String com_handwith;
    private String com_ico;
    private String com_id;
    private String com_intro;
    private String com_job;
    /**
     * agent_id and agent_status come after com_job and before com_name in both the write and the
     * read sequence, as the 14th and 15th values.
     */
    private String agent_id;
    private String agent_status;

    /**
     * Each getter returns the stored reference as is. It is null until a setter runs or the object
     * is rebuilt from a parcel that held a value for it.
     */
    public String getAgent_id() {
        return agent_id;
    }

    /**
     * Each setter accepts any value, null or empty included, with no trimming or checks, and a
     * later call simply replaces the earlier one. Since String is immutable, sharing the reference
     * with the caller does not let the caller change the stored text afterwards.
     */
    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getAgent_status() {
        return agent_status;
    }

    public void setAgent_status(String agent_status) {
        this.agent_status = agent_status;
    }

    public String getAutologin() {
        return autologin;
    }

    public void setAutologin(String autologin) {
        this.autologin = autologin;
    }

    public String getBindtephone() {
        return bindtephone;
    }

    public void setBindtephone(String bindtephone) {
        this.bindtephone = bindtephone;
    }

    public String getCom_adress() {
        return com_adress;
    }

    public void setCom_adress(String com_adress) {
        this.com_adress = com_adress;
    }

    public String getCom_book() {
        return com_book;
    }

    public void setCom_book(String com_book) {
        this.com_book = com_book;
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

    public String getCom_fren() {
        return com_fren;
    }

    public void setCom_fren(String com_fren) {
        this.com_fren = com_fren;
    }

    public String getCom_handwith() {
        return com_handwith;
    }

    public void setCom_handwith(String com_handwith) {
        this.com_handwith = com_handwith;
    }

    public String getCom_ico() {
        return com_ico;
    }

    public void setCom_ico(String com_ico) {
        this.com_ico = com_ico;
    }

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getCom_intro() {
        return com_intro;
    }

    public void setCom_intro(String com_intro) {
        this.com_intro = com_intro;
    }

    public String getCom_job() {
        return com_job;
    }

    public void setCom_job(String com_job) {
        this.com_job = com_job;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getCom_namef() {
        return com_namef;
    }

    public void setCom_namef(String com_namef) {
        this.com_namef = com_namef;
    }

    public String getCom_namez() {
        return com_namez;
    }

    public void setCom_namez(String com_namez) {
        this.com_namez = com_namez;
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

    public String getCom_renzhen() {
        return com_renzhen;
    }

    public void setCom_renzhen(String com_renzhen) {
        this.com_renzhen = com_renzhen;
    }

    public String getCom_tephone() {
        return com_tephone;
    }

    public void setCom_tephone(String com_tephone) {
        this.com_tephone = com_tephone;
    }

    public String getCom_user_id() {
        return com_user_id;
    }

    public void setCom_user_id(String com_user_id) {
        this.com_user_id = com_user_id;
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

    public String getCom_zhizhao2() {
        return com_zhizhao2;
    }

    public void setCom_zhizhao2(String com_zhizhao2) {
        this.com_zhizhao2 = com_zhizhao2;
    }

    public String getErp() {
        return erp;
    }

    public void setErp(String erp) {
        this.erp = erp;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * locked is kept as a String, so callers testing it must compare text and handle null rather
     * than read a boolean.
     */
    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getMaster_lev() {
        return master_lev;
    }

    public void setMaster_lev(String master_lev) {
        this.master_lev = master_lev;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * power is the only primitive field, so on a new instance it reads 0 instead of null. An unset
     * value cannot be told apart from an explicit 0.
     */
    public int getPower() {
        return power;
    }

    /**
     * Because power is an int, it travels through writeInt and readInt rather than writeString and
     * readString. Its slot in both sequences must keep that type, or every later value is read
     * from the wrong bytes.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getShow_pic() {
        return show_pic;
    }

    public void setShow_pic(String show_pic) {
        this.show_pic = show_pic;
    }

    public String getShow_pic1() {
        return show_pic1;
    }

    public void setShow_pic1(String show_pic1) {
        this.show_pic1 = show_pic1;
    }

    public String getShow_pic2() {
        return show_pic2;
    }

    public void setShow_pic2(String show_pic2) {
        this.show_pic2 = show_pic2;
    }

    public String getShow_pic3() {
        return show_pic3;
    }

    public void setShow_pic3(String show_pic3) {
        this.show_pic3 = show_pic3;
    }

    public String getShow_pic4() {
        return show_pic4;
    }

    public void setShow_pic4(String show_pic4) {
        this.show_pic4 = show_pic4;
    }

    public String getShow_pics() {
        return show_pics;
    }

    public void setShow_pics(String show_pics) {
        this.show_pics = show_pics;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getUser_card_img() {
        return user_card_img;
    }

    public void setUser_card_img(String user_card_img) {
        this.user_card_img = user_card_img;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_company_address() {
        return user_company_address;
    }

    public void setUser_company_address(String user_company_address) {
        this.user_company_address = user_company_address;
    }

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public String getUser_district() {
        return user_district;
    }

    public void setUser_district(String user_district) {
        this.user_district = user_district;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_handwith() {
        return user_handwith;
    }

    public void setUser_handwith(String user_handwith) {
        this.user_handwith = user_handwith;
    }

    public String getUser_ico() {
        return user_ico;
    }

    public void setUser_ico(String user_ico) {
        this.user_ico = user_ico;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public String getUser_job() {
        return user_job;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    public String getUser_marry() {
        return user_marry;
    }

    public void setUser_marry(String user_marry) {
        this.user_marry = user_marry;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_msn() {
        return user_msn;
    }

    public void setUser_msn(String user_msn) {
        this.user_msn = user_msn;
    }

    public String getUser_nameportf() {
        return user_nameportf;
    }

    public void setUser_nameportf(String user_nameportf) {
        this.user_nameportf = user_nameportf;
    }

    public String getUser_nameportz() {
        return user_nameportz;
    }

    public void setUser_nameportz(String user_nameportz) {
        this.user_nameportz = user_nameportz;
    }

    public String getUser_porttype() {
        return user_porttype;
    }

    public void setUser_porttype(String user_porttype) {
        this.user_porttype = user_porttype;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_renzhen() {
        return user_renzhen;
    }

    public void setUser_renzhen(String user_renzhen) {
        this.user_renzhen = user_renzhen;
    }

    public String getUser_renzhen_type() {
        return user_renzhen_type;
    }

    public void setUser_renzhen_type(String user_renzhen_type) {
        this.user_renzhen_type = user_renzhen_type;
    }

    public String getUser_report() {
        return user_report;
    }

    public void setUser_report(String user_report) {
        this.user_report = user_report;
    }

    public String getUser_report_handwith() {
        return user_report_handwith;
    }

    public void setUser_report_handwith(String user_report_handwith) {
        this.user_report_handwith = user_report_handwith;
    }

    public String getUser_report_img() {
        return user_report_img;
    }

    public void setUser_report_img(String user_report_img) {
        this.user_report_img = user_report_img;
    }

    public String getUser_savegold() {
        return user_savegold;
    }

    public void setUser_savegold(String user_savegold) {
        this.user_savegold = user_savegold;
    }

    public String getUser_skype() {
        return user_skype;
    }

    public void setUser_skype(String user_skype) {
        this.user_skype = user_skype;
    }

    public String getUser_telphone() {
        return user_telphone;
    }

    public void setUser_telphone(String user_telphone) {
        this.user_telphone = user_telphone;
    }

    public String getUser_time() {
        return user_time;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    public String getUser_truename() {
        return user_truename;
    }

    public void setUser_truename(String user_truename) {
        this.user_truename = user_truename;
    }

    public String getUser_weixin() {
        return user_weixin;
    }

    public void setUser_weixin(String user_weixin) {
        this.user_weixin = user_weixin;
    }

    public String getUser_zipcode() {
        return user_zipcode;
    }

    public void setUser_zipcode(String user_zipcode) {
        this.user_zipcode = user_zipcode;
    }

    public String getRenz() {
        return renz;
    }

    public void setRenz(String renz) {
        this.renz = renz;
    }

    public String getLikn() {
        return likn;
    }

    public void setLikn(String likn) {
        this.likn = likn;
    }

    public String getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(String shopinfo) {
        this.shopinfo = shopinfo;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public String getShop_district() {
        return shop_district;
    }

    public void setShop_district(String shop_district) {
        this.shop_district = shop_district;
    }

    public String getShop_categories() {
        return shop_categories;
    }

    public void setShop_categories(String shop_categories) {
        this.shop_categories = shop_categories;
    }

    public String getShop_intro() {
        return shop_intro;
    }

    public void setShop_intro(String shop_intro) {
        this.shop_intro = shop_intro;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    /**
     * fav_count and atten_count are Strings, so any arithmetic on them needs parsing by the
     * caller. The caller must also cope with null or non-numeric text.
     */
    public String getFav_count() {
        return fav_count;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public String getAtten_count() {
        return atten_count;
    }

    public void setAtten_count(String atten_count) {
        this.atten_count = atten_count;
    }

    public String getShop_men_imgs() {
        return shop_men_imgs;
    }

    public void setShop_men_imgs(String shop_men_imgs) {
        this.shop_men_imgs = shop_men_imgs;
    }

    /**
     * Second field block, declared after the methods that use it. Instance fields can be
     * referenced from methods anywhere in the class, so this placement has no effect on behavior;
     * it only sets where these fields fall in the declaration order that the parcel sequence
     * follows.
     */
    private String com_name;
    private String com_namef;
    private String com_namez;
    private String com_qq;
    private String com_regtime;
    private String com_renzhen;
    private String com_tephone;
    private String com_user_id;
    private String com_username;
    private String com_weixin;
    private String com_zhizhao;
    private String com_zhizhao1;
    private String com_zhizhao2;
    private String erp;
    private String link;
    private String locked;
    private String master_lev;
    private String master_name;
    private String parent_id;
    /**
     * The single int field. In the parcel it is the 35th value, between parent_id and role_id.
     */
    private int power;
    private String role_id;
    private String session_id;
    private String show_pic;
    private String show_pic1;
    private String show_pic2;
    private String show_pic3;
    private String show_pic4;
    private String show_pics;
    private String uid;
    private String user_address;
    private String user_birthday;
    private String user_card_img;
    private String user_city;
    private String user_company_address;
    private String user_country;
    private String user_district;
    private String user_gender;
    private String user_handwith;
    private String user_ico;
    private String user_id;
    private String user_intro;
    private String user_job;
    private String user_marry;
    private String user_mobile;
    private String user_msn;
    private String user_nameportf;
    private String user_nameportz;
    private String user_porttype;
    private String user_province;
    private String user_qq;
    private String user_renzhen;
    private String user_renzhen_type;
    private String user_report;
    private String user_report_handwith;
    private String user_report_img;
    private String user_savegold;
    private String user_skype;
    private String user_telphone;
    private String user_time;
    private String user_truename;
    private String user_weixin;
    private String user_zipcode;
    private String renz;
    private String likn;
    private String shopinfo;
    private String shop_logo;
    private String shop_province;
    private String shop_city;
    private String shop_district;
    private String shop_categories;
    private String shop_intro;
    private String shop_address;
    private String fav_count;
    private String atten_count;
    private String shop_men_imgs;

    /**
     * Because the class also declares a Parcel constructor, Java would supply no default one. This
     * explicit empty constructor is what lets code create a blank instance, with every String null
     * and power 0, before filling it through setters.
     */
    public UserData() {
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors; the only values written are
        // Strings and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.autologin);
        dest.writeString(this.bindtephone);
        dest.writeString(this.com_adress);
        dest.writeString(this.com_book);
        dest.writeString(this.com_brand);
        dest.writeString(this.com_ctphone);
        dest.writeString(this.com_ctusername);
        dest.writeString(this.com_fren);
        dest.writeString(this.com_handwith);
        dest.writeString(this.com_ico);
        dest.writeString(this.com_id);
        dest.writeString(this.com_intro);
        dest.writeString(this.com_job);
        // These two writes sit between com_job and com_name, matching where the constructor reads
        // agent_id and agent_status.
        dest.writeString(this.agent_id);
        dest.writeString(this.agent_status);
        dest.writeString(this.com_name);
        dest.writeString(this.com_namef);
        dest.writeString(this.com_namez);
        dest.writeString(this.com_qq);
        dest.writeString(this.com_regtime);
        dest.writeString(this.com_renzhen);
        dest.writeString(this.com_tephone);
        dest.writeString(this.com_user_id);
        dest.writeString(this.com_username);
        dest.writeString(this.com_weixin);
        dest.writeString(this.com_zhizhao);
        dest.writeString(this.com_zhizhao1);
        dest.writeString(this.com_zhizhao2);
        dest.writeString(this.erp);
        dest.writeString(this.link);
        dest.writeString(this.locked);
        dest.writeString(this.master_lev);
        dest.writeString(this.master_name);
        dest.writeString(this.parent_id);
        // Worked example: with power set to 3 and every string null, 34 string entries precede
        // this writeInt. The constructor performs 34 readString calls, then readInt returns 3. If
        // a writeString were added above this call without a matching read, readInt would consume
        // string data, and every later field would come back shifted.
        dest.writeInt(this.power);
        dest.writeString(this.role_id);
        dest.writeString(this.session_id);
        dest.writeString(this.show_pic);
        dest.writeString(this.show_pic1);
        dest.writeString(this.show_pic2);
        dest.writeString(this.show_pic3);
        dest.writeString(this.show_pic4);
        dest.writeString(this.show_pics);
        dest.writeString(this.uid);
        dest.writeString(this.user_address);
        dest.writeString(this.user_birthday);
        dest.writeString(this.user_card_img);
        dest.writeString(this.user_city);
        dest.writeString(this.user_company_address);
        dest.writeString(this.user_country);
        dest.writeString(this.user_district);
        dest.writeString(this.user_gender);
        dest.writeString(this.user_handwith);
        dest.writeString(this.user_ico);
        dest.writeString(this.user_id);
        dest.writeString(this.user_intro);
        dest.writeString(this.user_job);
        dest.writeString(this.user_marry);
        dest.writeString(this.user_mobile);
        dest.writeString(this.user_msn);
        dest.writeString(this.user_nameportf);
        dest.writeString(this.user_nameportz);
        dest.writeString(this.user_porttype);
        dest.writeString(this.user_province);
        dest.writeString(this.user_qq);
        dest.writeString(this.user_renzhen);
        dest.writeString(this.user_renzhen_type);
        dest.writeString(this.user_report);
        dest.writeString(this.user_report_handwith);
        dest.writeString(this.user_report_img);
        dest.writeString(this.user_savegold);
        dest.writeString(this.user_skype);
        dest.writeString(this.user_telphone);
        dest.writeString(this.user_time);
        dest.writeString(this.user_truename);
        dest.writeString(this.user_weixin);
        dest.writeString(this.user_zipcode);
        dest.writeString(this.renz);
        dest.writeString(this.likn);
        dest.writeString(this.shopinfo);
        dest.writeString(this.shop_logo);
        dest.writeString(this.shop_province);
        dest.writeString(this.shop_city);
        dest.writeString(this.shop_district);
        dest.writeString(this.shop_categories);
        dest.writeString(this.shop_intro);
        dest.writeString(this.shop_address);
        dest.writeString(this.fav_count);
        dest.writeString(this.atten_count);
        // Last value written. A new field appended here must also be read last in the Parcel
        // constructor, after shop_men_imgs.
        dest.writeString(this.shop_men_imgs);
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them,
     * with no skipping and no lookup by name. It assumes the parcel is positioned at data written
     * by this class's writeToParcel. It is protected, so code outside the package and its
     * subclasses reaches it through CREATOR.
     */
    protected UserData(Parcel in) {
        this.autologin = in.readString();
        this.bindtephone = in.readString();
        this.com_adress = in.readString();
        this.com_book = in.readString();
        this.com_brand = in.readString();
        this.com_ctphone = in.readString();
        this.com_ctusername = in.readString();
        this.com_fren = in.readString();
        this.com_handwith = in.readString();
        this.com_ico = in.readString();
        this.com_id = in.readString();
        this.com_intro = in.readString();
        this.com_job = in.readString();
        this.agent_id = in.readString();
        this.agent_status = in.readString();
        this.com_name = in.readString();
        this.com_namef = in.readString();
        this.com_namez = in.readString();
        this.com_qq = in.readString();
        this.com_regtime = in.readString();
        this.com_renzhen = in.readString();
        this.com_tephone = in.readString();
        this.com_user_id = in.readString();
        this.com_username = in.readString();
        this.com_weixin = in.readString();
        this.com_zhizhao = in.readString();
        this.com_zhizhao1 = in.readString();
        this.com_zhizhao2 = in.readString();
        this.erp = in.readString();
        this.link = in.readString();
        this.locked = in.readString();
        this.master_lev = in.readString();
        this.master_name = in.readString();
        this.parent_id = in.readString();
        // readInt here mirrors writeInt for power; the 34 reads before it must all be strings.
        this.power = in.readInt();
        this.role_id = in.readString();
        this.session_id = in.readString();
        this.show_pic = in.readString();
        this.show_pic1 = in.readString();
        this.show_pic2 = in.readString();
        this.show_pic3 = in.readString();
        this.show_pic4 = in.readString();
        this.show_pics = in.readString();
        this.uid = in.readString();
        this.user_address = in.readString();
        this.user_birthday = in.readString();
        this.user_card_img = in.readString();
        this.user_city = in.readString();
        this.user_company_address = in.readString();
        this.user_country = in.readString();
        this.user_district = in.readString();
        this.user_gender = in.readString();
        this.user_handwith = in.readString();
        this.user_ico = in.readString();
        this.user_id = in.readString();
        this.user_intro = in.readString();
        this.user_job = in.readString();
        this.user_marry = in.readString();
        this.user_mobile = in.readString();
        this.user_msn = in.readString();
        this.user_nameportf = in.readString();
        this.user_nameportz = in.readString();
        this.user_porttype = in.readString();
        this.user_province = in.readString();
        this.user_qq = in.readString();
        this.user_renzhen = in.readString();
        this.user_renzhen_type = in.readString();
        this.user_report = in.readString();
        this.user_report_handwith = in.readString();
        this.user_report_img = in.readString();
        this.user_savegold = in.readString();
        this.user_skype = in.readString();
        this.user_telphone = in.readString();
        this.user_time = in.readString();
        this.user_truename = in.readString();
        this.user_weixin = in.readString();
        this.user_zipcode = in.readString();
        this.renz = in.readString();
        this.likn = in.readString();
        this.shopinfo = in.readString();
        this.shop_logo = in.readString();
        this.shop_province = in.readString();
        this.shop_city = in.readString();
        this.shop_district = in.readString();
        this.shop_categories = in.readString();
        this.shop_intro = in.readString();
        this.shop_address = in.readString();
        this.fav_count = in.readString();
        this.atten_count = in.readString();
        // After this final read the parcel position sits just past this object's data, so a caller
        // can go on reading whatever follows it in the same parcel.
        this.shop_men_imgs = in.readString();
    }

    /**
     * Android locates the creator by a public static field named CREATOR. Its name, visibility and
     * static modifier must stay as they are for unparceling to work.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads from the parcel's current
            // position onward.
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            // Returns an array of the requested size with every slot null. It holds no UserData
            // objects until the caller fills it.
            return new UserData[size];
        }
    };
}
