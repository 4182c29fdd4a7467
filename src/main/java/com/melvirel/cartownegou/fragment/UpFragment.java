/*
 * Sets up BaseUpAndDownFragment for the published list: it gives the second button's label,
 * returns false for isDown, and chooses its list and action URLs by mIsActiviList.
 */
package com.melvirel.cartownegou.fragment;

import com.melvirel.cartownegou.base.BaseUpAndDownFragment;

import java.util.HashMap;

public class UpFragment extends BaseUpAndDownFragment {

    @Override
    protected String getSecondBtnText() {
        return "取消发布";
    }

    @Override
    protected boolean isDown() {
        return false;
    }

    @Override
    protected String getShowUrl() {
        return mIsActiviList ?
                "http://www.carmall.example/mobile/Newapp/displaylist" :
                "http://www.carmall.example/mobile/ajaxy/dealList";
    }

    @Override
    protected void proceParamAnProgress(boolean isDelete, HashMap<String, String> params) {
        // The isDelete flag picks both the progress text and the "type" parameter: "del" for
        // delete and "notrelease" otherwise.
        showProgress(isDelete ? "正在删除" : "正在取消发布");
        params.put("type", isDelete ? "del" : "notrelease");
    }

    @Override
    protected String getUpOrDownURL() {
        return mIsActiviList ?
                "http://www.carmall.example/mobile/ajaxy/act_act" :
                "http://www.carmall.example/mobile/ajaxy/act_deal";

    }
}
