/*
 * Binds chat messages into one of two row layouts, picked by each item's view type, and fills both
 * layouts the same way. The avatar always loads. The message's content type then decides whether
 * the text bubble or the image area shows. Taps on the image area go to the listener passed to the
 * constructor, which may be null.
 */
package com.solviza.gardencrop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Letter;
import com.solviza.gardencrop.manager.ImageManager;

import java.util.List;

/**
 * 聊天页adapter
 */

public class ChatAdapter extends BaseMultiItemQuickAdapter<Letter, BaseViewHolder> {

    /**
     * Receives taps on the image area and may be null, so every tap checks it before calling.
     */
    private onItemClickListener onItemClickListener;

    public ChatAdapter(List<Letter> data, onItemClickListener onItemClickListener) {
        super(data);
        this.onItemClickListener = onItemClickListener;
        // Type 1 rows inflate the accept layout and type 2 rows the send layout; an item of any
        // other type falls to the default branch and is left unbound.
        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Letter item) {
        switch (helper.getItemViewType()) {
            case 1:
            case 2:

                //头像
                ImageView sendImg = helper.getView(R.id.chat_item_header);
                // The same loader fills the avatar here and image content below with IMG, while
                // video content is loaded with MEDIA.
                ImageManager.load(mContext, item.getHeadImg(), sendImg,
                        ImageManager.URL_TYPE.IMG);
                // 文字内容区
                View send_layout_content = helper.getView(R.id.chat_item_layout_content);
                // 文字内容视图
                TextView send_content_text = helper.getView(R.id.chat_item_content_text);

                //图片内容
                ImageView send_content_image = helper.getView(R.id.chat_item_content_image);
                //发送图片时的展示内容
                RelativeLayout ll_img = helper.getView(R.id.ll_img);

                //视频展示
                ImageView img_media = helper.getView(R.id.img_media);

                //文字
                if (item.getContentType() == 0) {

                    // Each branch sets the visibility of all four views because a recycled row may
                    // still show the previous message's state; a content type other than 0, 1 or 2
                    // sets none, so that row keeps whatever state it had.
                    send_content_text.setVisibility(View.VISIBLE);
                    ll_img.setVisibility(View.GONE);
                    send_layout_content.setVisibility(View.VISIBLE);

                    img_media.setVisibility(View.GONE);
                    send_content_text.setText(item.getContent());
                }

                //图片
                if (item.getContentType() == 1) {
                    send_content_text.setVisibility(View.GONE);
                    ll_img.setVisibility(View.VISIBLE);
                    img_media.setVisibility(View.GONE);
                    send_layout_content.setVisibility(View.GONE);

                    // For an image message the content string is not shown as text; it is handed
                    // to the loader as the picture source.
                    ImageManager.load(mContext, item.getContent(), send_content_image,
                            ImageManager.URL_TYPE.IMG);
                }

                //视频
                if (item.getContentType() == 2) {
                    send_content_text.setVisibility(View.GONE);
                    ll_img.setVisibility(View.VISIBLE);
                    // Video shows the same image area as a picture, adds the media marker over it
                    // and loads the content with the MEDIA type.
                    img_media.setVisibility(View.VISIBLE);
                    send_layout_content.setVisibility(View.GONE);

                    ImageManager.load(mContext, item.getContent(), send_content_image,
                            ImageManager.URL_TYPE.MEDIA);
                }

                // The listener is set again on every bind so that it captures this row's item
                // rather than one from a recycled row; a text row hides this area, so it takes no
                // taps.
                ll_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onImageClick(item);
                        }
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Callback for taps on a message's image or video area, given the bound message.
     */
    public interface onItemClickListener {
        void onImageClick(Letter item);
    }
}
