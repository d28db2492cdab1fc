/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing map apps in which to
 * open a point of interest. The first two entries are added only when MapKindUtil reports that app
 * as installed; the last is always added. Tapping a row dismisses the dialog and passes the
 * coordinates and name to the MapKindUtil launcher matching that row's label.
 */
package com.solviza.amap;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.utils.AnimationController;
import com.solviza.amap.util.CoordinateUtil;
import com.solviza.amap.util.MapKindUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapDialog {

	public static void showMapListWithPoiDialog(final Context context, final double lat, final double lon, final String poiname) {
		List<String> maps = new ArrayList<String>();
		if (MapKindUtil.isGaodeMapExist(context))
			maps.add("高德地图");
		if (MapKindUtil.isBaiduMapExist(context))
			maps.add("百度地图");
		// Added unconditionally, so the list is never empty; this entry uses the web launcher
		// rather than an installed app.
		maps.add("腾讯地图");

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_map_choose, null);
		ListView lv_map = (ListView) view.findViewById(R.id.lv_map);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.gravity = Gravity.BOTTOM;
		// -1 is MATCH_PARENT, stretching the dialog across the window width.
		p.width = -1;
		dialog.getWindow().setAttributes(p);

		lv_map.setAdapter(new CommonAdapter<String>(context, R.layout.item_map, maps) {

			@Override
			public void convert(ViewHolder holder, final String t, int position) {
				holder.setText(R.id.tv_map, t);
				holder.getView(R.id.ll_map).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (TextUtils.equals(t, "百度地图")) {
							// The incoming coordinates are converted before this launcher is
							// called; the two converted values are passed in the order the
							// converter returns them.
							double[] Baidu=CoordinateUtil.gaoDeToBaidu(lat, lon);
							MapKindUtil.goBaiduMapWithPoi(context, Baidu[0]+"", Baidu[1]+"", poiname,"");
						} else if (TextUtils.equals(t, "高德地图")) {
							// The raw coordinates go to this launcher unchanged.
							MapKindUtil.goGaodeMapWithPoi(context, lat+"", lon+"",poiname, "0");
						} else if (TextUtils.equals(t, "腾讯地图")) {
							MapKindUtil.goTencentWebMapWithPoi(context, lat+"", lon+"",poiname, "2");
						}
					}
				});
			}
		});

		dialog.show();
		// Animates the inflated content once the dialog is showing.
		AnimationController.slideInBottom(view, 300, 0);

		// The cancel button only dismisses; no launcher runs.
		view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
