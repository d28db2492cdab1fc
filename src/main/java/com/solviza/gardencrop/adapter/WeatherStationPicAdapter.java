/*
 * Shows each WeatherStationPic as a pair of images loaded with Glide, each stamped with the app
 * logo in its bottom-right corner, with the collection time under each image. One watermark
 * transformation is built per bind and applied to both images. Tapping either image opens that
 * picture in full through IntentManager.
 */
package com.solviza.gardencrop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WeatherStationPic;
import com.solviza.gardencrop.manager.ImageManager;
import com.solviza.gardencrop.manager.IntentManager;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.security.MessageDigest;
import java.util.List;

public class WeatherStationPicAdapter extends CommonAdapter<WeatherStationPic> {

    public WeatherStationPicAdapter(Context context, List<WeatherStationPic> datas) {
        super(context, R.layout.weather_station_photo_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final WeatherStationPic weatherStationPic, final int position) {
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BitmapTransformation() {

            // These constant bytes are fed into the disk cache key, so Glide stores the
            // watermarked results separately from plain loads of the same URLs.
            byte[] key = "com.solviza.weather.adapter.image.WaterMarker".getBytes(CHARSET);

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                int bw = toTransform.getWidth();
                int bh = toTransform.getHeight();
                // The logo resource is decoded again on every transform call.
                Bitmap waterMarker = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo);
                // The logo box is 12.5% of the image width and 10% of its height. The larger of
                // the two values becomes the logo width and the smaller becomes its height. An 800
                // by 600 image gives 100 and 60, so the logo is 100 wide and 60 high. A 400 by
                // 1000 image gives 50 and 100, so the logo is drawn 100 wide and 50 high.
                int markerW = (int) (bw * 0.125);
                int markerH = (int) (bh * 0.1);
                waterMarker = ImageUtils.scale(waterMarker, markerW > markerH ? markerW : markerH, markerW > markerH ? markerH : markerW);
                // The offsets use the scaled logo size, and alpha 255 draws the logo fully
                // opaque.
                return ImageUtils.addImageWatermark(toTransform, waterMarker, bw - waterMarker.getWidth(), bh - waterMarker.getHeight(), 255);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                messageDigest.update(key);
            }
        });
        // Both loads share one RequestOptions, so both images get the same watermark and the same
        // cache key.
        Glide.with(mContext).load(ImageManager.setImageSize(weatherStationPic.picture,200)).apply(requestOptions).into(iv_1);
        Glide.with(mContext).load(ImageManager.setImageSize(weatherStationPic.picture2,200)).apply(requestOptions).into(iv_2);
        holder.setText(R.id.tv_date1, weatherStationPic.collect_time);
        // Both date labels show the same collect_time, since each record has only one collection
        // time.
        holder.setText(R.id.tv_date2, weatherStationPic.collect_time);
	    iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goShowImage(mContext, weatherStationPic.picture, "0");
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.goShowImage(mContext, weatherStationPic.picture2, "0");
            }
        });
    }
}
