// Stand-in for the AMap search SDK (not served as source): the small place list that the
// geocode and input-tip stand-ins answer from, instead of the online AMap service.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** One known place: province, city, district, adcode, latitude, longitude. */
    public static final class Place {
        public final String province, city, district, adcode;
        public final double lat, lon;

        Place(String province, String city, String district, String adcode, double lat, double lon) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.lat = lat;
            this.lon = lon;
        }

        public String address() {
            return province.equals(city) ? city + district : province + city + district;
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("北京市", "北京市", "东城区", "110101", 39.9288, 116.4163));
        PLACES.add(new Place("上海市", "上海市", "黄浦区", "310101", 31.2317, 121.4846));
        PLACES.add(new Place("广东省", "广州市", "天河区", "440106", 23.1246, 113.3612));
        PLACES.add(new Place("山东省", "济南市", "历下区", "370102", 36.6666, 117.0767));
        PLACES.add(new Place("山东省", "寿光市", "圣城街道", "370783", 36.8556, 118.7909));
        PLACES.add(new Place("湖北省", "武汉市", "洪山区", "420111", 30.5047, 114.3427));
        PLACES.add(new Place("河南省", "郑州市", "金水区", "410105", 34.8008, 113.6605));
        PLACES.add(new Place("四川省", "成都市", "锦江区", "510104", 30.6571, 104.0807));
        PLACES.add(new Place("陕西省", "西安市", "雁塔区", "610113", 34.2139, 108.9482));
        PLACES.add(new Place("云南省", "昆明市", "五华区", "530102", 25.0435, 102.7043));
        PLACES.add(new Place("新疆维吾尔自治区", "乌鲁木齐市", "天山区", "650102", 43.7940, 87.6311));
    }

    /** The known place nearest to the point. */
    public static Place nearest(double lat, double lon) {
        Place best = PLACES.get(0);
        double bestD = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = (p.lat - lat) * (p.lat - lat) + (p.lon - lon) * (p.lon - lon);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** The places whose province, city or district contains the keyword. */
    public static List<Place> search(String keyword, String city) {
        List<Place> out = new ArrayList<>();
        for (Place p : PLACES) {
            if (city != null && city.length() > 0 && !p.city.contains(city)) continue;
            if (p.address().contains(keyword) || keyword.contains(p.city.replace("市", ""))) out.add(p);
        }
        return out;
    }
}
