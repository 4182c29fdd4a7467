/*
 * One value type used by every picker in the app. Each screen fills only the fields it needs and
 * leaves the rest null. Pickers use area_id and area_name for rows, and CityPickerActivity fills
 * the province, city and district fields. Grouped lists use head and isHead for group headers, and
 * CarModelActivity uses name, name_id, type_id and brand_id. It is Parcelable so it can travel in
 * intent extras, such as "brand" or CityPickerActivity's "data".
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用的选择项：品牌、车系、车型、城市、地区、车源类型、颜色、商户类型等，按哪种用途填哪些字段
 */
public class ComCarItem implements Parcelable {
    private String id;
    private String name;
    private String name_id;
    private String type_id;
    private String type_name;
    private String brand_id;
    private String brand_name;
    private String brand_logo;
    private String cat_id;
    private String cat_name;
    private String area_id;
    private String area_name;
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String district;
    private String district_id;
    /**
     * 字母分组的标题行
     */
    private String head;
    /**
     * Set through setIstHead; adapters use it to tell a group header from a data row.
     */
    private boolean isHead;
    /**
     * 图标资源，-1 不显示
     */
    private int icon;
    private boolean selected;

    public ComCarItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_id() {
        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setIstHead(boolean isHead) {
        this.isHead = isHead;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(name_id);
        dest.writeString(type_id);
        dest.writeString(type_name);
        dest.writeString(brand_id);
        dest.writeString(brand_name);
        dest.writeString(brand_logo);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeString(area_id);
        dest.writeString(area_name);
        dest.writeString(province);
        dest.writeString(province_id);
        dest.writeString(city);
        dest.writeString(city_id);
        dest.writeString(district);
        dest.writeString(district_id);
        dest.writeString(head);
        // Booleans travel as 1 or 0 and are read back as "not 0".
        dest.writeByte(isHead ? (byte) 1 : (byte) 0);
        dest.writeInt(icon);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirror of writeToParcel. Reading out of order would silently shift every later field.
     */
    protected ComCarItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        name_id = in.readString();
        type_id = in.readString();
        type_name = in.readString();
        brand_id = in.readString();
        brand_name = in.readString();
        brand_logo = in.readString();
        cat_id = in.readString();
        cat_name = in.readString();
        area_id = in.readString();
        area_name = in.readString();
        province = in.readString();
        province_id = in.readString();
        city = in.readString();
        city_id = in.readString();
        district = in.readString();
        district_id = in.readString();
        head = in.readString();
        isHead = in.readByte() != 0;
        icon = in.readInt();
        selected = in.readByte() != 0;
    }

    /**
     * Used by getParcelableExtra and Bundle.getParcelable to rebuild items from an intent.
     */
    public static final Creator<ComCarItem> CREATOR = new Creator<ComCarItem>() {
        @Override
        public ComCarItem createFromParcel(Parcel in) {
            return new ComCarItem(in);
        }

        @Override
        public ComCarItem[] newArray(int size) {
            return new ComCarItem[size];
        }
    };
}
