/*
 * Renders a reminder card for each FarmingRemind: a title, a small farm image, and up to three
 * text lines built from the item's schemes. Each line shows one scheme through subContent. Any
 * line with no scheme behind it is hidden, so a recycled card shows no stale text.
 */
package com.solviza.gardencrop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.FarmingRemind;
import com.solviza.gardencrop.bean.Scheme;
import com.solviza.gardencrop.manager.ImageManager;

import java.util.List;

public class FarmingRemindAdapter extends BaseQuickAdapter<FarmingRemind, BaseViewHolder> {
    public FarmingRemindAdapter(List<FarmingRemind> data) {
        super(R.layout.item_remind_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmingRemind item) {
        holder.setText(R.id.tv_title, item.getName());
        SimpleDraweeView imageView = holder.getView(R.id.img_remind);
        ImageManager.loadSmall(imageView, item.getFarmImg(), 1);
        List<Scheme> contents = item.getSchemes();

        // A null scheme list and an empty one are treated alike, and both hide all three lines.
        if (contents != null && !contents.isEmpty()) {
            Scheme firstScheme;
            Scheme secondScheme;
            Scheme thirdScheme;
            // The three size checks exclude each other, so exactly one branch runs for a non-empty
            // list, and each branch sets the visibility of all three lines.
            if (contents.size() == 1) {
                firstScheme = contents.get(0);
                holder.setText(R.id.tv_content_one, subContent(firstScheme));
                holder.setVisible(R.id.tv_content_one, true);
                holder.setVisible(R.id.tv_content_two, false);
                holder.setVisible(R.id.tv_content_thr, false);
            }
            if (contents.size() == 2) {
                firstScheme = contents.get(0);
                secondScheme = contents.get(1);
                holder.setText(R.id.tv_content_one, subContent(firstScheme));
                holder.setText(R.id.tv_content_two, subContent(secondScheme));
                holder.setVisible(R.id.tv_content_one, true);
                holder.setVisible(R.id.tv_content_two, true);
                holder.setVisible(R.id.tv_content_thr, false);
            }
            // Extra schemes are dropped: with five schemes, only indexes 0, 1 and 2 are shown.
            if (contents.size() >= 3) {
                firstScheme = contents.get(0);
                secondScheme = contents.get(1);
                thirdScheme = contents.get(2);

                holder.setText(R.id.tv_content_one, subContent(firstScheme));
                holder.setText(R.id.tv_content_two, subContent(secondScheme));
                holder.setText(R.id.tv_content_thr, subContent(thirdScheme));
                holder.setVisible(R.id.tv_content_one, true);
                holder.setVisible(R.id.tv_content_two, true);
                holder.setVisible(R.id.tv_content_thr, true);
            }
        } else {
            holder.setVisible(R.id.tv_content_one, false);
            holder.setVisible(R.id.tv_content_two, false);
            holder.setVisible(R.id.tv_content_thr, false);
        }

    }

    /**
     * Builds one line as the start time, three spaces, then the land name and activity name joined
     * with no separator. A time "08-01" with land "A1" and activity "Weeding" gives "08-01
     * A1Weeding".
     */
    private String subContent(Scheme scheme) {
        return scheme.getActivityStartTime() + "   " + scheme.getLandName() + scheme.getActivityName();
    }
}
