/*
 * Binds one ShopData from the shared list to the image, name, rating, address and distance views,
 * and opens that shop's detail screen through Navigator on a tap. Views are found by id in the
 * constructor, after the base constructor has run ButterKnife and set the row's click listener.
 */
package com.fennovo.xplan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import java.util.List;

/**
 * One shop row, read from the list it is given (not copied); a tap opens the shop's detail.
 */
public class RecommendViewHolder extends BaseViewHolder<ShopData> {

    private final List<ShopData> mDataList;
    private final ImageView mShopIv;
    private final TextView mShopNameTv;
    private final TextView mHaopingTv;
    private final TextView mAddressTv;
    private final TextView mLocationLengthTv;

    public RecommendViewHolder(View itemView, List<ShopData> dataList) {
        super(itemView);
        mDataList = dataList;
        mShopIv = (ImageView) itemView.findViewById(R.id.iv_shop);
        mShopNameTv = (TextView) itemView.findViewById(R.id.tv_shop_name);
        mHaopingTv = (TextView) itemView.findViewById(R.id.tv_haoping);
        mAddressTv = (TextView) itemView.findViewById(R.id.tv_address);
        mLocationLengthTv = (TextView) itemView.findViewById(R.id.tv_location_length);
    }

    @Override
    public void onBindViewHolder(int position) {
        // Keeps the bound position on the row view under tag_key_pos; it is rewritten on every
        // bind because rows are recycled.
        itemView.setTag(R.id.tag_key_pos, position);
        ShopData data = mDataList.get(position);
        GlideUtil.load(itemView.getContext(), data.getShop_thumb(), mShopIv);
        mShopNameTv.setText(data.getShop_name());
        mHaopingTv.setText(data.getAppraise());
        mAddressTv.setText(data.getShop_addr());
        mLocationLengthTv.setText(data.getDistance());
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from getAdapterPosition in BaseViewHolder.onClick, so it indexes the same
        // list the bind used.
        Navigator.navigatorToShopDetail(view.getContext(), mDataList.get(position).getShop_id());
    }
}
