/*
 * Binds farm rows with a service-progress bar, the farm name, its crop names joined together, its
 * region and its image, and opens a web page on tap. The isDemoGarden flag, set through
 * setDemoGarden or directly, picks between the demo-garden URL and the farm-detail URL. The flag
 * is read at tap time, so changing it also affects rows that are already bound. The service centre
 * id is read once, when the adapter is built.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Crop;
import com.solviza.gardencrop.bean.FarmList;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.WebUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 地图搜索农场列表和样板农场
 */
public class DemoGardenAdapter extends CommonAdapter<FarmList> {
    /**
     * Defaults to the demo-garden page; set it to false to open the farm-detail page instead.
     */
    public boolean isDemoGarden = true;
    private String serviceCentraId;

    public DemoGardenAdapter(Context context, List<FarmList> datas) {
        super(context, R.layout.farm_item, datas);
        // Cached here, so a later change to the user's service centre does not reach this adapter.
        serviceCentraId = UserManager.get().getServiceCentraId(context);
    }

    public void setDemoGarden(boolean demoGarden) {
        isDemoGarden = demoGarden;
    }

    @Override
    public void convert(ViewHolder holder, final FarmList bean, int position) {
        ProgressBar progressBar = holder.getView(R.id.ProgressBar);
        TextView tv_progress = holder.getView(R.id.tv_progress);
        // A progress string of "75" sets the bar to 75 and shows 服务进度  75%. A string that parseInt
        // rejects, such as "45.5" or "", shows 0% instead of breaking the bind. A null progress
        // also ends up in the catch block, because parseInt throws NumberFormatException for null.
        try {
            int progress = Integer.parseInt(bean.getProgress());
            progressBar.setProgress(progress);
            tv_progress.setText("服务进度  " + progress + "%");

        } catch (NumberFormatException e) {
            e.printStackTrace();
            progressBar.setProgress(0);
            tv_progress.setText("服务进度  0%");
        }

        holder.setText(R.id.tv_company, bean.getName());
        String crops = "";
        // Crop names are joined with no separator, so crops A and B show as AB; a null crop list
        // would throw here.
        if (bean.getCrops().size() > 0) {
            for (int i = 0; i < bean.getCrops().size(); i++) {
                crops += ((Crop) bean.getCrops().get(i)).getCropName();
            }
        }
        holder.setText(R.id.tv_crop, "主要种植作物：" + crops);
        // Province, city and district are joined with no spacing between them.
        holder.setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getDistrict());

        ImageView iv_crop = holder.getView(R.id.iv_crop);
        ImageManager.load(getContext(), bean.getFarmImg(), iv_crop, ImageManager.URL_TYPE.NORMAL);

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (isDemoGarden) {
                    url = WebUrlValue.DEMO_GARDEN;
                } else {
                    url = WebUrlValue.FARM_DETAIL;
                }
                IntentManager.goBaseWeb(mContext, url + "serviceCentraId=" + serviceCentraId + "&" + WebUtil.addId(bean.getId() + ""));
            }
        });
    }
}
