/*
 * Backend stand-in: weather. No weather service can be reached from here, so readings and forecasts are computed
 * from the climate of the stored place nearest to the asked position (weather.json: yearly mean and swing of the
 * temperature, yearly rain, humidity) and the date, the same value for the same place and date on every call.
 * weather/* on the REST base; station detail, station photos, rain and temperature history and the weather pages
 * on the second base. Stations are stored per farm. The station cameras and the icon set are not rebuilt: the file
 * store answers each photo and icon key handed out here with a plain placeholder image (see placeholder).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WeatherApi {

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] TYPES = {"temperature", "rainfallHistory", "airHumidity", "soilHumidity", "soilTemperature", "illumination", "windSpeed"};
    private static final String[] TYPE_NAMES = {"气温(℃)", "降雨(mm)", "空气湿度(%)", "土壤湿度(%)", "土壤温度(℃)", "光照(lux)", "风速(m/s)"};
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** the photo and icon keys handed out here (see photos and icon) */
    private static final Pattern PHOTO_KEY = Pattern.compile("gardenCrop/station/[^/]+/\\d{10}_([12])\\.jpg");
    private static final Pattern ICON_KEY = Pattern.compile("weather/icon/(0[0-2]|0[7-9])\\.png");

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("weather.json");
        String api = BackendServer.API;
        String other = BackendServer.OTHER;

        server.route(api + "weather/getWeather", r -> {
            JSONObject place = place(store, r.opt("lon"), r.opt("lat"));
            LocalDateTime now = LocalDateTime.now();
            LocalDate today = now.toLocalDate();
            JSONObject reply = new JSONObject(true);
            JSONObject nowVo = new JSONObject(true);
            String[] condition = condition(place, today);
            nowVo.put("datetime", today + " " + week(today));
            nowVo.put("type", "now");
            nowVo.put("conditionstext", condition[0]);
            nowVo.put("conditionscode", condition[1]);
            nowVo.put("ossPath", icon(condition[1]));
            nowVo.put("rh", fmt(rh(place, today)));
            nowVo.put("rain", fmt(rain(place, today)));
            nowVo.put("wins", String.valueOf(wins(place, today)));
            nowVo.put("temp", fmt(hourTemp(place, today, now.getHour())));
            double[][] temp = accumulated(place, today, false);
            double[][] rain = accumulated(place, today, true);
            int day = today.getDayOfYear() - 1;
            nowVo.put("temp0", fmt(temp[0][day]));
            nowVo.put("temp0Rate", rate(temp[0][day], temp[1][day]));
            nowVo.put("proRain", fmt(rain[0][day]));
            nowVo.put("proRainRate", rate(rain[0][day], rain[1][day]));
            reply.put("weatherNowVo", nowVo);
            JSONArray days = new JSONArray();
            for (int i = 0; i < 7; i++) days.add(dayWeather(place, today.plusDays(i), i));
            reply.put("weatherForecastVoList", days);
            JSONArray hours = new JSONArray();
            for (int i = 0; i < 24; i++) hours.add(hourWeather(place, now.truncatedTo(ChronoUnit.HOURS).plusHours(i)));
            reply.put("weatherTodayVoList", hours);
            return reply;
        });
        server.route(api + "weather/queryWeatherStationOfFarm", r -> {
            String farmId = r.opt("farmId");
            JSONObject farm = r.user.getJSONObject("farm");
            if (farmId == null && farm != null) farmId = farm.getString("id");
            String asked = farmId;
            JSONArray rows = new JSONArray();
            for (Object row : store.where("weatherStations", s -> s.getString("farmId").equals(asked))) rows.add(station((JSONObject) row));
            return rows;
        });
        server.route(other + "baiducloud/weather/findWeatherStationInfoById", r -> {
            JSONObject station = store.byId("weatherStations", "id", r.require("weatherStationId", "气象站不存在"));
            if (station == null) throw new BackendServer.ApiError("500", "气象站不存在");
            LocalDateTime at = lastActive(station);
            JSONObject place = stationPlace(store, station);
            LocalDate date = at.toLocalDate();
            int hour = at.getHour();
            JSONObject reply = new JSONObject(true);
            reply.put("ta_", fmt(hourTemp(place, date, hour)) + "℃");
            reply.put("humidity", fmt(rh(place, date)) + "%");
            reply.put("rainfall", fmt(rain(place, date)) + "mm");
            reply.put("illuminance", Math.round(lux(place, date, hour)) + "lux");
            reply.put("windSpeed", fmt(daily(place, date, "windSpeed")) + "m/s");
            reply.put("windDirection", WIND[(int) (noise(place, date, 7) * 8)]);
            reply.put("soilMoisture", fmt(daily(place, date, "soilHumidity")) + "%");
            reply.put("soilTemperature", fmt(daily(place, date, "soilTemperature")) + "℃");
            reply.put("solarRadiation", Math.round(lux(place, date, hour) / 120) + "W/m²");
            reply.put("date", date.toString());
            reply.put("week", week(date));
            reply.put("weatherStation", station(station));
            JSONArray pics = photos(station, date);
            reply.put("weatherStationPic", pics.isEmpty() ? photos(station, date.minusDays(1)) : Store.page(pics, 1, 10));
            return reply;
        });
        server.route(other + "baiducloud/weather/findHistoryPictures", r -> {
            JSONObject station = store.byId("weatherStations", "realDeviceId", r.opt("realDeviceId"));
            if (station == null) return new JSONArray();
            LocalDate date = r.opt("aDate") == null ? LocalDate.now() : LocalDate.parse(r.opt("aDate"));
            return r.page(photos(station, date));
        });
        server.route(other + "notice/weather/history/queryHistoryRainVos", r -> history(store, r, true));
        server.route(other + "notice/weather/history/queryHistoryAcctempVos", r -> history(store, r, false));

        // pages opened in the weather web screen
        server.open(other + "baiducloud/web/eChart", r -> {
            JSONObject station = store.byId("weatherStations", "id", r.param("id"));
            if (station == null) return ServeApi.page("历史查询", "<p>气象站不存在</p>");
            LocalDate end = LocalDate.now();
            return ServeApi.page(station.getString("name") + " 近15天", table(stationPlace(store, station), end.minusDays(14), end,
                    "temperature,rainfallHistory,airHumidity,soilHumidity,soilTemperature"));
        });
        server.open(other + "baiducloud/web/weaterCustom", r -> {
            JSONObject station = store.byId("weatherStations", "id", r.param("id"));
            if (station == null) return ServeApi.page("自定义查询", "<p>气象站不存在</p>");
            return customPage(station.getString("name"), stationPlace(store, station), r);
        });
        server.open(other + "notice/web/orderWeatherQuery", r -> {
            JSONObject place = place(store, r.opt("lon"), r.opt("lat"));
            return customPage(place.getString("name"), place, r);
        });
    }

    // ---- places and stations

    /** the stored place nearest to the position (the first place when none is sent) */
    private static JSONObject place(Store store, String lon, String lat) {
        JSONArray places = store.table("weatherPlaces");
        if (lon == null || lat == null) return places.getJSONObject(0);
        double x = Double.parseDouble(lon), y = Double.parseDouble(lat);
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object row : places) {
            JSONObject place = (JSONObject) row;
            double dx = place.getDoubleValue("lon") - x, dy = place.getDoubleValue("lat") - y;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = place;
            }
        }
        return best;
    }

    private static JSONObject stationPlace(Store store, JSONObject station) {
        JSONArray xy = station.getJSONObject("geoJsonPoint").getJSONArray("coordinates");
        return place(store, xy.getString(0), xy.getString(1));
    }

    private static JSONObject station(JSONObject row) {
        JSONObject reply = new JSONObject(true);
        reply.putAll(row);
        reply.remove("farmId");
        reply.put("lastActiveTime", lastActive(row).format(MINUTE));
        return reply;
    }

    /** now for an online station, else the time it was last heard from */
    private static LocalDateTime lastActive(JSONObject station) {
        String last = station.getString("lastActiveTime");
        return "online".equals(station.getString("state")) || ServeApi.blank(last) ? LocalDateTime.now() : LocalDateTime.parse(last, MINUTE);
    }

    /** the station's photos of a day (one pair each hour 06:00-18:00 up to its last activity), newest first */
    private static JSONArray photos(JSONObject station, LocalDate date) {
        JSONArray rows = new JSONArray();
        LocalDateTime first = LocalDateTime.parse(station.getString("createTime"), MINUTE);
        LocalDateTime last = lastActive(station);
        for (int hour = 18; hour >= 6; hour--) {
            LocalDateTime at = date.atTime(hour, 0);
            if (at.isAfter(last) || at.isBefore(first)) continue;
            String key = "gardenCrop/station/" + station.getString("realDeviceId") + "/" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHH"));
            JSONObject pic = new JSONObject(true);
            pic.put("ae_id", station.getString("realDeviceId") + "-" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHH")));
            pic.put("collect_time", at.format(MINUTE));
            pic.put("picture", key + "_1.jpg");
            pic.put("picture2", key + "_2.jpg");
            pic.put("ratio", "1920*1080");
            rows.add(pic);
        }
        return rows;
    }

    // ---- the climate model

    /** a number in [0,1) fixed by place, day and purpose */
    private static double noise(JSONObject place, LocalDate date, int salt) {
        long z = place.getString("id").hashCode() * 0x9E3779B97F4A7C15L + date.toEpochDay() * 0xBF58476D1CE4E5B9L + salt * 0x94D049BB133111EBL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        return (z >>> 11) * 0x1.0p-53;
    }

    private static double meanTemp(JSONObject place, LocalDate date) {
        return place.getDoubleValue("tempMean") - place.getDoubleValue("tempAmp") * Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.25)
                + (noise(place, date, 1) - 0.5) * 6;
    }

    private static double spread(JSONObject place, LocalDate date) {
        return 6 + noise(place, date, 2) * 5;
    }

    private static double hourTemp(JSONObject place, LocalDate date, int hour) {
        return meanTemp(place, date) + spread(place, date) / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    /** the chance of a wet day, higher in summer */
    private static double rainChance(LocalDate date) {
        return 0.3 + 0.15 * Math.sin(2 * Math.PI * (date.getDayOfYear() - 80) / 365.25);
    }

    private static double rain(JSONObject place, LocalDate date) {
        if (noise(place, date, 3) >= rainChance(date)) return 0;
        return round(-place.getDoubleValue("rainYear") / (365 * 0.3) * Math.log(1 - noise(place, date, 4)));
    }

    private static double rh(JSONObject place, LocalDate date) {
        return round(Math.min(98, place.getDoubleValue("rh") + (rain(place, date) > 0 ? 15 : 0) + (noise(place, date, 5) - 0.5) * 20));
    }

    private static int wins(JSONObject place, LocalDate date) {
        return 1 + (int) (noise(place, date, 6) * 4);
    }

    private static double lux(JSONObject place, LocalDate date, int hour) {
        if (hour < 6 || hour > 18) return 0;
        double cloud = rain(place, date) > 0 ? 0.25 : 1 - noise(place, date, 8) * 0.5;
        double season = 0.75 - 0.25 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 10) / 365.25);
        return 80000 * season * Math.sin(Math.PI * (hour - 6) / 12) * cloud;
    }

    private static String[] condition(JSONObject place, LocalDate date) {
        double rain = rain(place, date);
        if (rain >= 25) return new String[]{"大雨", "09"};
        if (rain >= 10) return new String[]{"中雨", "08"};
        if (rain > 0) return new String[]{"小雨", "07"};
        double sky = noise(place, date, 8);
        return sky < 0.4 ? new String[]{"晴", "00"} : sky < 0.75 ? new String[]{"多云", "01"} : new String[]{"阴", "02"};
    }

    /** a day's value of one of the query types */
    private static double daily(JSONObject place, LocalDate date, String type) {
        switch (type) {
            case "temperature": return round(meanTemp(place, date));
            case "rainfallHistory": return rain(place, date);
            case "airHumidity": return rh(place, date);
            case "soilHumidity": return round(18 + Math.min(20, rain(place, date) + rain(place, date.minusDays(1)) / 2) + noise(place, date, 9) * 4);
            case "soilTemperature": return round(meanTemp(place, date) * 0.8 + 3);
            case "illumination": return Math.round(lux(place, date, 12));
            case "windSpeed": return round(wins(place, date) * 1.5 + noise(place, date, 10));
            default: throw new BackendServer.ApiError("500", "未知类型：" + type);
        }
    }

    private static JSONObject dayWeather(JSONObject place, LocalDate date, int offset) {
        JSONObject day = new JSONObject(true);
        String[] condition = condition(place, date);
        double mean = meanTemp(place, date), spread = spread(place, date);
        double rain = rain(place, date);
        day.put("datetime", date.toString());
        day.put("dateDis", offset == 0 ? "今天" : offset == 1 ? "明天" : offset == 2 ? "后天" : date.format(DateTimeFormatter.ofPattern("MM-dd")));
        day.put("week", week(date));
        day.put("mintem", round(mean - spread / 2));
        day.put("maxtem", round(mean + spread / 2));
        day.put("temp", fmt(mean));
        day.put("rain", (int) Math.round(rain));
        day.put("probprecip", (int) (rain > 0 ? 60 + noise(place, date, 11) * 35 : noise(place, date, 11) * 30));
        day.put("wins", wins(place, date));
        day.put("wind", WIND[(int) (noise(place, date, 7) * 8)]);
        day.put("rh", rh(place, date));
        day.put("conditionstext", condition[0]);
        day.put("conditionscode", condition[1]);
        day.put("ossPath", icon(condition[1]));
        return day;
    }

    private static JSONObject hourWeather(JSONObject place, LocalDateTime at) {
        LocalDate date = at.toLocalDate();
        JSONObject hour = dayWeather(place, date, -1);
        hour.put("datetime", at.format(MINUTE));
        hour.put("temp", fmt(hourTemp(place, date, at.getHour())));
        double total = 0;
        for (int h = 0; h < 24; h++) total += Math.pow(noise(place, date, 100 + h), 3);
        hour.put("rain", (int) Math.round(rain(place, date) * Math.pow(noise(place, date, 100 + at.getHour()), 3) / total));
        return hour;
    }

    /**
     * [0]: the value summed from 1 January of the date's year, per day of that year (rain, or daily mean
     * temperature above 0 ℃); [1]: the same sum averaged over the ten years before.
     */
    private static double[][] accumulated(JSONObject place, LocalDate date, boolean rain) {
        int year = date.getYear();
        double[][] sums = new double[2][date.lengthOfYear()];
        for (int y = year - 10; y <= year; y++) {
            double sum = 0;
            LocalDate day = LocalDate.of(y, 1, 1);
            for (int i = 0; i < sums[0].length; i++, day = day.plusDays(1)) {
                if (day.getYear() == y) sum += rain ? rain(place, day) : Math.max(0, meanTemp(place, day));
                if (y == year) sums[0][i] = round(sum);
                else sums[1][i] += sum / 10;
            }
        }
        return sums;
    }

    /** the daily series of the asked year up to today (a past year: all of it) at the nearest stored place */
    private static JSONArray history(Store store, BackendServer.Request r, boolean rain) {
        String lat = r.opt("lat"), lon = r.opt("lon");
        JSONObject place = place(store, lon, lat);
        int year = r.intParam("year", LocalDate.now().getYear());
        JSONArray rows = new JSONArray();
        LocalDate today = LocalDate.now();
        // history is kept only for the stored places: none for a position more than 1° from every one
        if (year > today.getYear() || lon != null && lat != null && Math.hypot(place.getDoubleValue("lon") - Double.parseDouble(lon),
                place.getDoubleValue("lat") - Double.parseDouble(lat)) > 1) return rows;
        LocalDate first = LocalDate.of(year, 1, 1);
        double[][] sums = accumulated(place, first, rain);
        for (LocalDate day = first; day.getYear() == year && !day.isAfter(today); day = day.plusDays(1)) {
            int i = day.getDayOfYear() - 1;
            JSONObject row = new JSONObject(true);
            row.put("date", day.toString());
            row.put("year", String.valueOf(year));
            row.put(rain ? "rain" : "temperature", fmt(rain ? rain(place, day) : meanTemp(place, day)));
            row.put(rain ? "accRain" : "accTemperature", fmt(sums[0][i]));
            row.put(rain ? "rainAvgLastTenYear" : "tempAvgLastTenYear", fmt(sums[1][i]));
            row.put("latitude", lat == null ? place.getString("lat") : lat);
            row.put("longitude", lon == null ? place.getString("lon") : lon);
            rows.add(row);
        }
        return rows;
    }

    // ---- pages

    private static byte[] customPage(String name, JSONObject place, BackendServer.Request r) {
        LocalDate start, end;
        try {
            start = LocalDate.parse(r.param("startTime"));
            end = LocalDate.parse(r.param("endTime"));
        } catch (RuntimeException e) {
            return ServeApi.page("自定义查询", "<p>请选择开始日期和结束日期</p>");
        }
        if (start.isAfter(end) || end.isAfter(LocalDate.now()) || ChronoUnit.DAYS.between(start, end) > 60) {
            return ServeApi.page("自定义查询", "<p>请选择今天以前60天内的日期</p>");
        }
        String types = ServeApi.blank(r.param("types")) ? "temperature,rainfallHistory" : r.param("types");
        return ServeApi.page(name + " " + start + " ~ " + end, table(place, start, end, types));
    }

    private static String table(JSONObject place, LocalDate start, LocalDate end, String types) {
        StringBuilder html = new StringBuilder("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\"><tr><th>日期</th>");
        for (String type : types.split(",")) html.append("<th>").append(ServeApi.esc(typeName(type))).append("</th>");
        html.append("</tr>");
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            html.append("<tr><td>").append(day).append("</td>");
            for (String type : types.split(",")) html.append("<td>").append(fmt(daily(place, day, type))).append("</td>");
            html.append("</tr>");
        }
        return html + "</table>";
    }

    private static String typeName(String type) {
        for (int i = 0; i < TYPES.length; i++) if (TYPES[i].equals(type)) return TYPE_NAMES[i];
        return type;
    }

    // ---- formats

    private static String week(LocalDate date) {
        return WEEK[date.getDayOfWeek().getValue() - 1];
    }

    private static String icon(String code) {
        return "weather/icon/" + code + ".png";
    }

    /**
     * A placeholder for a key handed out here, else null: a station photo is a solid frame (green from camera 1,
     * brown from camera 2), a weather icon a solid disc coloured by its condition (sun amber, clouds grey, rain blue).
     */
    static byte[] placeholder(String key) {
        Matcher photo = PHOTO_KEY.matcher(key), icon = ICON_KEY.matcher(key);
        BufferedImage image;
        String format;
        if (photo.matches()) {
            image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color("1".equals(photo.group(1)) ? 0x4CAF50 : 0x8D6E63));
            g.fillRect(0, 0, 320, 180);
            format = "jpg";
        } else if (icon.matches()) {
            image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            int[] colours = {0xFFB300, 0x90A4AE, 0x607D8B, 0, 0, 0, 0, 0x64B5F6, 0x1E88E5, 0x0D47A1};
            g.setColor(new Color(colours[Integer.parseInt(icon.group(1))]));
            g.fillOval(4, 4, 56, 56);
            format = "png";
        } else {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** the difference to the ten-year average in per cent, e.g. "-3.2%" */
    private static String rate(double value, double average) {
        return average == 0 ? "0.0%" : String.format(Locale.ROOT, "%.1f%%", (value - average) * 100 / average);
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String fmt(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
