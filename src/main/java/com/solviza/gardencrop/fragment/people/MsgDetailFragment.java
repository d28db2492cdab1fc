/*
 * Shows one warning message in detail. onLoaded reads "type" and "warnId" from the host intent and
 * requests the message. The response is parsed into MsgDetail. Each optional row (pest type,
 * probability, time range, crop, control plan, push time) is hidden when the field that controls
 * it is null or empty, and then the text views are filled. The disease info id from the response
 * is stored, so a tap on the control-plan row can open a web page for it.
 */
package com.solviza.gardencrop.fragment.people;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.MsgDetail;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.WebUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 消息详情
 *
 */
@EFragment
public class MsgDetailFragment extends BaseFragment {

    @ViewById(R.id.ll_type) LinearLayout ll_type;//病虫害类型gone
    @ViewById(R.id.ll_probability) LinearLayout ll_probability;//发生概率gone
    @ViewById(R.id.ll_time) LinearLayout ll_time;//时间段gone .
    @ViewById(R.id.ll_crop) LinearLayout ll_crop;//品种、作物类型 .
    @ViewById(R.id.ll_way) LinearLayout ll_way;//.gone

    @ViewById(R.id.tv_type) TextView tv_type;//病虫害类型gone
    @ViewById(R.id.tv_probability) TextView tv_probability;//发生概率gone
    @ViewById(R.id.tv_time) TextView tv_time;//时间段gone
    @ViewById(R.id.tv_title) TextView tv_title;//标题
    @ViewById(R.id.tv_content) TextView tv_content;//描述
    @ViewById(R.id.tv_crop_cate) TextView tv_crop_cate;//品种、作物类型 .
    @ViewById(R.id.tv_crop) TextView tv_crop;//品种、作物类型 .
    @ViewById(R.id.tv_way) TextView tv_way;//防治方案gone
    @ViewById(R.id.tv_pushTime) TextView tv_pushTime;
    private String type;
    private String warnId;
    private String diseaseInfoId;//病虫害id

    @Override
    public int getViewId() {
        return R.layout.fragment_msg_detail;
    }

    @Override
    protected void onLoaded() {
        // Without an intent nothing is requested, and the screen keeps its layout defaults.
        if (getIntent() != null){
            type = getIntent().getStringExtra("type");
            warnId = getIntent().getStringExtra("warnId");
            getWarnRemind();
        }

    }

    private void getWarnRemind() {
        OkGoRequest.get().getWarnRemind(type, warnId,new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                MsgDetail msgDetail = JSON.parseObject(data, MsgDetail.class);
                if (msgDetail != null){
                    // Each row's visibility depends on one field; the text views are filled
                    // afterwards regardless, so hidden rows still receive values.
                    ll_type.setVisibility(Strings.isNullOrEmpty(msgDetail.getType()) ? View.GONE : View.VISIBLE);
                    ll_probability.setVisibility(Strings.isNullOrEmpty(msgDetail.getProbability()) ? View.GONE : View.VISIBLE);
                    ll_time.setVisibility(Strings.isNullOrEmpty(msgDetail.getStartTime()) ? View.GONE : View.VISIBLE);
                    ll_crop.setVisibility(Strings.isNullOrEmpty(msgDetail.getCropsType()) ? View.GONE : View.VISIBLE);


                    tv_type.setText(msgDetail.getType());
                    // The probability is shown as a percentage, for example "35" becomes "35%".
                    tv_probability.setText(msgDetail.getProbability()+"%");
                    // The range reads start, then " - ", then end; only the start time decides
                    // whether the row is shown.
                    tv_time.setText(msgDetail.getStartTime()+" - "+msgDetail.getEndTime());

                    tv_title.setText(msgDetail.getTitle());
                    // The leading spaces act as a first-line indent for the description text.
                    tv_content.setText("         "+msgDetail.getContent());
                    tv_pushTime.setVisibility(Strings.isNullOrEmpty(msgDetail.getPushTime()) ? View.GONE : View.VISIBLE);
                    tv_pushTime.setText(msgDetail.getPushTime());

                    // The control-plan row is shown only when a disease id exists, because the
                    // click handler needs that id to build the page address.
                    ll_way.setVisibility(Strings.isNullOrEmpty(msgDetail.getDiseaseInfoId()) ? View.GONE : View.VISIBLE);
                    tv_way.setText(msgDetail.getDiseaseInfo());
                    tv_crop_cate.setText(msgDetail.getCropsVariety());
                    tv_crop.setText(msgDetail.getCropsType());
                    // Stored for the ll_way click; it stays null until a response has been parsed.
                    diseaseInfoId = msgDetail.getDiseaseInfoId();
                }
            }
        });
    }


    @Click(value = {R.id.ll_way})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_way:
                // Builds the page address from the sickness-detail base URL plus the stored
                // disease id, formatted by WebUtil.addId.
                IntentManager.goBaseWeb(getContext(), WebUrlValue.SICKNESS_DETAIL+ WebUtil.addId(diseaseInfoId), "", "maplib");
                break;
        }
    }
}
