/*
 * A modal dialog that lets the user pick images or videos with the Phoenix picker and hands the
 * result to a caller. onCreateDialog inflates the layout, applies the header and save-button text,
 * sizes the window and builds a four-column grid. The adapter's add callback reaches chooseMedia,
 * and the picker answers in onActivityResult under request code 30001. That result refreshes the
 * grid and is converted to MediaBean objects, which the save button passes to
 * listener.chooseResult. setMediaType, setImageType and setSaveTxt must be called before the
 * dialog is created, because onCreateDialog reads them; number and mediaType are read again each
 * time the picker opens.
 */
package com.solviza.media.Phoenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.utils.ScreenUtil;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.solviza.base.manager.IntentFactory;
import com.solviza.base.manager.LogUtils;
import com.solviza.media.R;

import java.util.ArrayList;
import java.util.List;

public class MediaDialogFragment extends DialogFragment implements MediaAdapter.OnAddMediaListener, View.OnClickListener {
    private View view;
    private RecyclerView recyclerView;
    private MediaAdapter mediaAdapter;
    private TextView tv_video;
    private TextView bt_save;
    /**
     * Kept so the cancel button can dismiss the dialog that createDialog built.
     */
    private Dialog dialog;
    /**
     * Given to the adapter and passed to the picker as the preselected list; created anew in
     * initMedia.
     */
    private List<MediaEntity> mMediaList;
    /**
     * Rebuilt in place by dealMediaData. The save button hands this same object to the listener,
     * so a later pick clears and refills the list the listener already holds.
     */
    private List<MediaBean> mediaBeans;
    FragmentActivity context;
    /**
     * Defaults to all media types. Choosing images only also changes the header text in
     * onCreateDialog.
     */
    int mediaType = MimeType.ofAll();
    /**
     * Maximum pick count passed to the picker, 10 by default.
     */
    int number = 10;
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
    public void setImageType (){
        this.mediaType = MimeType.ofImage();
    }
    public void setNumber(int number) {
        this.number = number;
    }

    public interface OnMediaListener{
        void chooseResult(List<MediaBean> mediaBean);
        void saveSucess(List<MediaBean> mediaBean);
    }
    public void setSaveTxt(String saveTxt){
        this.saveTxt=saveTxt;
    }
    /**
     * When null or empty, the save button keeps the label from the layout.
     */
    private String saveTxt;
    public OnMediaListener listener;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses the dialog; the listener is not told.
        if (id == R.id.bt_cancle) {
            dialog.dismiss();
        } else if (id == R.id.bt_save) {
            //保存信息
            if (listener!=null){
                // Saving does not dismiss the dialog, so the caller must close it. If nothing was
                // picked, the list is empty.
                listener.chooseResult(mediaBeans);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // createDialog and initMedia both use this context, so it must be set first.
        context = getActivity();
        view = LayoutInflater.from(context).inflate(R.layout.dialog_media, null);
        // Bound here and unbound in onDestroyView.
        ButterKnife.bind(this, view);
        tv_video = (TextView) view.findViewById(R.id.tv_video);
        if (mediaType == MimeType.ofImage()){
            tv_video.setText("图片选择");
        }
        bt_save = (TextView) view.findViewById(R.id.bt_save);
        if (!TextUtils.isEmpty(saveTxt)){
            bt_save.setText(saveTxt);
        }
        view.findViewById(R.id.bt_cancle).setOnClickListener(this);
        bt_save.setOnClickListener(this);
        dialog = createDialog();
        initMedia();
        return dialog;
    }

    protected Dialog createDialog() {
        // The dialog cannot be cancelled by the back key or by an outside touch, so the cancel
        // button is the only way to close it.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window takes 80% of the screen width and 60% of the height, truncated. For example,
        // a 1080x1920 screen gives 864 by 1152 px.
        params.width = (int) (ScreenUtil.getWidthPx(getActivity()) * 0.8);
        params.height = (int) (ScreenUtil.getHeightPx(getActivity()) * 0.6);
        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }
    private void initMedia() {
        mMediaList = new ArrayList<>();
        mediaBeans = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
        mediaAdapter = new MediaAdapter(this, mMediaList);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (mMediaList.size() > 0) {
                }
            }
        });

    }

    /**
     * Opens the item's final path with a viewer chosen by its MIME type, through IntentFactory.
     */
    private void goPreview(MediaEntity mediaEntity) {
        IntentFactory.openViewByPath(context,mediaEntity.getFinalPath(),mediaEntity.getMimeType());
    }


    @Override
    public void onAddMedia() {
        chooseMedia();
    }
    /**
     * Starts the picker from this fragment, preselected with mMediaList and limited to mediaType
     * and number. The result returns to onActivityResult under request code 30001.
     */
    public void chooseMedia() {
        Phoenix.with().theme(PhoenixOption.THEME_BLUE)//主题
                .fileType(mediaType)//显示的文件类型图片、视频、图片+视频
                .maxPickNumber(number)//最大选择数量
                .minPickNumber(0)//最小选择数量
                .spanCount(4)//每行显示个数
                .enablePreview(true)//是否开启预览
                .enableCamera(true)//是否开启拍照
                .enableAnimation(true)//选择界面图片点击效果
                .enableCompress(true)//是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)//选择界面图片高度
                .thumbnailWidth(160)//选择界面图片宽度
                .enableClickSound(false)//是否开启点击声音
                .videoFilterTime(30)//显示多少秒以内的视频
                .mediaFilterSize(0)//显示多少kb以下的图片/视频，0代表不过滤
                .pickedMediaList(mMediaList)//已选中的照片或者视频
                .start(this, 1, 30001);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode:" + requestCode + "-resultCode：" + resultCode);
        // Only a successful result for 30001 is handled. A cancelled pick leaves the grid and
        // mediaBeans unchanged.
        if (requestCode == 30001 && resultCode == Activity.RESULT_OK) {
            List<MediaEntity> medias = Phoenix.result(data);
            LogUtils.d("size:" + medias.size());
            mediaAdapter.setData(medias);
            dealMediaData(medias);
        }
    }

    /**
     * @param medias 数据处理
     */
    private void dealMediaData(List<MediaEntity> medias) {
        // Each pick result replaces the previous beans rather than adding to them.
        mediaBeans.clear();
        for (MediaEntity mediaEntity : medias) {
            MediaBean mediaBean = new MediaBean();
            //是图片将urlType 设置为0,视频设置为1
            if (2==MimeType.getFileType(mediaEntity.getMimeType())){
                mediaBean.urlType="1";
            }else{
                mediaBean.urlType="0";
            }
            mediaBean.path = mediaEntity.getFinalPath();
            mediaBean.duration = mediaEntity.getDuration();
            mediaBean.size = mediaEntity.getSize();
            mediaBeans.add(mediaBean);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Must be set before the user taps save. While it is null, the tap does nothing.
     */
    public void setListener(OnMediaListener listener){
        this.listener=listener;
    }
}
