/*
 * Shows notification messages in a paged pull-to-refresh list built on
 * BaseRefreshListViewFragment. onLoaded reads the stored user to get the user id, farm id and
 * mapper (service-centre) id, then calls getData. getData requests the current page filtered by
 * those ids. The response's "list" array is parsed and passed to parseCommonData, and the refresh
 * is marked complete in onAfter. Tapping a row opens the message detail screen with that row's
 * remind type and warn id.
 */
package com.solviza.gardencrop.fragment.people;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.adapter.MsgCenterAdapter;
import com.solviza.gardencrop.base.BaseRefreshListViewFragment;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.RemindMap;
import com.solviza.gardencrop.bean.ServiceCentraInfo;
import com.solviza.gardencrop.bean.User;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.List;

import org.androidannotations.annotations.EFragment;

/**
 * 消息中心
 *
 */
@EFragment
public class MsgCenterFragment extends BaseRefreshListViewFragment<CashNotice> {

    private CashNotice cashNotice;
    private RemindMap remindMap;
    private String farmId;
    private String userId;
    private String mapperId;
    private User user;

    @Override
    protected void onLoaded() {
        super.onLoaded();
        user = UserManager.get().getUser(getContext());
        // The stored user is dereferenced directly, so a user must exist before this screen loads;
        // adding an empty string turns the id into text, for example 42 becomes "42".
        userId = user.getUserId()+"";
        Farm farm = user.getFarm();
        // farmId and mapperId stay null when the user has no farm or service centre, and are
        // passed to the query as null.
        if (farm != null){
            farmId = user.getFarm().getId();
        }
        ServiceCentraInfo serviceCentraInfo = user.getServiceCentra();
        if (serviceCentraInfo != null){
            mapperId = serviceCentraInfo.getId();
        }
        showDivide(false);
        getData();
    }

    @Override
    protected void getData() {
        queryCashNoitceMessageList();
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new MsgCenterAdapter(getContext(), commonBeans);
    }

    //查询消息列表
    private void queryCashNoitceMessageList() {
        OkGoRequest.get().queryCashNoitceMessageList(farmId,userId,mapperId,page, new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                // The response is a JSON object; only its "list" field is read, as an array string
                // parsed into CashNotice items.
                List<CashNotice> workLogs = JSON.parseArray(
                    JSON.parseObject(data).getString("list"), CashNotice.class);
                parseCommonData(workLogs);
            }
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Ending the refresh in onAfter rather than onSucess stops the refresh indicator
                // after failed requests as well.
                RefreshComplete();
            }
        });
    }

    @Override
    protected void onItemClickPrlv(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one turns the list view's position into an index in commonBeans, so position
        // 1 selects the first message.
        cashNotice = commonBeans.get(position - 1);
        if (cashNotice != null){
            remindMap = cashNotice.getRemindMap();
            // A message without a remind map has no warn id to open, so tapping it does nothing.
            if (remindMap != null){
                IntentManager.goMsgDetailView(cashNotice.getRemindType(),remindMap.getWarnId(),getContext());
            }
        }

    }
}
