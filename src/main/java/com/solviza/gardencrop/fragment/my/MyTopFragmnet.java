/*
 * Shows the signed-in user's profile header: name, a department line, two counters and an avatar.
 * Every onStart calls initData, which first shows the locally stored name. It then asks for either
 * the mapper or the farmer person-centre JSON, depending on the user's role, and fills the views
 * from the response. Tapping the avatar (when the user is not a visitor) opens a one-image picker.
 * The uploaded picture's URL is then sent to the server, and initData reloads the header. The
 * fields are filled by the generated view binder, so they can be used only between bind and
 * unbind.
 */
package com.solviza.gardencrop.fragment.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.FarmerPersonCenter;
import com.solviza.gardencrop.bean.MapperPersonCenter;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.service.UploadImageService;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

public class MyTopFragmnet extends BaseFragment {

    @Bind(R.id.civ_head)
    SimpleDraweeView civHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tv_num_one)
    TextView tvNumOne;
    @Bind(R.id.tv_num_two)
    TextView tvNumTwo;

    @Override
    public int getViewId() {
        return R.layout.fg_my_top;
    }

    @OnClick({R.id.civ_head, R.id.tv_name})
    public void onViewClicked(View view) {
        // Both the avatar and the name are registered for clicks, but only the avatar id has a
        // case, so tapping the name does nothing.
        switch (view.getId()) {
            case R.id.civ_head:
                //游客登录，不可操作
                if (!UserManager.get().isVisitor(getContext())) {
                    updateHeadImgByOss();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the counters each time the fragment becomes visible
        // again, for example after returning from another screen.
        initData();
    }

    public void initData() {
        // The local name is shown at once, so the name view is not blank while the request is
        // pending; the server response later overwrites it.
        tvName.setText(UserManager.get().getUserName(getContext()));
        if (UserManager.get().isMapper(getContext())) {
            getPersonCenterMapper();
        } else {
            getPersonCenterFarmer();
        }
    }


    private void getPersonCenterFarmer() {
        OkGoRequest.get().getPersonCenterFarmer(new CommonCallback() {
            @Override
            public void onSucess(String data) {
                fillPersonCenterFarmer(data);
            }
        });
    }

    private void fillPersonCenterFarmer(String data) {
        // An empty or null response leaves the header unchanged, showing only the locally stored
        // name.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        FarmerPersonCenter farmerPersonCenter =
                JSON.parseObject(data, FarmerPersonCenter.class);
        tvName.setText(farmerPersonCenter.farmerName);
        tvDepartment.setText(farmerPersonCenter.farmName);
        // With a land count of 3 and a farmer count of 5, the two lines read "农场地块  3块" and "农场人员
        // 5个".
        tvNumOne.setText("农场地块  " + farmerPersonCenter.getLandNum() + "块");
        tvNumTwo.setText("农场人员  " + farmerPersonCenter.getFarmerNum() + "个");
        ImageManager.loadSmall(civHead, farmerPersonCenter.getAvatar(), 1);

    }

    private void getPersonCenterMapper() {
        OkGoRequest.get().getPersonCenterMapper(new CommonCallback() {
            @Override
            public void onSucess(String data) {
                fillPersonCenterMapper(data);
            }
        });
    }

    private void fillPersonCenterMapper(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        MapperPersonCenter mapperPersonCenter = JSON.parseObject(data, MapperPersonCenter.class);
        tvName.setText(mapperPersonCenter.getUserName());
        // getServiceCentra and getServiceFarm are dereferenced directly, so the mapper response
        // has to contain both objects.
        tvDepartment.setText(mapperPersonCenter.getServiceCentra().getServiceName());
        tvNumOne.setText("示范园  " + mapperPersonCenter.getServiceFarm().getStandardFarmNum() + "个");
        tvNumTwo.setText("客户农场  " + mapperPersonCenter.getServiceFarm().getClientFarmNum() + "个");
        ImageManager.loadSmall(civHead, mapperPersonCenter.getHeadImg(), 1);
    }

    public void updateHeadImgByOss() {
        UploadImageService uploadImageService = new UploadImageService(getContext(), getChildFragmentManager(), new UploadImageService.UploadListener() {
            @Override
            public void onUploadSuccess(List<MediaBean> medias) {
                // The service is put into one-image mode below, so the first entry of the list is
                // the chosen picture.
                updateHeadImg(medias.get(0));
            }
        });
        // The mode is set before showMediaDialog, so the dialog opens already restricted to a
        // single image.
        uploadImageService.setOneImgMode();
        uploadImageService.showMediaDialog();
    }

    private void updateHeadImg(MediaBean mediaBean) {
        OkGoRequest.get().updateHeadImg(mediaBean.getUrl(), new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                toast("更新成功");
                // Reloading through initData fetches the person-centre data again, so the avatar
                // shown comes from the server's updated record.
                initData();
            }
        });
    }
}
