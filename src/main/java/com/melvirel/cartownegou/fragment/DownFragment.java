/*
 * Supplies the settings that BaseUpAndDownFragment uses for this down-state list. These are the
 * second button's text, endpoint URLs chosen by the inherited mIsActiviList flag, and the progress
 * text and "type" parameter for a delete or release.
 */
package com.melvirel.cartownegou.fragment;

import com.melvirel.cartownegou.base.BaseUpAndDownFragment;

import java.util.HashMap;

public class DownFragment extends BaseUpAndDownFragment {


    @Override
    protected String getSecondBtnText() {
        return "发布";
    }

    @Override
    protected boolean isDown() {
        return true;
    }

    @Override
    protected String getShowUrl() {
        return mIsActiviList ? "http://www.carmarket.example/mobile/Newapp/displaylist" : "http://www.carmarket.example/mobile/ajaxy/dealList";
    }

    @Override
    protected void proceParamAnProgress(boolean isDelete, HashMap<String, String> params) {

        showProgress(isDelete ? "正在删除" : "正在发布");
        params.put("type", isDelete ? "del" : "release");

    }

    @Override
    protected String getUpOrDownURL() {

        return mIsActiviList ? "http://www.carmarket.example/mobile/ajaxy/act_act" : "http://www.carmarket.example/mobile/ajaxy/act_deal";
    }


}
