package com.garrotro.lovechat.widget.citypicker.db;

import android.content.Context;

import com.garrotro.lovechat.widget.citypicker.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The picker's city list. The list is built in (major cities, sorted by pinyin) rather than read
 * from a database file. Codes are what CityPicker hands back on a pick and what the app sends to
 * save_city; the six hot cities keep the codes the app's screens use for them.
 */
public class DBManager {

    private static final String[][] CITIES = {
            // name, province, pinyin, code
            {"北京", "北京", "beijing", "100035"},
            {"上海", "上海", "shanghai", "100107"},
            {"杭州", "浙江", "hangzhou", "100121"},
            {"广州", "广东", "guangzhou", "100231"},
            {"深圳", "广东", "shenzhen", "100233"},
            {"成都", "四川", "chengdu", "100269"},
            {"天津", "天津", "tianjin", "100036"},
            {"重庆", "重庆", "chongqing", "100270"},
            {"石家庄", "河北", "shijiazhuang", "100037"},
            {"太原", "山西", "taiyuan", "100048"},
            {"沈阳", "辽宁", "shenyang", "100070"},
            {"大连", "辽宁", "dalian", "100071"},
            {"长春", "吉林", "changchun", "100084"},
            {"哈尔滨", "黑龙江", "haerbin", "100093"},
            {"南京", "江苏", "nanjing", "100108"},
            {"苏州", "江苏", "suzhou", "100112"},
            {"宁波", "浙江", "ningbo", "100122"},
            {"合肥", "安徽", "hefei", "100132"},
            {"福州", "福建", "fuzhou", "100148"},
            {"厦门", "福建", "xiamen", "100149"},
            {"南昌", "江西", "nanchang", "100157"},
            {"济南", "山东", "jinan", "100168"},
            {"青岛", "山东", "qingdao", "100169"},
            {"郑州", "河南", "zhengzhou", "100185"},
            {"武汉", "湖北", "wuhan", "100203"},
            {"长沙", "湖南", "changsha", "100216"},
            {"东莞", "广东", "dongguan", "100246"},
            {"佛山", "广东", "foshan", "100236"},
            {"南宁", "广西", "nanning", "100252"},
            {"海口", "海南", "haikou", "100266"},
            {"三亚", "海南", "sanya", "100267"},
            {"贵阳", "贵州", "guiyang", "100291"},
            {"昆明", "云南", "kunming", "100300"},
            {"拉萨", "西藏", "lasa", "100316"},
            {"西安", "陕西", "xian", "100323"},
            {"兰州", "甘肃", "lanzhou", "100333"},
            {"西宁", "青海", "xining", "100347"},
            {"银川", "宁夏", "yinchuan", "100355"},
            {"乌鲁木齐", "新疆", "wulumuqi", "100360"},
            {"呼和浩特", "内蒙古", "huhehaote", "100059"},
    };

    public DBManager(Context context) {
    }

    public List<City> getAllCities() {
        List<City> result = new ArrayList<>();
        for (String[] c : CITIES) {
            result.add(new City(c[0], c[1], c[2], c[3]));
        }
        Collections.sort(result, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return result;
    }

    /**
     * Cities whose name or pinyin contains the keyword (pinyin ignores case).
     */
    public List<City> searchCity(String keyword) {
        List<City> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (City city : getAllCities()) {
            if (city.getName().contains(keyword == null ? "" : keyword) || city.getPinyin().contains(key)) {
                result.add(city);
            }
        }
        return result;
    }
}
