/*
 * Lists AMap search Tip results in layout_search_location rows, with the tip name as the title and
 * its district as a subtitle. The subtitle is hidden for tips without an address, and the check
 * image is hidden on every row.
 */
package com.solviza.gardencrop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.solviza.gardencrop.R;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public SearchResultAdapter(@Nullable List<Tip> data) {
        super(R.layout.layout_search_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        // Guava's isNullOrEmpty treats both null and "" as no address, which sets isLocation and
        // hides the subtitle below.
        boolean isLocation = Strings.isNullOrEmpty(item.getAddress());
        helper.setText(R.id.tv_title, item.getName());
        TextView subTitileTv = helper.getView(R.id.tv_title_sub);
        ImageView imageCheck = helper.getView(R.id.image_check);
        subTitileTv.setVisibility(isLocation ? View.GONE : View.VISIBLE);
        subTitileTv.setText(item.getDistrict());
        // Hidden on every bind, so a recycled row never keeps the check image visible.
        imageCheck.setVisibility(View.GONE);
    }
}
