/*
 * Holds a list response of entries together with an int count, an int status and an info string.
 * Each DataEntity entry carries String fields, a UserInfo object, a selection flag and a list of
 * Content items. DataEntity implements Android's Parcelable: writeToParcel writes its 23 String
 * fields in a fixed order, then the flag as one byte, then the content list, and the Parcel
 * constructor reached through CREATOR reads them back in the same order. The outer class is not
 * Parcelable, and ExhibitionBean uses DataEntity as the element type of its jn_display list.
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * count is set on its own and is never compared with data, so count and data.size() can differ,
 * and data may be null while count is nonzero.
 */
public class GiveCarItem {

    private int count;
    private String info;
    private int status;
    private List<DataEntity> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A single entry whose getters and setters are plain field access; its only logic is the
     * Parcelable round trip at the end of the class.
     */
    public static class DataEntity implements Parcelable {

        private String date;
        private String com_ctusername;
        private String customer;
        private String id;
        private String model;
        private String pic;
        private String time;
        private String city;
        private String addtime;
        private String star;
        private String username;
        private String tx_ico;
        private String clicknum;
        private String is_del;
        private String is_sale;
        private String updatetime;
        private String com_id;
        private String type_id;
        private String url;
        private String msg;
        private String parent_id;
        private String user_id;
        private UserInfo user;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public String getClicknum() {
            return clicknum;
        }

        public void setClicknum(String clicknum) {
            this.clicknum = clicknum;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTx_ico() {
            return tx_ico;
        }

        public void setTx_ico(String tx_ico) {
            this.tx_ico = tx_ico;
        }

        /**
         * Declared after the methods that use it, but source order has no effect on the parcel,
         * which follows only the order of the write and read calls, with title written after time.
         */
        private String title;


        /**
         * Held in this object and also carried through the parcel, so a selection made before an
         * entry is passed along survives the trip; setSelected and isSelected are its accessors.
         */
        private boolean isSelected;

        /**
         * Content must be Parcelable and expose a CREATOR field, because writeTypedList and
         * readTypedList need both.
         */
        private List<Content> content;

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCom_ctusername(String com_ctusername) {
            this.com_ctusername = com_ctusername;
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

        public void setModel(String model) {
            this.model = model;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public String getCity() {
            return city;
        }

        public String getCom_ctusername() {
            return com_ctusername;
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

        public String getModel() {
            return model;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getPic() {
            return pic;
        }

        public String getStar() {
            return star;
        }

        public String getTime() {
            return time;
        }

        public String getType_id() {
            return type_id;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_id() {
            return user_id;
        }

        public List<Content> getContent() {
            return content;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is a contract with the Parcel constructor. Parcel stores values
            // by position with no names, so inserting, removing or reordering a write without the
            // matching read shifts every later field.
            dest.writeString(this.city);
            dest.writeString(this.com_ctusername);
            dest.writeString(this.customer);
            dest.writeString(this.date);
            dest.writeString(this.model);
            dest.writeString(this.star);
            dest.writeString(this.type_id);
            dest.writeString(this.addtime);
            dest.writeString(this.com_id);
            dest.writeString(this.id);
            dest.writeString(this.msg);
            dest.writeString(this.parent_id);
            dest.writeString(this.pic);
            dest.writeString(this.time);
            dest.writeString(this.title);
            dest.writeString(this.tx_ico);
            dest.writeString(this.url);
            dest.writeString(this.user_id);
            dest.writeString(this.username);
            dest.writeString(this.clicknum);
            dest.writeString(this.is_del);
            dest.writeString(this.is_sale);
            dest.writeString(this.updatetime);
            // The flag is written as one byte: 1 for true and 0 for false.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            // Writes the list's length and then each element through that element's own
            // writeToParcel.
            dest.writeTypedList(this.content);
        }

        // Read order must match writeToParcel
        protected DataEntity(Parcel in) {
            this.city = in.readString();
            this.com_ctusername = in.readString();
            this.customer = in.readString();
            this.date = in.readString();
            this.model = in.readString();
            this.star = in.readString();
            this.type_id = in.readString();
            this.addtime = in.readString();
            this.com_id = in.readString();
            this.id = in.readString();
            this.msg = in.readString();
            this.parent_id = in.readString();
            this.pic = in.readString();
            this.time = in.readString();
            this.title = in.readString();
            this.tx_ico = in.readString();
            this.url = in.readString();
            this.user_id = in.readString();
            this.username = in.readString();
            this.clicknum = in.readString();
            this.is_del = in.readString();
            this.is_sale = in.readString();
            this.updatetime = in.readString();
            // Any nonzero byte reads back as true, which matches the 1 written for true.
            this.isSelected = in.readByte() != 0;
            // A fresh list is created before filling, so after unparceling content is never null,
            // even when the written list was null; an empty list comes back empty.
            this.content = new ArrayList<Content>();
            in.readTypedList(this.content, Content.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR when it rebuilds DataEntity
         * objects from a Parcel, so the field name must stay exactly CREATOR.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which does all of the reading.
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for callers that read
                // an array of entries.
                return new DataEntity[size];
            }
        };
    }

}
