/*
 * Draws a list of dated readings as one green line in a main chart, paired with a preview chart
 * whose selection window controls what the main chart shows. generateDefaultData turns the list of
 * maps into points and month labels, gives the preview chart a copy of the same model, then calls
 * previewX to place the starting window. Each time the preview window changes, ViewportListener
 * reports either the first point inside the window or the sum over the window to the registered
 * ViewportDataChangeListener. It then moves the main chart to that same viewport.
 */
package com.solmera.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.solviza.base.view.ViewBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PreviewLineChartView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup

public class ChartsViewLayout extends ViewBase {

    /**
     * Both chart fields are looked up by R.id.chart and R.id.previewChart, either in initView or
     * in the subclass's onViewChanged.
     */
    @ViewById
    LineChartView chart;
    @ViewById
    PreviewLineChartView previewChart;

    /**
     * previewData is built from data through LineChartData's copy constructor, so each chart is
     * given its own model object.
     */
    public LineChartData data;
    public LineChartData previewData;

    /**
     * onViewportChanged calls this without a null check, so it has to be set through setListener
     * before the preview window can move.
     */
    public ViewportDataChangeListener listener;

    // true 画温度曲线，false 画降雨曲线
    public boolean isTemp;

    // 默认是中间点数据，如果要显示统计，改成true
    public boolean computeSumEnable;

    /**
     * Holds one raw map per point, in point order: map i belongs to the point with x = i, and
     * computeSum and computeMiddle rely on this to find a point's date.
     */
    ArrayList<HashMap> pointInfos = new ArrayList<HashMap>();

    public ChartsViewLayout(Context context) {
        super(context);
    }

    public ChartsViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_chart;
    }

    private void initView() {
        chart = (LineChartView) findViewById(R.id.chart);
        previewChart = (PreviewLineChartView) findViewById(R.id.previewChart);
    }

    /**
     * Zoom and scroll are turned off on the main chart, so it moves only when ViewportListener
     * copies the preview window onto it.
     */
    @Override
    public void init() {
        initView();
        chart.setZoomEnabled(false);
        chart.setScrollEnabled(false);
        previewChart.setViewportChangeListener(new ViewportListener());
        previewChart.setPreviewColor(Color.LTGRAY);

    }

    /**
     * Each map needs a "date" of dash-separated parts with the month second, plus "temperature" or
     * "rain" depending on isTemp. Point i is placed at x = i.
     */
    public void generateDefaultData(ArrayList pointInfos) {
        List<String> mWeeks = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
        final int numberOfPoints = pointInfos.size();
        this.pointInfos = pointInfos;
        List<PointValue> values = new ArrayList<PointValue>();
        List<AxisValue> axisValuesX = new ArrayList<>();
        HashMap mLableMaps = new HashMap<>();
        for (int i = 0; i < numberOfPoints; i++) {
            HashMap hasmap = (HashMap) pointInfos.get(i);
            float y = 0f;
            // A reading that Float.valueOf can't parse is logged and drawn at 0.
            try {
                if (isTemp) {
                    y = Float.valueOf(hasmap.get("temperature").toString());
                } else {
                    y = Float.valueOf(hasmap.get("rain").toString());
                }
            } catch (NumberFormatException e) {
                Log.d("back", "NumberFormatException" + e.toString());
                e.printStackTrace();
            }
            values.add(new PointValue(i, y));
        }
        axisValuesX.clear();
        // Adds one x-axis label per distinct month string, placed at the first point with that
        // month; mLableMaps only records which month strings have been seen. For example, a middle
        // part "03" parses to 3 and selects mWeeks index 2, "3月".
        for (int i = 0; i < numberOfPoints; i++) {
            HashMap hasmap = (HashMap) pointInfos.get(i);
            String date = hasmap.get("date").toString();
            String string = spitDateString(date, 1);
            if (!mLableMaps.containsKey(string)) {
                mLableMaps.put(string, mWeeks.get(Integer.parseInt(string) - 1));
                axisValuesX.add(new AxisValue(i).setLabel(mWeeks.get(Integer.parseInt(string) - 1)));
            }


        }

        Line line = new Line(values);
        line.setColor(ChartUtils.COLOR_GREEN);
        line.setStrokeWidth(2);
        line.setHasPoints(false);

        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        Axis axis = new Axis();
        axis.setValues(axisValuesX);

        data = new LineChartData(lines);
        data.setAxisXBottom(axis);

        Axis axisY = new Axis();
        axisY.setName("  ");
        data.setAxisYLeft(axisY);

        previewData = new LineChartData(data);
        // Covers a call that arrives before the chart views have been bound.
        if (chart == null) {
            initView();
        }
        chart.setLineChartData(data);
        previewChart.setLineChartData(previewData);

        // This has to run after both charts have their data, because previewX reads the main
        // chart's maximum viewport.
        previewX();
    }

    /**
     * Splits on "-" and returns the part at index top; generateDefaultData passes 1 to get the
     * month.
     */
    private String spitDateString(String date, int top) {
        String[] split = date.split("-");
        return split[top];
    }

    /**
     * Viewport.inset moves each side inward by dx. With a maximum viewport from 0 to 100, sum mode
     * uses dx 45 and gives a window from 45 to 55. Otherwise dx is 50, which gives a zero-width
     * window at 50, so computeMiddle returns only a point lying exactly at the centre.
     */
    public void previewX() {

        previewChart.getCurrentViewport().setEmpty();

        Viewport tempViewport = new Viewport(chart.getMaximumViewport());
        float dx;
        if (computeSumEnable) {
            dx = tempViewport.width() * 0.45f;
        } else {
            dx = tempViewport.width() * 0.5f;
        }
        tempViewport.inset(dx, 0);
        previewChart.setCurrentViewport(tempViewport);
        // Limits zooming of the preview window to the x axis.
        previewChart.setZoomType(ZoomType.HORIZONTAL);
    }

    private class ViewportListener implements
            ViewportChangeListener {

        @Override
        public void onViewportChanged(Viewport newViewport) {
            // In sum mode the map holds "date" as "begin ~ end" plus "sumValue"; in middle mode it
            // holds "date" plus "value".
            if (previewChart.getLineChartData().getLines() != null) {
                HashMap sumMap = new HashMap();
                if (computeSumEnable) {
                    HashMap map = computeSum(newViewport);
                    // An empty result returns here, before the viewport copy at the end, so the
                    // main chart stays where it was.
                    if (map.keySet().size() <= 0) {
                        return;
                    }
                    float sumValue = Float.valueOf(map.get("value").toString());
                    sumMap.put("date", map.get("date"));
                    sumMap.put("sumValue", sumValue);
                } else {
                    HashMap map = computeMiddle(newViewport);
                    if (map.keySet().size() <= 0) {
                        return;
                    }
                    float valu = Float.valueOf(map.get("value").toString());
                    sumMap.put("date", map.get("date"));
                    sumMap.put("value", valu);
                }
                Log.e("aaa", sumMap + "——map");
                listener.getChangeData(sumMap);
            }
            // Keeps the main chart showing exactly the preview's selected range.
            chart.setCurrentViewport(newViewport);
        }
    }

    public void setListener(ViewportDataChangeListener listener) {
        this.listener = listener;
    }

    public interface ViewportDataChangeListener {
        void getChangeData(Map data);
    }

    /**
     * Adds up y over every point with x inside [left, right], inclusive. begin takes the first
     * matching date, and end is overwritten by each later match, so it ends as the last one. For
     * example, window points with y 2, 3 and 5 give value 10. The map is empty only when the line
     * has no points.
     */
    private HashMap computeSum(Viewport newViewport) {
        float sum = 0;
        HashMap hashMap = new HashMap();
        boolean first = false;
        String begin = "";
        String end = "";

        List<PointValue> values = previewData.getLines().get(0).getValues();
        if (values.size() > 0) {
            for (PointValue pointValue : values) {
                if (pointValue.getX() >= newViewport.left
                        && pointValue.getX() <= newViewport.right) {
                    // This position matches the pointInfos index because point i was built from
                    // map i.
                    int index = values.indexOf(pointValue);
                    int size = pointInfos.size();
                    HashMap tempInfo = pointInfos.get(index);
                    if (!first) {
                        begin = tempInfo.get("date").toString();
                        first = true;
                    } else {
                        end = tempInfo.get("date").toString();
                    }
                    sum += pointValue.getY();
                }
            }
            hashMap.put("date", begin + " ~ " + end);
            hashMap.put("value", sum);
        }
        return hashMap;
    }

    /**
     * Returns the y value and date of the first point, in list order (lowest x), that lies inside
     * the window, then stops. The map is empty when no point is inside or when previewData has no
     * lines.
     */
    private HashMap computeMiddle(Viewport newViewport) {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        float sum = 0;
        if (previewData != null && previewData.getLines() != null) {
            List<PointValue> values = previewData.getLines().get(0)
                    .getValues();
            for (PointValue pointValue : values) {
                if (pointValue.getX() >= newViewport.left
                        && pointValue.getX() <= newViewport.right) {
                    sum = pointValue.getY();
                    int index = values.indexOf(pointValue);
                    HashMap tempInfo = new HashMap(pointInfos.get(index));
                    String date = tempInfo.get("date").toString();
                    hashMap.put("value", sum);
                    hashMap.put("date", date);
                    break;
                }
            }
        }
        return hashMap;
    }
}
