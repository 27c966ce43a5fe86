/*
 * Shows a themed list dialog of navigation apps and, when a row is tapped, starts a driving route
 * from a start point to an end point in the chosen app. The constructor builds the list from a
 * string array resource. The row position picks one of four navigate methods. Each method checks
 * by package name that its app is installed, builds an app-specific URI and starts it with the
 * stored context. When a method returns false, the dialog shows a one-button tip dialog that is
 * created once and reused. The list dialog closes after every tap.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quadalio.baidu.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.runtime.AppConfig;
import app.util2.CoordinateUtils;
import app.util2.DeviceUtils;

public class MapNavDialog extends Dialog {
    private Context context;
    private ListView listView;
    /**
     * The row order must match the positions handled in the click listener: 0 Baidu, 1 Amap, 2
     * Tencent, 3 Google.
     */
    private String[] mapNames;
    /**
     * Created on the first failed launch and reused for later ones.
     */
    private Custom2btnDialog tipDialog;

    public MapNavDialog(Context context, double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The six route values are kept only as finals captured by the list's click listener, not
        // as fields.
        setupList(startLat, startLng, startName, endLat, endLng, endName);
    }

    public static String buildBaiduUri(
            String startLat,
            String startLng,
            String startName,
            String endLat,
            String endLng,
            String endName,
            String region,
            String appName) {
        return String.format("intent://map/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&src=%8$s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                startLat, startLng, startName,
                endLat, endLng, endName, region, appName);
    }

    public static String buildAmapUri(String sourceId, String startLat, String startLng, String startName, String endLat, String endLng, String endName) {
        // Positional indexes put sourceId first, then start latitude, start longitude and start
        // name, then the same three values for the end point.
        return String.format("androidamap://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=2",
                sourceId, startLat, startLng, startName, endLat, endLng, endName);
    }

    public static String buildGoogleUri(String startLat, String startLng, String startName, String endLat, String endLng, String endName) {
        // The coordinates fill saddr and daddr in lat,lng order, e.g.
        // saddr=31.2,121.4,&daddr=31.3,121.5.
        return String.format("http://ditu.google.cn/maps?f=d&source=s_d&saddr=%1$s,%2$s,&daddr=%3$s,%4$s&hl=zh", startLat, startLng, endLat, endLng);
    }

    private void setupList(final double startLat, final double startLng, final String startName, final double endLat, final double endLng, final String endName) {
        setCanceledOnTouchOutside(true);
        mapNames = context.getResources().getStringArray(com.belrivel.forum.R.array.map);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(com.belrivel.forum.R.layout.dialog_custom_list, null);

        LinearLayout.LayoutParams lp;
        // More than six names get a fixed size of 600 by 580 pixels, so the list scrolls inside
        // it. Six or fewer wrap their height at a width of 600 pixels. For example, seven names
        // give 600 by 580.
        if (mapNames.length > 6) {
            lp = new LinearLayout.LayoutParams(600, 580);
        } else {
            lp = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, lp);

        listView = (ListView) view.findViewById(com.belrivel.forum.R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the adapter row index, in mapNames order. A row past 3 starts
                // nothing and only closes the dialog.
                if (position == 0) {
                    if (!navigateBaidu(startLat, startLng, startName, endLat, endLng, endName, "")) {
                        showTip("请先安装百度地图");
                    }
                } else if (position == 1) {
                    if (!navigateAmap(startLat, startLng, startName, endLat, endLng, endName)) {
                        showTip("请先安装高德地图");
                    }
                } else if (position == 2) {
                    if (!navigateTencent(startLat, startLng, startName, endLat, endLng, endName)) {
                        showTip("请先安装腾讯地图");

                    }
                } else if (position == 3) {
                    if (!navigateGoogle(startLat, startLng, startName, endLat, endLng, endName)) {
                        showTip("请先安装谷歌地图");

                    }
                }
                // Runs after every branch, success or failure. When a launch fails, the tip, which
                // is a separate dialog window, stays on screen after this one closes.
                dismiss();
            }
        });
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(context,
                com.belrivel.forum.R.layout.item_content_detail, R.id.tv_content, mapNames);
        listView.setAdapter(nameAdapter);
    }

    /**
     * 打开百度地图导航
     *
     * @param region 此 region 代表搜索城市。如果区域未指定，检索会先按定位点搜索，如果区域指定，按定位点经纬度 + 在指定区域附近搜索。如果区域不存在则全国范围搜索
     */
    private boolean navigateBaidu(double startLat, double startLng, String startName, double endLat, double endLng, String endName, String region) {
        // Returns false both when the app is absent and when parsing or starting fails, so the
        // caller shows the same tip in either case.
        if (isBaiduInstalled()) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(buildBaiduUri(String.valueOf(startLat),
                        String.valueOf(startLng),
                        startName,
                        String.valueOf(endLat),
                        String.valueOf(endLng),
                        endName, region, AppConfig.appName), 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private boolean navigateAmap(double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        if (isAmapInstalled()) {
            try {
                // Both points are converted before use. A null from either conversion returns
                // false without starting anything, and the caller then shows the tip.
                double[] startPosition = CoordinateUtils.convertToAmap(startLat, startLng);
                double[] endPosition = CoordinateUtils.convertToAmap(endLat, endLng);
                if (startPosition == null || endPosition == null) {
                    return false;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                // Index 0 of each converted array fills the latitude slot and index 1 the
                // longitude slot of the URI.
                String uri = buildAmapUri(AppConfig.appName, String.valueOf(startPosition[0]), String.valueOf(startPosition[1]),
                        startName, String.valueOf(endPosition[0]), String.valueOf(endPosition[1]), endName);
                intent.addCategory("android.intent.category.BROWSABLE");
                // setPackage sends the VIEW intent only to that app. If it cannot handle the
                // intent, startActivity throws, and the catch falls through to return false.
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean navigateGoogle(double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        if (isGoogleInstalled()) {
            try {
                double[] startPosition = CoordinateUtils.convertToGoogle(startLat, startLng);
                double[] endPosition = CoordinateUtils.convertToGoogle(endLat, endLng);
                if (startPosition == null || endPosition == null) {
                    return false;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                // Only the converted end position goes into the URI; the start values are used
                // only for the conversion and the null check.
                String uri = "google.navigation:q=" + endPosition[0] + "," + endPosition[1];
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setPackage("com.google.android.apps.maps");
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean navigateTencent(double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        if (isTencentInstalled()) {
            Intent intent = null;
            try {
                // The raw input coordinates are used here without conversion, and the names are
                // not sent.
                intent = Intent.parseUri("qqmap://map/routeplan?type=drive&fromcoord=" + startLat + "," + startLng + "&tocoord=" + endLat + "," + endLng + "&referer=YOUR_TENCENT_MAP_KEY", 0);
                intent.addCategory("android.intent.category.BROWSABLE");
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private void showTip(String text) {
        // Each call shows the new text and sets a fresh listener on the positive button that only
        // closes the tip.
        if (tipDialog == null) {
            tipDialog = new Custom2btnDialog(context);
        }
        tipDialog.showInfo(text, "知道了");
        tipDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }


    public boolean isBaiduInstalled() {
        // Each check passes a fixed package name to DeviceUtils.isAppInstalled.
        return DeviceUtils.isAppInstalled(context, "com.baidu.BaiduMap");
    }

    public boolean isAmapInstalled() {
        return DeviceUtils.isAppInstalled(context, "com.autonavi.minimap");
    }

    public boolean isGoogleInstalled() {
        return DeviceUtils.isAppInstalled(context, "com.google.android.apps.maps");
    }

    public boolean isTencentInstalled() {
        return DeviceUtils.isAppInstalled(context, "com.tencent.map");
    }


}
