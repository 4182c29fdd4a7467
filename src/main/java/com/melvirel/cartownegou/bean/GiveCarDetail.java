/*
 * Response of the delivery-detail request: a list of DataEntity rows. Each row extends
 * GiveCarItem.DataEntity with a showroom name, count, model name and model id. Its Parcel form
 * writes the parent's fields first and then these four, and it reads them back in the same order.
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;

import java.util.List;

/**
 * 交车详情接口的返回
 */
public class GiveCarDetail {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * 交车列表的一行再加上展厅名、交车数、车型名和车型id；user 不随 Parcel 传递
     */
    public static class DataEntity extends GiveCarItem.DataEntity {
        private String display;
        private String count;
        private String type_name;
        private String mid;

        public String getDisplay() {
            return display;
        }

        public String getCount() {
            return count;
        }

        public String getType_name() {
            return type_name;
        }

        public String getMid() {
            return mid;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // super must run first. DataEntity(Parcel) reads the parent's fields from the front of
            // the parcel before these four.
            super.writeToParcel(dest, flags);
            dest.writeString(this.display);
            dest.writeString(this.count);
            dest.writeString(this.type_name);
            dest.writeString(this.mid);
        }

        protected DataEntity(Parcel in) {
            // super(in) consumes the parent's fields before the four reads below. Any new field
            // must be written and read at the same position.
            super(in);
            this.display = in.readString();
            this.count = in.readString();
            this.type_name = in.readString();
            this.mid = in.readString();
        }

        /**
         * Redeclaring CREATOR makes unmarshalling build this subclass instead of the parent type,
         * so the extra four fields survive.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
