/*
 * A fragment that shows picked media in a four-column grid. The adapter's add callback creates a
 * MediaService on first use and opens the picker, preselected with mMediaList. The picker's result
 * comes back to onActivityResult under request code 30001 and is pushed into the adapter. Tapping
 * a grid item looks up the entity at that position in mMediaList and passes it to goPreview.
 */
package com.solviza.media.Phoenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.manager.LogUtils;
import com.solviza.media.R;

import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends BaseFragment implements MediaAdapter.OnAddMediaListener {
    private MediaAdapter mediaAdapter;
    private RecyclerView recyclerView;
    private MediaService mediaService;
    /**
     * Backing list handed to the adapter and used as the picker's preselection. This class only
     * reads it; new results go straight to the adapter through setData.
     */
    private List<MediaEntity> mMediaList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fg_media;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        LogUtils.d("onLoaded");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initMedia();
        return view;
    }

    public void initMedia() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        mediaAdapter = new MediaAdapter(this, mMediaList);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards get() when the list is empty. A position past the end of mMediaList would
                // still throw.
                if (mMediaList.size() > 0) {
                    MediaEntity media = mMediaList.get(position);
                    goPreview(media);
                }
            }
        });

    }

    private void goPreview(MediaEntity mediaEntity) {

    }


    @Override
    public void onAddMedia() {
        // Created on the first add and reused after that.
        if (mediaService==null){
            mediaService=new MediaService(getContext());
        }
        mediaService.chooseMedia(this,mMediaList);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode:" + requestCode + "-resultCode：" + resultCode);
        // Must match the request code MediaService passes to start.
        if (requestCode == 30001 && resultCode == Activity.RESULT_OK) {
            List<MediaEntity> medias = Phoenix.result(data);
            LogUtils.d("size:" + medias.size());
            mediaAdapter.setData(medias);
        }
        // Request code 0 is only logged.
        if (requestCode==0){
            LogUtils.d("mediaAdapter.notifyDataSetChanged()");
        }
    }
}
