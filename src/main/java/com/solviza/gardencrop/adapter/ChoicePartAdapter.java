package com.solviza.gardencrop.adapter;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Part;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.widget.SmoothCheckBox;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择部位adapter
 */

public class ChoicePartAdapter extends CommonAdapter<Part> {
    /**
     * Parts chosen earlier. Rows are matched to them by id, so this list must not be null.
     */
    private List<Part> selectParts;

    /**
     * Parts bound at least once. Part has no equals, so each object counts once.
     */
    private final Set<Part> boundParts = new HashSet<>();

    public ChoicePartAdapter(Context context, List<Part> datas, List<Part> selectParts) {
        super(context, R.layout.item_choice_part, datas);
        this.selectParts = selectParts;
    }

    @Override
    public void convert(ViewHolder holder, final Part part, int position) {
        holder.setText(R.id.tv_name, part.getPlantPartName());

        SimpleDraweeView img = holder.getView(R.id.img);
        ImageManager.loadSmall(img, part.getIcon(), 1);

        SmoothCheckBox checkBox = holder.getView(R.id.checkbox);


        // checkData also sets the part's own check flag on a match, so pre-selected parts are
        // already flagged before any tap. It runs on a part's first bind only; the row then shows
        // the part's own flag, so a rebound row keeps the user's choice.
        if (boundParts.add(part)) {
            checkData(part);
        }
        checkBox.setChecked(part.isCheck());

        // The selection is stored on the bound Part object, so callers read the choice from the
        // data list.
        checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                part.setCheck(isChecked);
            }
        });

    }

    /**
     * Returns true when a selected part has the same id. An empty selection gives false and leaves
     * the part's flag unchanged.
     */
    private boolean checkData(Part part) {
        boolean result = false;
        if (!selectParts.isEmpty()) {
            for (Part item : selectParts) {
                if (item.getId().equals(part.getId())) {
                    part.setCheck(true);
                    result = true;
                    break;
                }
            }
        }

        return result;
    }


}
