/*
 * Binds each ServiceRemind into a reminder row that shows the farm name as its title, the farm
 * image as a thumbnail loaded through ImageManager, and up to three lines of service content in
 * fixed text views.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServiceRemind;
import com.solviza.gardencrop.manager.ImageManager;

import java.util.List;

/**
 * 服务提醒消息列表数据适配器
 *
 */

public class ServiceRemidAdapter extends BaseQuickAdapter<ServiceRemind, BaseViewHolder> {
    public ServiceRemidAdapter(List<ServiceRemind> data) {
        super(R.layout.item_remind_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRemind item) {
        helper.setText(R.id.tv_title, item.getFarmName());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_remind);
        ImageManager.loadSmall(simpleDraweeView, item.getFarmImg(),1);

        // At most three content lines are shown, and entries past the third are dropped. A null or
        // empty list hides the three text views.
        List<String> strings = item.getServiceContent();
        if (strings != null && !strings.isEmpty()) {
            // Each branch sets the visibility of all three views, not only the ones it fills,
            // because row views are reused and may still show lines from an earlier item. For
            // example, a list of two entries fills the first two views and hides the third.
            if (strings.size() == 1) {
                helper.setText(R.id.tv_content_one, strings.get(0));
                helper.setVisible(R.id.tv_content_one, true);
                helper.setVisible(R.id.tv_content_two, false);
                helper.setVisible(R.id.tv_content_thr, false);
            }
            // The size checks are separate if statements, but at most one of them matches because
            // the sizes they test do not overlap.
            if (strings.size() == 2) {
                helper.setText(R.id.tv_content_one, strings.get(0));
                helper.setText(R.id.tv_content_two, strings.get(1));
                helper.setVisible(R.id.tv_content_one, true);
                helper.setVisible(R.id.tv_content_two, true);
                helper.setVisible(R.id.tv_content_thr, false);

            }
            if (strings.size() >= 3) {
                helper.setText(R.id.tv_content_one, strings.get(0));
                helper.setText(R.id.tv_content_two, strings.get(1));
                helper.setText(R.id.tv_content_thr, strings.get(2));
                helper.setVisible(R.id.tv_content_one, true);
                helper.setVisible(R.id.tv_content_two, true);
                helper.setVisible(R.id.tv_content_thr, true);
            }
        } else {
            helper.setVisible(R.id.tv_content_one, false);
            helper.setVisible(R.id.tv_content_two, false);
            helper.setVisible(R.id.tv_content_thr, false);
        }
    }
}
