package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

import java.io.Serializable;

public class ServePlanItem extends BaseBean implements Serializable {
    /**
     * IDENTIFER_NABOTA("识别处方服务",0x11101),
     * SOIL_SAMPLING("土样采集",0x11102),
     * SOIL_TESTING("土样检测",0x11103),
     * PRESCRIPTION_MAKING("推荐处方服务",0x11104),
     * ACTIVITY_PLANNING("活动规划服务",0x11105),
     * AGRICUL_PROMOTION_AREA_CONTROL("农技推广区安排服务",0x11106),
     * ACTIVITY_TRAVERSAL("活动巡查服务",0x11107),
     * ACTIVITY_OPERATION("活动指导服务",0x11108),
     * INFO_PUSHED("信息推送服务 ",0x11109),
     * YIELD_DOSINGSUBSTANCE("产量干物质速测服务",0x1110A),
     * NATUREINCOME("自然收入调查",0x1110B),
     * INPUTINCOME("投入收入调查",0x1110C);
     * <p>
     * <p>
     * "Identifer": "识别处方服务",
     */

    /**
     * label : NABOTA
     * id : 识别处方服务
     * checked : true
     */

    public String label;
    /**
     * Held as text; the sample puts the display name here rather than a number.
     */
    public String id;
    public String value;
    public boolean checked;

    @Override
    public String toString() {
        // Omits value, so two items that differ only in value print the same.
        return "ServePlanItem{" +
                "label='" + label + '\'' +
                ", id=" + id +
                ", checked=" + checked +
                '}';
    }
}
