/*
 * Holds one image-and-text block of a detail page and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same four fields in the same
 * order, which is what lets an instance be rebuilt on the other side.
 */
package com.melvirel.cartownegou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动或交车详情里的一段内容：一张图片和一段文字
 */
public class Content implements Parcelable {
    //关联的车源id，"0"或空表示没有关联
    private String id;
    private String msg;
    private String pic;
    //1 表示封面
    private int tag;

    public Content() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * tag has no setter in this class; it is filled by the Parcel constructor.
     */
    public int getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, msg, pic, tag must match the read order in Content(Parcel); if one
        // side changes alone, every later value lands in the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.msg);
        dest.writeString(this.pic);
        dest.writeInt(this.tag);
    }

    protected Content(Parcel in) {
        this.id = in.readString();
        this.msg = in.readString();
        this.pic = in.readString();
        this.tag = in.readInt();
    }

    /**
     * Parcelable unmarshalling looks up this public static CREATOR field; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
