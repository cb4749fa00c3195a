/*
 * Shows one shop's detail screen. initData asks the presenter for the shop whose id came in the
 * fragment arguments, and setData fills the header, a services list and a comments list from the
 * reply. The loaded ShopData is kept in mShopData, and both the introduce action and the
 * navigation action read it, so they return early until data has arrived. Favoriting keeps
 * is_collect and mFavCount as local state: a toolbar click asks the presenter to collect, and
 * onCollectShopSuccess flips that state, the heart icon and the count. Row and section clicks open
 * further screens in a StackActivity through UIDevice.showAdaptiveUI, passing ids or text in a
 * Bundle, and the location icon lets the user pick an installed map app to navigate to the shop.
 */
package com.fennovo.xplan.ui.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.CommentData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ServicesData;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.entity.ShopDetailData;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.GpsUtils;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class is typed on ShopDetailPresenterImpl and ShopDetailModel and supplies mPresenter;
 * every use of mPresenter below checks it for null first.
 */
public class ShopDetailFragment extends BaseMvpFragment<ShopDetailPresenterImpl, ShopDetailModel> implements ShopDetailContract.View {
    @BindView(R.id.iv_shop)
    ImageView mShopIv;
    @BindView(R.id.tv_shop_name)
    TextView mShopNameTv;
    @BindView(R.id.tv_address)
    TextView mShopAddrTv;
    @BindView(R.id.tv_haoping)
    TextView mHaopingTv;

    @BindView(R.id.tv_phone_num)
    TextView mPhoneTv;

    @BindView(R.id.tv_location_length)
    TextView mLocationLengthTv;

    @BindView(R.id.tv_fav_count)
    TextView mFavCountTv;

    @BindView(R.id.tv_shop_introduce)
    TextView mIntroduceTv;

    @BindView(R.id.layout_services)
    LinearLayout mServicesLayout;

    @BindView(R.id.tv_comment_count)
    TextView mCommentCountTv;

    @BindView(R.id.layout_evaluate)
    LinearLayout mCommentLayout;

    /**
     * Null until setData runs; the handlers that need the shop's text or coordinates return early
     * while it is null.
     */
    private ShopData mShopData;

    /**
     * 1 means favorited and any other value means not. It is set from the server in setShopInfo
     * and afterwards flipped locally by onCollectShopSuccess rather than read again.
     */
    private int is_collect = 0;
    /**
     * Count shown next to the heart; it is seeded from the server and then moved by one on each
     * successful toggle.
     */
    private int mFavCount = 0;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("详情");
        // The plain heart is shown until data arrives; setShopInfo switches it to the active icon
        // when the shop is already favorited.
        setToolbarRightImage(R.mipmap.ic_love_default);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts here, so the header and both lists stay empty until the presenter calls
        // setData back.
        if (mPresenter!=null){
            mPresenter.getData(getShopId());
        }
    }

    /**
     * With no arguments, or no ARG_SHOP_ID key, this yields 0 (Bundle.getInt's default), and that
     * 0 is sent to the server unchanged.
     */
    private int getShopId(){
        if (getArguments()!=null){
            return getArguments().getInt(AppDefs.ARG_SHOP_ID);
        }
        return 0;
    }

    /**
     * The presenter calls this when the detail request succeeds. Both list sections clear their
     * layouts first, so a repeated call replaces rows instead of adding more.
     */
    @Override
    public void setData(ShopDetailData data) {
        setShopInfo(data.getInfo());
        setShopServicesList(data.getServiceList());
        setShopCommentList(data.getCommentList());
    }

    private void setShopInfo(ShopData shopData){
        mShopData = shopData;
        mShopNameTv.setText(mShopData.getShop_name());
        mShopAddrTv.setText(mShopData.getShop_addr());
        mHaopingTv.setText(mShopData.getAppraise());
        mPhoneTv.setText(mShopData.getShop_mobile());
        // The number is also stored as the view's tag so that call() can read it back from the
        // clicked view.
        mPhoneTv.setTag(mShopData.getShop_mobile());
        mLocationLengthTv.setText(mShopData.getDistance());
        is_collect = mShopData.getIs_collect();
        if (shopData.getIs_collect()==1){
            //已收藏
            setToolbarRightImage(R.mipmap.ic_love_active);
        }else {
            //未收藏
            setToolbarRightImage(R.mipmap.ic_love_default);
        }
        mIntroduceTv.setText(mShopData.getShop_content());

        // setFavCount must run after mFavCount is assigned, because it both clamps and renders the
        // value.
        mFavCount = shopData.getCollectNum();
        setFavCount();

        GlideUtil.load(getActivity(),mShopData.getShop_thumb(),mShopIv);
    }

    /**
     * Writes mFavCount followed by the label. A negative value, for example -1 after decrementing
     * from 0, is reset to 0 both in the field and on screen.
     */
    private void setFavCount(){
        if (mFavCount<0){
            mFavCount=0;
        }
        mFavCountTv.setText(mFavCount+"收藏");
    }


    /**
     * Inflates one row per service into mServicesLayout. Each row's click opens that service by
     * the id stored in its tag.
     */
    private void setShopServicesList(List<ServicesData> data){
        mServicesLayout.removeAllViews();
        for (ServicesData bean:data){
            View itemView = getLayoutInflater().inflate(R.layout.item_shop_services, null);
            ImageView iv_info = itemView.findViewById(R.id.iv_info);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            TextView tv_price_1 = itemView.findViewById(R.id.tv_price_1);
            TextView tv_price_2 = itemView.findViewById(R.id.tv_price_2);
            TextView tv_price_2_info = itemView.findViewById(R.id.tv_price_2_info);
            TextView tv_price_3 = itemView.findViewById(R.id.tv_price_3);
            TextView tv_price_4 = itemView.findViewById(R.id.tv_price_4);
            TextView tv_price_4_info = itemView.findViewById(R.id.tv_price_4_info);
            TextView tv_tag_1 = itemView.findViewById(R.id.tv_tag_1);
            TextView tv_tag_2 = itemView.findViewById(R.id.tv_tag_2);
            tv_tag_2.setText("服务时间 "+bean.getService_time());
            // Only services with is_visit == 1 show the first tag and the visit price pair
            // (tv_price_2 and tv_price_4 with their info labels); the texts are still set below
            // while these views are hidden.
            if (bean.getIs_visit()==1){
                tv_tag_1.setVisibility(View.VISIBLE);
                tv_price_2.setVisibility(View.VISIBLE);
                tv_price_2_info.setVisibility(View.VISIBLE);
                tv_price_4.setVisibility(View.VISIBLE);
                tv_price_4_info.setVisibility(View.VISIBLE);
            }else {
                tv_tag_1.setVisibility(View.GONE);
                tv_price_2.setVisibility(View.GONE);
                tv_price_2_info.setVisibility(View.GONE);
                tv_price_4.setVisibility(View.GONE);
                tv_price_4_info.setVisibility(View.GONE);
            }
            // Prices 1 and 3 are the in-shop original and in-shop price; prices 2 and 4 are the
            // visit original and visit price.
            tv_price_1.setText(bean.getShop_price_original());
            tv_price_2.setText(bean.getVisit_price_original());
            tv_price_3.setText(bean.getShop_price());
            tv_price_4.setText(bean.getVisit_price());
            tv_title.setText(bean.getService_name());
            // The meirong service_type gets the meirong icon; every other value, including 0, gets
            // yangsheng.
            if (bean.getService_type()==AppDefs.ORDER_TYPE_MEIRONG){
                iv_info.setImageResource(R.mipmap.ic_meirong);
            }else {
                iv_info.setImageResource(R.mipmap.ic_yangsheng);
            }
            // The listener unboxes this tag with (int), so the value stored here must be an
            // Integer.
            itemView.setTag(bean.getService_id());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openServicesView((int) v.getTag());
                }
            });
            mServicesLayout.addView(itemView);
        }
    }

    /**
     * Rebuilds the reviews preview. With three comments the header reads "用户评价(3)"; a null or
     * empty list leaves the header without a count and adds no rows.
     */
    private void setShopCommentList(List<CommentData> data){
        mCommentLayout.removeAllViews();

        if (data==null||data.isEmpty()){
            mCommentCountTv.setText("用户评价");
            return;
        }

        mCommentCountTv.setText("用户评价("+data.size()+")");
        for (CommentData bean:data){
            View itemView = getLayoutInflater().inflate(R.layout.item_shop_evaluate, null);
            ImageView iv_avatar = itemView.findViewById(R.id.iv_avatar);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            ImageView iv_eva = itemView.findViewById(R.id.iv_eva);
            TextView tv_eva = itemView.findViewById(R.id.tv_eva);
            TextView tv_time = itemView.findViewById(R.id.tv_time);
            TextView tv_evaluate_content = itemView.findViewById(R.id.tv_evaluate_content);

            GlideUtil.loadAvatar(getActivity(),bean.getAvatar(),iv_avatar);
            tv_name.setText(bean.getName());
            tv_evaluate_content.setText(bean.getComment());
            tv_time.setText(bean.getAddtime());
            // Appraise 1 maps to bad and 2 to middle; every other value, including 0 or 3, is
            // shown as good.
            if (bean.getAppraise()==1){
                //差评
                tv_eva.setText("差评");
                iv_eva.setImageResource(R.mipmap.ic_eva_bad);
            }else if (bean.getAppraise()==2){
                //中评
                tv_eva.setText("中评");
                iv_eva.setImageResource(R.mipmap.ic_eva_regular);
            }else {
                //好评
                tv_eva.setText("好评");
                iv_eva.setImageResource(R.mipmap.ic_eva_good);
            }
            mCommentLayout.addView(itemView);
        }
    }


    /**
     * Opens the introduction screen with a title, the full shop text and the image list. The cast
     * requires getShop_image to return an ArrayList instance, otherwise it throws
     * ClassCastException.
     */
    @OnClick({R.id.tv_shop_introduce_more, R.id.iv_shop_introduce_arrow})
    public void openShopIntroduce(){
        if (mShopData==null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AppDefs.ARG_TITLE,"门店介绍");
        bundle.putString(AppDefs.ARG_KEY_1,mShopData.getShop_content());
        bundle.putStringArrayList(AppDefs.ARG_KEY_2,(ArrayList<String>) mShopData.getShop_image());
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class,MoreDetailsFragment.class.getName(), bundle);

    }

    /**
     * Copies every argument of this fragment, so the review list receives the same ARG_SHOP_ID.
     * This action does not wait for mShopData.
     */
    @OnClick({R.id.layout_open_evaluate, R.id.iv_open_evaluate_arrow})
    public void openEvaluateView(){
        Bundle bundle = new Bundle();
        bundle.putAll(getArguments());
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class,ShopEvaluateListFragment.class.getName(), bundle);
    }

    /**
     * Public so the row listeners in setShopServicesList can call it with the id taken from the
     * row tag.
     */
    public void openServicesView(int serviceId){
        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_SERVICES_ID,serviceId);
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class,ShopServicesFragment.class.getName(), bundle);
    }

    /**
     * The request carries only the shop id and not the wanted state; onCollectShopSuccess works
     * out which way the toggle went from is_collect.
     */
    @OnClick(R.id.toolbar_right_iv)
    public void collectShop(){
        if (mPresenter!=null){
            mPresenter.collectShop(getShopId());
        }
    }

    /**
     * Flips the local state on success. For example, with is_collect 1 and mFavCount 5 it shows
     * the cancel toast, restores the plain heart and ends with is_collect 0 and a count of 4.
     */
    @Override
    public void onCollectShopSuccess(NullObjectData data) {
        if (is_collect==1){
            //取消收藏成功
            showToast("取消收藏成功");
            is_collect = 0;
            setToolbarRightImage(R.mipmap.ic_love_default);
            mFavCount--;
        }else {
            //收藏成功
            showToast("收藏成功");
            is_collect = 1;
            setToolbarRightImage(R.mipmap.ic_love_active);
            mFavCount++;
        }
        setFavCount();
    }



    @OnClick(R.id.tv_phone_num)
    public void call(View v){
        // Reads the tag written in setShopInfo; before data loads, that tag is null and is passed
        // on as-is.
        AndroidUtil.diallPhone(getActivity(), (String) v.getTag());
    }


    /**
     * Package ids for the three map apps; they serve both to test whether an app is installed and
     * to build the app-store fallback links.
     */
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap"; // 百度地图
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap"; // 高德地图
    public static final String TENCENT_PACKAGENAME = "com.tencent.map"; // 腾讯地图
    /**
     * 判断是否含有地图app,并弹出选择框、调起导航
     */
    @OnClick(R.id.iv_location)
    public void location(View v){
        // Until the shop is loaded there is no place to go to.
        if (mShopData == null) {
            return;
        }
        // Only installed apps are listed, always in the order Baidu, Gaode, Tencent, so dialog
        // indexes follow that order.
        List<String> packageNames = new ArrayList<>();
        if (AndroidUtil.isAvilible(getActivity(), BAIDU_PACKAGENAME)) {
            packageNames.add("百度地图");
        }
        if (AndroidUtil.isAvilible(getActivity(), GAODE_PACKAGENAME)) {
            packageNames.add("高德地图");
        }
        if (AndroidUtil.isAvilible(getActivity(), TENCENT_PACKAGENAME)) {
            packageNames.add("腾讯地图");
        }

        // With none of the three apps installed, a toast is shown and no dialog opens.
        if (packageNames.size() == 0) {
            showToast("未安装地图应用");
            return;
        }
        // The dialog shows these items in list order, so the `which` index in the click handler
        // indexes this same array.
        final String[] items = packageNames.toArray(new String[packageNames.size()]); //列表项
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择地图");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { //parameter which is used to get index of clicked list item
                // 目的地
                String selectItem = items[which];
                // Coordinates are passed in [latitude, longitude] order, which is what each guide
                // method expects.
                double[] coord = new double[]{mShopData.getLat(), mShopData.getLng()};
                if(TextUtils.equals(selectItem, "百度地图")) {
                    baiduGuide(getActivity(), coord,mShopData.getShop_addr());
                } else if(TextUtils.equals(selectItem, "高德地图")) {
                    gaodeGuide(getActivity(), coord,mShopData.getShop_addr());
                } else if(TextUtils.equals(selectItem, "腾讯地图")) {
                    // The Tencent route takes no place name, only the coordinates.
                    tencentGuide(getActivity(), coord);
                }
            }
        });
        builder.show();
    }

    /**
     * 调起高德地图导航，未安装时跳转应用市场
     *
     * @param context 上下文
     * @param coord   目的地坐标 [纬度, 经度]
     * @param shopName   目的地名称
     */
    public static void gaodeGuide(Context context, double[] coord,String shopName) {
        // Builds a navi URI with the app name as source, the URL-encoded shop name and the raw
        // lat/lon. A URISyntaxException is only printed, so nothing opens. If the app is not
        // installed, it shows a toast and opens the store page instead.
        if (AndroidUtil.isAvilible(context, GAODE_PACKAGENAME)) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="
                        + context.getResources().getString(R.string.app_name)
                        + "&poiname="+Uri.encode(shopName)+"&lat="+coord[0]+"&lon="+coord[1]+"&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + GAODE_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 坐标由GCJ02转换为BD09后调起百度地图驾车导航，未安装时跳转应用市场
     *
     * @param activity 上下文
     * @param coord   目的地坐标 [纬度, 经度]
     * @param shopName   目的地名称
     */
    public static void baiduGuide(Context activity, double[] coord,String shopName) {
        // Converts the coordinates with GpsUtils.gcj02_To_Bd09 before the install check, and
        // writes the two results in the order returned as latlng:a,b.
        double[] doubles = GpsUtils.gcj02_To_Bd09(coord[0], coord[1]);
        if (AndroidUtil.isAvilible(activity, BAIDU_PACKAGENAME)) {
            try{
                // The #Intent;scheme=bdapp;package=... suffix makes the parsed Intent target the
                // Baidu package directly; region is sent empty.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:"+doubles[0]+","+doubles[1]+"|name:"+Uri.encode(shopName)+
                        "&mode=driving&region="+
                        "&src="+ activity.getResources().getString(R.string.app_name)+
                        "#Intent;scheme=bdapp;package="+BAIDU_PACKAGENAME+";end");
                activity.startActivity(intent);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 调起腾讯地图驾车路线规划，未安装时跳转应用市场
     *
     * @param context 上下文
     * @param coord   目的地坐标 [纬度, 经度]
     */
    public static void tencentGuide(Context context, double[] coord) {
        // Builds a drive route with empty start fields and the destination as "lat,lng"; the app
        // name is appended as referer.
        String param = "routeplan?type=drive&from=&fromcoord=&to=&tocoord="+coord[0]+","+coord[1]+"&policy=1";
        String uri = "qqmap://map/"+param+
                "&referer=" + context.getResources().getString(R.string.app_name);
        if (AndroidUtil.isAvilible(context, TENCENT_PACKAGENAME)) {
            try {
                // parseUri with flags 0 reads the string as a plain URI intent, not an intent:
                // URI.
                Intent intent = Intent.parseUri(uri, 0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            Uri u = Uri.parse("market://details?id=" + TENCENT_PACKAGENAME);
            Intent i = new Intent(Intent.ACTION_VIEW, u);
            context.startActivity(i);
        }
    }
}
