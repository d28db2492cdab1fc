package com.solviza.gardencrop.fragment.maplib;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.solviza.base.view.flowtag.FlowTagLayout;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.view.SearchView;

public class MapLibSearchFragment1$$ViewBinder<T extends MapLibSearchFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Search_View, "field 'searchView'");
        target.searchView = finder.castView(view, R.id.Search_View, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.ftl_history, "field 'ftlHistory'");
        target.ftlHistory = finder.castView(view, R.id.ftl_history, "field 'ftlHistory'");
        view = finder.findRequiredView(source, R.id.ftl_sickness, "field 'ftlSickness'");
        target.ftlSickness = finder.castView(view, R.id.ftl_sickness, "field 'ftlSickness'");
        view = finder.findRequiredView(source, R.id.ftl_crop, "field 'ftlCrop'");
        target.ftlCrop = finder.castView(view, R.id.ftl_crop, "field 'ftlCrop'");
        view = finder.findRequiredView(source, R.id.bt_clear_all, "field 'btClearAll'");
        target.btClearAll = finder.castView(view, R.id.bt_clear_all, "field 'btClearAll'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference so the fragment keeps no views after its view is unbound.
        target.searchView = null;
        target.ftlHistory = null;
        target.ftlSickness = null;
        target.ftlCrop = null;
        target.btClearAll = null;
    }
}
