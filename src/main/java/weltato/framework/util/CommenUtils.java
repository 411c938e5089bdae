/*
 * Static helpers for the app's screens. The image loaders all feed into the RequestManager
 * overload, which shows a placeholder background while Glide loads and clears it once the image
 * arrives. The grid helpers connect a NineGridView to ImagePicker, both for picking and for
 * full-screen viewing. Route starting is done either inside the app or by an installed map app,
 * and the in-app paths read the shared MainActivity.mLastLocation to decide whether a start point
 * is sent. The rest parses or formats small values: times, URL lists, stream bytes and a
 * delivery-type label.
 */
package weltato.framework.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lwk.ninegridview.NineGirdImageContainer;
import com.lwk.ninegridview.NineGridBean;
import com.lwk.ninegridview.NineGridView;
import com.lzy.imagepicker.ImagePicker;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityManager;
import com.weltato.core.util.DateUtil;
import com.weltato.data.entity.ShowInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import weltato.framework.page.BaseActivity;

public class CommenUtils {

    /**
     * Ties the request to the view's lifecycle host through Glide.with(View).
     */
    public static void loadingImage(String img_url, ImageView img, int default_image_bg) {
        loadingImage(Glide.with(img), img_url, img, default_image_bg);
    }

    /**
     * Ties the request to the lifecycle of an android.app.Fragment.
     */
    public static void loadingImage(Fragment fragment, String img_url, ImageView img, int default_image_bg) {
        loadingImage(Glide.with(fragment), img_url, img, default_image_bg);
    }

    /**
     * While loading, the view's background shows default_image_bg, or R.drawable.default_image
     * when it is 0. A failed load sets the same background again, and a successful load removes it
     * so it can't show behind a transparent image.
     */
    public static void loadingImage(RequestManager glide, String img_url, final ImageView img, final int default_image_bg) {
        img.setBackgroundResource(default_image_bg == 0 ? R.drawable.default_image : default_image_bg);
        glide.load(img_url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // into(ImageView) with a Drawable request builds this kind of target, and
                        // it is the one that gives access to the view.
                        if (target instanceof DrawableImageViewTarget) {
                            ((DrawableImageViewTarget) target).getView().setBackgroundResource(default_image_bg == 0 ? R.drawable.default_image : default_image_bg);
                        }
                        // Returning false lets Glide carry on with its own failure handling, such
                        // as setting any error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (target instanceof DrawableImageViewTarget) {
                            ((DrawableImageViewTarget) target).getView().setBackground(null);
                        }
                        // Returning false lets Glide still place the drawable into the ImageView.
                        return false;
                    }
                }).into(img);
    }


    /**
     * Same placeholder handling as loadingImage, but it skips both the memory cache and the disk
     * cache, so every call fetches img_url again.
     */
    public static void loadingImageNoCache(RequestManager glide, String img_url, final ImageView img, final int default_image_bg) {
        img.setBackgroundResource(default_image_bg == 0 ? R.drawable.default_image : default_image_bg);
        glide.load(img_url)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (target instanceof DrawableImageViewTarget) {
                            ((DrawableImageViewTarget) target).getView().setBackgroundResource(default_image_bg == 0 ? R.drawable.default_image : default_image_bg);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (target instanceof DrawableImageViewTarget) {
                            ((DrawableImageViewTarget) target).getView().setBackground(null);
                        }
                        return false;
                    }
                }).into(img);

    }

    /**
     * Turns a layout position into an index in the adapter's data by removing header rows. For
     * example, with 1 header a holder at layout position 3 maps to data index 2.
     */
    public static int getRecycleAdapterPosition(BaseViewHolder helper, BaseQuickAdapter mAdapter) {
        return helper.getLayoutPosition() - mAdapter.getHeaderLayoutCount();
    }

    /**
     * The grid and the listeners share the caller's mImages, so a delete here changes the caller's
     * list. Images picked with request code code come back to the current activity, and adding
     * them to mImages is left to that activity.
     */
    public static void initNineGridView(NineGridView nineGridView, final ArrayList<NineGridBean> mImages, final int max, final int code) {
        nineGridView.setIsEditMode(true);
        nineGridView.setDataList(mImages);
        nineGridView.setMaxNum(max);
        nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {

            @Override
            public void onNineGirdAddMoreClick(int cha) {
                // The pick limit is the room that is left. For example, with max 9 and 4 images
                // the user may pick up to 5 more.
                ImagePicker.getCurrentImagePick().reset()
                        .setMultiMode(true).setSelectLimit(max - mImages.size())
                        .start(ActivityManager.getInstance().getCurrentActivity(), null, code);
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean,
                                            NineGirdImageContainer imageContainer) {
                // Every original URL is passed so the viewer can swipe through all images, and it
                // opens at the tapped position.
                ArrayList<String> list = new ArrayList<String>();
                for (NineGridBean b : mImages) {
                    list.add(b.getOriginUrl());
                }
                ImagePicker.getCurrentImagePick().reset()
                        .startDisplay(ActivityManager.getInstance().getCurrentActivity(), list, null, position);
            }

            @Override
            public void onNineGirdItemDeleted(int pos, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                // Removing the entry keeps mImages.size() in step with the grid, and the add-more
                // limit above is computed from that size.
                mImages.remove(pos);
            }
        });
    }

    /**
     * Read-only form of initNineGridView: edit mode is off, no maximum is set, and the add and
     * delete callbacks do nothing, but a tap still opens the full-screen viewer.
     */
    public static void initDisplayNineGridView(NineGridView nineGridView, final ArrayList<NineGridBean> mImages) {
        nineGridView.setIsEditMode(false);
        nineGridView.setDataList(mImages);
        nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {

            @Override
            public void onNineGirdAddMoreClick(int cha) {

            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean,
                                            NineGirdImageContainer imageContainer) {
                ArrayList<String> list = new ArrayList<String>();
                for (NineGridBean b : mImages) {
                    list.add(b.getOriginUrl());
                }
                ImagePicker.getCurrentImagePick().reset()
                        .startDisplay(ActivityManager.getInstance().getCurrentActivity(), list, null, position);
            }

            @Override
            public void onNineGirdItemDeleted(int pos, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
            }
        });
    }

    /**
     * Reads the target coordinates as strings from info. If parsing throws (a null or non-numeric
     * value), the method returns without starting a route and without any message.
     */
    public static void goRoute(final MainActivity context, ShowInfo info) {

        LatLng targetLatLng;
        try {
            targetLatLng = new LatLng(Double.parseDouble(info.getTarget_lat()),
                    Double.parseDouble(info.getTarget_lng()));
        } catch (Exception e) {
            return;
        }

        goGaoDeRoute(context, info.getTarget_address(), targetLatLng.latitude, targetLatLng.longitude);
    }


    /**
     * Hands the route to MainActivity.startNav. When no last location is known, the start is null.
     * Otherwise the start is a Poi at mLastLocation with a fixed label.
     */
    public static void goGaoDeRoute(final MainActivity context, final String title, final double lat, final double lng) {
        if (MainActivity.mLastLocation == null) {
            LatLng targetLatLng = new LatLng(lat,
                    lng);
            Poi end = new Poi(title, targetLatLng, "");
            context.startNav(null, end);
        } else {
            Poi start = new Poi("我的位置", new LatLng(MainActivity.mLastLocation.getLatitude(), MainActivity.mLastLocation.getLongitude()), "");
            Poi end;
            try {
                LatLng targetLatLng = new LatLng(lat,
                        lng);
                end = new Poi(title, targetLatLng, "");
            } catch (Exception e) {
                return;
            }
            context.startNav(start, end);
        }
    }


    /**
     * Makes the same start-point choice as goGaoDeRoute, but opens the AMap navigation library's
     * route page in driving mode. Because of that it works from any BaseActivity, though it still
     * reads MainActivity.mLastLocation.
     */
    public static void goOldGaoDeRoute(final BaseActivity context, final String title, final double lat, final double lng) {
        if (MainActivity.mLastLocation == null) {
            LatLng targetLatLng = new LatLng(lat,
                    lng);
            Poi end = new Poi(title, targetLatLng, "");
            AmapNaviPage.getInstance().showRouteActivity(context,
                    new AmapNaviParams(null, null, end, AmapNaviType.DRIVER),
                    null);
        } else {
            Poi start = new Poi("我的位置", new LatLng(MainActivity.mLastLocation.getLatitude(), MainActivity.mLastLocation.getLongitude()), "");
            Poi end;
            try {
                LatLng targetLatLng = new LatLng(lat,
                        lng);
                end = new Poi(title, targetLatLng, "");
            } catch (Exception e) {
                return;
            }
            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(context,
                    params,
                    null);
        }
    }


    /**
     * Tries the app with package com.autonavi.minimap first, then com.baidu.BaiduMap, and shows a
     * toast only if neither one started. If the first app is installed but launching it throws,
     * the method falls through to the second.
     */
    public static void goRoute(BaseActivity context, String title, double lat, double lng) {

        boolean isBaidu = isInstalled(context, "com.baidu.BaiduMap");
        boolean isGaode = isInstalled(context, "com.autonavi.minimap");
        if (isGaode) {

            try {
                // The placeholders are filled in the order name, lat, lng. The name is encoded so
                // its characters can't split the query.
                String gaoDePage = "amapuri://route/plan/?sourceApplication=叮咚传送&dname=%s&dlat=%s&dlon=%s&dev=0&t=0";
                // %s prints each double in its default form, so 31.23 becomes "31.23". setPackage
                // sends the VIEW intent only to that app.
                Intent loc_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(gaoDePage, Uri.encode(title), lat, lng)));
                loc_intent.setPackage("com.autonavi.minimap");
                loc_intent.addCategory("android.intent.category.DEFAULT");
                context.startActivity(loc_intent);
                // Returning here stops the method from also trying the second app.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                context.showToastMsg("高德地图启动出错");
            }
        }

        if (isBaidu) {
            try {
                // The coordinates are declared as gcj02 and the mode is driving, and the title is
                // URL-encoded so it can't break the query. Intent.getIntent reads this "intent:"
                // URI, including the scheme and the target package.
                String baiduPage = "intent://map/direction?destination=latlng:%s,%s|name:%s&mode=driving&region=&coord_type=gcj02&src=叮咚|叮咚传送#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                Intent loc_intent = Intent.getIntent(String.format(baiduPage, lat, lng, Uri.encode(title)));
                context.startActivity(loc_intent);
                return;
            } catch (Exception e) {
                context.showToastMsg("百度地图启动出错");
            }
        }


        // Reached when neither app is installed, or when every installed app failed to launch.
        context.showToastMsg("未安装高德地图或者百度地图，无法导航");

    }

    /**
     * Looks up the package with no flags. NameNotFoundException means the app is not installed on
     * the device.
     */
    private static boolean isInstalled(Activity context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" value into "HH:mm", so a time part of 14:05:30 becomes
     * "14:05". Any exception, such as a null or badly formed input, gives "".
     */
    public static String getTime(String time) {
        String time_String = "";
        try {
            time_String = DateUtil.format(time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (Exception e) {
        }
        return time_String;
    }


    /**
     * Accepts either a JSON array of URLs or a single URL. null and the text "null" give an empty
     * list. Text starting with "[" is parsed with fastjson, so ["a","b"] gives [a, b], and a parse
     * error leaves the list empty. Any other text becomes a one-item list.
     */
    public static ArrayList<String> getUrl(String url) {
        ArrayList<String> list = new ArrayList<>();
        if (url != null && !url.equals("null")) {
            if (url.startsWith("[")) {
                try {
                    List<String> temp = JSON.parseArray(url, String.class);
                    if (temp != null) {
                        list.addAll(temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                list.add(url);
            }
        }

        return list;
    }


    /**
     * Reads one byte per call until read() returns -1. The input stream is left open, so the
     * caller keeps ownership of it.
     */
    public static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }


    /**
     * Shows a fixed label for product ids "2", "3", "6" and "21", and hides the view for null or
     * any other id.
     */
    public static void formatFlag(String Product_id, TextView view, String arrTime) {
        if (Product_id != null) {
            if (Product_id.equals("2")) {
                view.setText("限时达");
                view.setVisibility(View.VISIBLE);
            } else if (Product_id.equals("3")) {
                view.setText("准时达");
                view.setVisibility(View.VISIBLE);
            } else if (Product_id.equals("6")) {
                // If arrTime can't be parsed, day stays "" and only the label is shown.
                String day = "";
                try {
                    day = DateUtil.format(arrTime, "yyyy-MM-dd HH:mm:ss", "dd");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setText(day + "次日达");
                view.setVisibility(View.VISIBLE);
            } else if (Product_id.equals("21")) {
                view.setText("代收快件");
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
