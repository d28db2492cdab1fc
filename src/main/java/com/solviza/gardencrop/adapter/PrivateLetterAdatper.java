/*
 * Fills each item_private_letter row of an AbsListView CommonAdapter from a PrivateLetter: a
 * combined name line, the content and the creation time as text, plus a head image loaded through
 * ImageManager with the IMG url type.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.PrivateLetter;
import com.solviza.gardencrop.manager.ImageManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class PrivateLetterAdatper extends CommonAdapter<PrivateLetter> {

    public PrivateLetterAdatper(Context context, List<PrivateLetter> datas) {
        super(context, R.layout.item_private_letter, datas);
    }

    @Override
    public void convert(ViewHolder holder, PrivateLetter privateLetter, int position) {
        // The title joins the belong name and the user name with " - ", so "A" and "B" show as "A
        // - B".
        holder.setText(R.id.tv_belong_name, privateLetter.getBelongName() + " - " + privateLetter.getUserName());
        holder.setText(R.id.tv_content, privateLetter.getContent());
        holder.setText(R.id.tv_create_time, privateLetter.getCreateTime());
        final ImageView img = holder.getView(R.id.img);
        ImageManager.load(mContext, privateLetter.getHeadImg(), img, ImageManager.URL_TYPE.IMG);

    }






}
