/*
 * Edits the descriptive values of one plant part for a grow log and returns them to the caller
 * through EventBus. initView reads the part id, earlier values, list index and photos from the
 * intent, sets up the photo picker and an empty adapter, then requests the part's description
 * fields. When they arrive, a header entry is put first, earlier values are copied onto matching
 * fields, and the list is shown. saveClick collects the photos and the edited fields, removes
 * fields with no value, posts them with the index, and closes the activity.
 */
package com.solviza.gardencrop.fragment.grow;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixvimex.basis.base.FragmentBase;
import com.google.common.base.Strings;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.EditPartDescAdapter;
import com.solviza.gardencrop.bean.PartDesc;
import com.solviza.gardencrop.event.EditPartDescEvent;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.media.Phoenix.MediaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class AddGrowLogItemFragment extends FragmentBase {
    public static final String PLANT_PART_ID = "plantPartId";
    public static final String INDEX_TAG = "index_tag";
    public static final String LIST_TAG = "list_tag";

    @ViewById(R.id.rv_edit_part_desc)
    RecyclerView editRv;
    @ViewById(R.id.view_choice_photo)
    ChoicePhotoView_ choicePhotoView;
    private EditPartDescAdapter editPartDescAdapter;
    /**
     * Read from the intent; plantPartId selects which description fields are requested, and index
     * is only passed back in EditPartDescEvent.
     */
    private String plantPartId;
    private List<PartDesc> partDescs;
    private int index;
    private List<MediaBean> mediaList;

    @Override
    public int getViewId() {
        return R.layout.fragment_add_grow_log_item;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void initView() {
        if (getIntent() != null) {
            partDescs = (List<PartDesc>) getIntent().getSerializableExtra(LIST_TAG);
            plantPartId = getIntent().getStringExtra(PLANT_PART_ID);
            // Falls back to 0 when the intent has no index.
            index = getIntent().getIntExtra(INDEX_TAG, 0);
            mediaList = (List<MediaBean>) getIntent().getSerializableExtra("mediaBeans");
        }
        // Gives the photo view a list even when the intent carried none.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        choicePhotoView.setData(mediaList);
        choicePhotoView.initUploadImageService(getChildFragmentManager());
        editRv.setNestedScrollingEnabled(false);
        // Starts empty; getPlantPartDesc fills it when the request succeeds.
        editPartDescAdapter = new EditPartDescAdapter(new ArrayList<>());
        RecyclerViewHelper.initRecyclerViewV(getContext(), editRv, false, editPartDescAdapter);
        editRv.setAdapter(editPartDescAdapter);
        getPlantPartDesc();
    }

    public void saveClick() {
        mediaList = choicePhotoView.getMediaList();
        List<PartDesc> parts = editPartDescAdapter.getData();
        // Removes entries in place from the list the adapter returned, so every field left empty
        // is dropped, including the header entry from getPlantPartDesc unless a value was set on
        // it.
        iteratorRemoveMethod(parts);
        EventBus.getDefault().post(new EditPartDescEvent(index, parts, mediaList));
        getActivity().finish();
    }

    // Drops entries whose value was left empty
    private void iteratorRemoveMethod(List<PartDesc> list) {
        Iterator<PartDesc> it = list.iterator();
        while (it.hasNext()) {
            PartDesc student = it.next();
            if (Strings.isNullOrEmpty(student.getPlantPartValue())) {
                it.remove();
            }
        }
    }

    private void getPlantPartDesc() {
        OkGoRequest.get().getPlantPartDesc(plantPartId, new DialogCallback(getContext()) {

            @Override
            public void onSucess(String data) {
                List<PartDesc> tempPartDescs = JSON.parseArray(data, PartDesc.class);
                if (tempPartDescs != null) {
                    // Puts a header entry with id -1, part id -1 and an empty value at the top
                    // before matching, so an earlier value saved under -1/-1 is copied onto it.
                    tempPartDescs.add(0, new PartDesc(-1, -1, "记录位置", ""));
                    comparisonData(tempPartDescs);
                    editPartDescAdapter.setNewData(tempPartDescs);
                }
            }
        });
    }

    // Copies previously entered values onto the freshly loaded entries
    private void comparisonData(List<PartDesc> tempPartDescs) {
        if (partDescs == null || partDescs.isEmpty()) {
            return;
        }
        for (PartDesc tempPart : tempPartDescs) {
            for (PartDesc part : partDescs) {
                // Both ids must match, and if several earlier entries match, the last one's value
                // wins. Example: an earlier entry with id 5 and part id 2 and value 3 gives the
                // new 5/2 entry the value 3.
                if (tempPart.getId() == part.getId() &&
                        tempPart.getPlantPartId() == part.getPlantPartId()) {
                    tempPart.setPlantPartValue(part.getPlantPartValue());
                }
            }
        }
    }
}
