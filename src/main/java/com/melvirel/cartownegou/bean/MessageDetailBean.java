/*
 * Chat history with one contact: a list of messages. Each message reuses the FromToEntity fields
 * of the message list and adds the sender's avatar, an image flag and a local sending state.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

/**
 * 和一个联系人的聊天记录，按发送时间从早到晚
 */
public class MessageDetailBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * 一条消息，和消息列表里的消息同一结构，另有发送人头像和是否图片
     */
    public static class DataEntity extends MessageListBean.DataEntity.FromToEntity {
        private String head_ico;
        //1 表示 content 是图片地址
        private int isimg;
        //只在本地用：0 已发送，1 发送中，2 发送失败
        private transient int isSending;

        public String getHead_ico() {
            return head_ico;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public int getIsimg() {
            return isimg;
        }

        public void setIsimg(int isimg) {
            this.isimg = isimg;
        }

        /**
         * Despite the boolean-style name, this returns the int state 0, 1 or 2.
         */
        public int isSending() {
            return isSending;
        }

        public void setIsSending(int isSending) {
            this.isSending = isSending;
        }
    }
}
