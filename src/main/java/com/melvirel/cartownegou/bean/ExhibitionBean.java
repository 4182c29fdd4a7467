/*
 * Models the response for one shop's display page as plain data holders. The outer class pairs an
 * int status and an info string with one DataEntity. DataEntity holds the shop's text fields, an
 * int atten, an activity object and three lists whose element types are declared in other classes.
 * Each member is a private field behind a getter and setter that store and return the reference
 * unchanged, with no validation, copying or derived values, so callers must cope with nulls.
 * DataEntity also nests four static classes of the same shape, and two of those nest their own
 * ContentEntity.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

/**
 * Nothing is set at construction, so until the setters run, data and info are null and status is
 * 0; a status of 0 read back cannot be told apart from one that was never set.
 */
public class ExhibitionBean {

    /**
     * Unlike GiveCarItem, whose data is a list, this holds a single DataEntity, and getData
     * returns null until setData is called.
     */
    private DataEntity data;
    private String info;
    private int status;

    /**
     * Stores the reference as given, so later changes made through the caller's DataEntity are
     * also visible through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Apart from atten, every scalar field is a String, including jc_count, click_num and
     * show_car_num, so any arithmetic on them needs parsing that copes with null or non-numeric
     * text.
     */
    public static class DataEntity {

        private String pid;
        /**
         * com_ctusername and com_ctphone sit alongside username and user_mobile as separate
         * fields, and none of them is filled in from another.
         */
        private String com_ctusername;
        private String tx_ico;
        private String ctname;
        private String com_ctphone;
        private String user_mobile;
        private String username;
        /**
         * shop_address and address are independent fields, as are province, city and district;
         * nothing here combines them into one string.
         */
        private String shop_address;
        private String district;
        private String address;
        private String categories;
        private String experience;
        private String jc_count;
        /**
         * Typed as ActiviBean.DataEntity from another class, not as the ActivityEntity nested
         * further down in this class; the two types are not interchangeable, so code that builds
         * this field must use the former.
         */
        private ActiviBean.DataEntity activity;
        private String city;
        /**
         * The only int field in DataEntity; it stays 0 when never set, which reads the same as an
         * explicit 0.
         */
        private int atten;
        private String click_num;
        /**
         * display_title, display_msg and display_banner are stored as separate Strings with no
         * default values.
         */
        private String display_title;
        private String display_msg;
        private String display_banner;
        private String show_car_num;
        private String province;
        /**
         * The element type is CarDataEntity from another class, not the nested CarDisplayEntity
         * below, so a list of the nested type will not compile here.
         */
        private List<CarDataEntity> car_display;
        /**
         * Elements are GiveCarItem.DataEntity, which implements Parcelable, so individual entries
         * from this list can be written to a Parcel even though this class does not implement
         * Parcelable.
         */
        private List<GiveCarItem.DataEntity> jn_display;
        /**
         * The element type is ComCarItem from another class, not the nested ShopBrandEntity below.
         */
        private List<ComCarItem> shop_brand;

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setCom_ctusername(String com_ctusername) {
            this.com_ctusername = com_ctusername;
        }

        public void setTx_ico(String tx_ico) {
            this.tx_ico = tx_ico;
        }

        public void setCtname(String ctname) {
            this.ctname = ctname;
        }

        public void setCom_ctphone(String com_ctphone) {
            this.com_ctphone = com_ctphone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setJc_count(String jc_count) {
            this.jc_count = jc_count;
        }

        /**
         * Replaces the whole activity object reference; no fields of the previous object are
         * merged into the new one.
         */
        public void setActivity(ActiviBean.DataEntity activity) {
            this.activity = activity;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAtten(int atten) {
            this.atten = atten;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public void setDisplay_title(String display_title) {
            this.display_title = display_title;
        }

        public void setDisplay_msg(String display_msg) {
            this.display_msg = display_msg;
        }

        public void setDisplay_banner(String display_banner) {
            this.display_banner = display_banner;
        }


        public void setShow_car_num(String show_car_num) {
            this.show_car_num = show_car_num;
        }


        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Keeps the caller's list itself, so adding to or clearing that list later also changes
         * what getCar_display returns.
         */
        public void setCar_display(List<CarDataEntity> car_display) {
            this.car_display = car_display;
        }

        public void setJn_display(List<GiveCarItem.DataEntity> jn_display) {
            this.jn_display = jn_display;
        }

        public void setShop_brand(List<ComCarItem> shop_brand) {
            this.shop_brand = shop_brand;
        }

        public String getPid() {
            return pid;
        }

        public String getCom_ctusername() {
            return com_ctusername;
        }

        public String getTx_ico() {
            return tx_ico;
        }

        public String getCtname() {
            return ctname;
        }

        public String getCom_ctphone() {
            return com_ctphone;
        }

        public String getUsername() {
            return username;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getCategories() {
            return categories;
        }

        public String getExperience() {
            return experience;
        }

        public String getJc_count() {
            return jc_count;
        }

        /**
         * Returns null until setActivity is called, because there is no empty default object.
         */
        public ActiviBean.DataEntity getActivity() {
            return activity;
        }

        public String getCity() {
            return city;
        }

        public int getAtten() {
            return atten;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getDisplay_title() {
            return display_title;
        }

        public String getDisplay_msg() {
            return display_msg;
        }

        public String getDisplay_banner() {
            return display_banner;
        }


        public String getShow_car_num() {
            return show_car_num;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Returns the stored list directly, or null if it was never set, so callers should
         * null-check before iterating and should know that any edits go into this object's list.
         */
        public List<CarDataEntity> getCar_display() {
            return car_display;
        }

        /**
         * Shares the list the same way getCar_display does: the returned list is the stored one
         * and may be null.
         */
        public List<GiveCarItem.DataEntity> getJn_display() {
            return jn_display;
        }

        /**
         * May be null if setShop_brand was never called.
         */
        public List<ComCarItem> getShop_brand() {
            return shop_brand;
        }




        /**
         * Holds three String fields only; because brand_id is text, comparing ids needs equals
         * rather than ==.
         */
        public static class ShopBrandEntity {

            private String brand_id;
            private String brand_name;
            private String brand_logo;

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_logo(String brand_logo) {
                this.brand_logo = brand_logo;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_logo() {
                return brand_logo;
            }
        }

        /**
         * Holds one car record of 28 String fields. The price_* values, allprice, sysprice and
         * yhprice are all text, and nothing in the class computes one from the others, so any
         * total must be parsed and calculated by the caller.
         */
        public static class CarDisplayEntity {

            /**
             * addtime and updatetime are kept as raw Strings with no format check or parsing.
             */
            private String addtime;
            private String allprice;
            private String brand_id;
            private String brand_logo;
            private String car_configure;
            private String car_inside_color;
            private String car_outside_color;
            private String cat_name;
            private String com_id;
            /**
             * id, mid, parent_id, com_id, type_id, brand_id and user_id are separate String
             * fields, and none is checked against another.
             */
            private String id;
            private String mid;
            private String parent_id;
            private String pic;
            private String price_ccs;
            private String price_gzs;
            private String price_jqx;
            private String price_other;
            /**
             * price_other_msg is a separate String beside price_other, so setting one does not
             * touch the other.
             */
            private String price_other_msg;
            private String price_spf;
            private String price_zdj;
            private String price_zhx;
            private String remark;
            private String standard;
            private String sysprice;
            private String type_id;
            private String updatetime;
            private String user_id;
            private String yhprice;

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAllprice(String allprice) {
                this.allprice = allprice;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_logo(String brand_logo) {
                this.brand_logo = brand_logo;
            }

            public void setCar_configure(String car_configure) {
                this.car_configure = car_configure;
            }

            public void setCar_inside_color(String car_inside_color) {
                this.car_inside_color = car_inside_color;
            }

            public void setCar_outside_color(String car_outside_color) {
                this.car_outside_color = car_outside_color;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCom_id(String com_id) {
                this.com_id = com_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice_ccs(String price_ccs) {
                this.price_ccs = price_ccs;
            }

            public void setPrice_gzs(String price_gzs) {
                this.price_gzs = price_gzs;
            }

            public void setPrice_jqx(String price_jqx) {
                this.price_jqx = price_jqx;
            }

            public void setPrice_other(String price_other) {
                this.price_other = price_other;
            }

            public void setPrice_other_msg(String price_other_msg) {
                this.price_other_msg = price_other_msg;
            }

            public void setPrice_spf(String price_spf) {
                this.price_spf = price_spf;
            }

            public void setPrice_zdj(String price_zdj) {
                this.price_zdj = price_zdj;
            }

            public void setPrice_zhx(String price_zhx) {
                this.price_zhx = price_zhx;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setSysprice(String sysprice) {
                this.sysprice = sysprice;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setYhprice(String yhprice) {
                this.yhprice = yhprice;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAllprice() {
                return allprice;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            public String getCar_configure() {
                return car_configure;
            }

            public String getCar_inside_color() {
                return car_inside_color;
            }

            public String getCar_outside_color() {
                return car_outside_color;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getCom_id() {
                return com_id;
            }

            public String getId() {
                return id;
            }

            public String getMid() {
                return mid;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice_ccs() {
                return price_ccs;
            }

            public String getPrice_gzs() {
                return price_gzs;
            }

            public String getPrice_jqx() {
                return price_jqx;
            }

            public String getPrice_other() {
                return price_other;
            }

            public String getPrice_other_msg() {
                return price_other_msg;
            }

            public String getPrice_spf() {
                return price_spf;
            }

            public String getPrice_zdj() {
                return price_zdj;
            }

            public String getPrice_zhx() {
                return price_zhx;
            }

            public String getRemark() {
                return remark;
            }

            public String getStandard() {
                return standard;
            }

            public String getSysprice() {
                return sysprice;
            }

            public String getType_id() {
                return type_id;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getYhprice() {
                return yhprice;
            }
        }

        /**
         * Shares many field names with GiveCarItem.DataEntity (addtime, clicknum, is_del, is_sale,
         * content and others) but does not implement Parcelable and has no selection flag, so the
         * two classes cannot be swapped without a conversion.
         */
        public static class JnDisplayEntity {

            private String addtime;
            private String clicknum;
            private String com_id;
            private String customer;
            private String date;
            private String id;
            /**
             * is_del and is_sale are Strings, so checks on them are text comparisons that must
             * handle null.
             */
            private String is_del;
            private String is_sale;
            private String mid;
            private String model;
            private String parent_id;
            private String pic;
            private String time;
            private String type_id;
            private String updatetime;
            private String user_id;
            /**
             * Elements are this class's own nested ContentEntity, which is a msg and pic pair.
             */
            private List<ContentEntity> content;

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setClicknum(String clicknum) {
                this.clicknum = clicknum;
            }

            public void setCom_id(String com_id) {
                this.com_id = com_id;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setIs_sale(String is_sale) {
                this.is_sale = is_sale;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Stores the list reference as given, without making a copy.
             */
            public void setContent(List<ContentEntity> content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getClicknum() {
                return clicknum;
            }

            public String getCom_id() {
                return com_id;
            }

            public String getCustomer() {
                return customer;
            }

            public String getDate() {
                return date;
            }

            public String getId() {
                return id;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_sale() {
                return is_sale;
            }

            public String getMid() {
                return mid;
            }

            public String getModel() {
                return model;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getPic() {
                return pic;
            }

            public String getTime() {
                return time;
            }

            public String getType_id() {
                return type_id;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUser_id() {
                return user_id;
            }

            public List<ContentEntity> getContent() {
                return content;
            }

            /**
             * A msg and pic pair that shares its simple name with ActivityEntity.ContentEntity,
             * which adds an id, so the enclosing class must be named wherever both are in use.
             */
            public static class ContentEntity {

                private String msg;
                private String pic;

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getMsg() {
                    return msg;
                }

                public String getPic() {
                    return pic;
                }
            }
        }

        /**
         * Has ten fields: nine Strings and a content list of its own ContentEntity type.
         */
        public static class ActivityEntity {

            private String addtime;
            private String id;
            private String msg;
            private String pic;
            private String time;
            private String title;
            private String tx_ico;
            private String updatetime;
            private String username;
            /**
             * Typed with ActivityEntity.ContentEntity, not JnDisplayEntity.ContentEntity; the two
             * are distinct classes even though both are called ContentEntity.
             */
            private List<ContentEntity> content;

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTx_ico(String tx_ico) {
                this.tx_ico = tx_ico;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setContent(List<ContentEntity> content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getId() {
                return id;
            }

            public String getMsg() {
                return msg;
            }

            public String getPic() {
                return pic;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getTx_ico() {
                return tx_ico;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Returns the stored list reference, which is null until setContent is called.
             */
            public List<ContentEntity> getContent() {
                return content;
            }

            /**
             * Matches JnDisplayEntity.ContentEntity except for an extra id String.
             */
            public static class ContentEntity {

                private String id;
                private String msg;
                private String pic;

                public void setId(String id) {
                    this.id = id;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getId() {
                    return id;
                }

                public String getMsg() {
                    return msg;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }


}
