/*
 * Renders ServeComment entries as read-only rows in serve_comment_detail_item. The comment box is
 * made non-editable and three rating bars are switched to indicator mode, and then they are filled
 * with the attitude, professional ability and effect scores. Farm name, user name, time and
 * comment text are set as text, and the farm image is loaded through ImageManager with the NORMAL
 * url type.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServeComment;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.util.ViewUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ServeCommentDetailAdapter extends CommonAdapter<ServeComment> {

    public ServeCommentDetailAdapter(Context context, List<ServeComment> datas) {
        super(context, R.layout.serve_comment_detail_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, ServeComment serveComment, int position) {
        EditText et_comment = holder.getView(R.id.et_comment);
        RatingBar rbar_attitude = holder.getView(R.id.rbar_attitude);
        RatingBar rbar_profession = holder.getView(R.id.rbar_profession);
        RatingBar rbar_effect = holder.getView(R.id.rbar_effect);
        ImageView iv = holder.getView(R.id.iv);

        // These display-only settings are applied through ViewUtil on every bind and before any
        // values are set, so new and recycled rows get the same settings.
        ViewUtil.setEdit(et_comment, false);
        ViewUtil.setRatingBarIsIndicator(rbar_attitude, true);
        ViewUtil.setRatingBarIsIndicator(rbar_profession, true);
        ViewUtil.setRatingBarIsIndicator(rbar_effect, true);

        rbar_attitude.setRating(serveComment.serviceAttitude);
        rbar_profession.setRating(serveComment.professionalAbility);
        rbar_effect.setRating(serveComment.serviceEffect);

        holder.setText(R.id.tv_farm, serveComment.farmName);
        holder.setText(R.id.tv_server, serveComment.userName);
        holder.setText(R.id.tv_time, serveComment.commentTime);
        // The comment text goes into the EditText through the holder by its id, in the same way as
        // the plain text views above.
        holder.setText(R.id.et_comment, serveComment.commentContent);
        ImageManager.load(getContext(), serveComment.farmImg, iv, ImageManager.URL_TYPE.NORMAL);

    }


}
