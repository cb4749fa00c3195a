/*
 * Shows a paged list of the user's cards for the status given in the ARG_TYPE argument.
 * requestData asks the presenter for page mPageIndex of size LIST_SIZE. The presenter's callback
 * reaches setData, which passes the rows and the has-next flag to setListData. Each row is an
 * InformationListViewHolder whose layout depends on the status. Its use button posts a
 * navigate-to-home event and finishes the activity.
 */
package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.CartListData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCardsListFragment extends BaseListFragment<MyCardsListPresenterImpl, MyCardsListModel, CartListData.CardData> implements
        MyCardsListContract.View, IEventBus {

    private static final String TAG = "MyCardsListFragment";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarEnable(false);
    }


    /**
     * The fragment must be created with an arguments Bundle. If ARG_TYPE is missing, Bundle.getInt
     * returns 0.
     */
    private int getType() {
        return getArguments().getInt(AppDefs.ARG_TYPE);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The unused type inflates the unused-card row; every other type inflates the used-card
        // row. mUseTv is nullable because tv_use need not exist in both layouts.
        if (getType() == AppDefs.CARDS_TYPE_UNUSED) {
            v = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_card_list_unused, parent, false);
        } else {
            v = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_card_list_used, parent, false);
        }
        return new InformationListViewHolder(v);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        if (mPresenter != null) {
            // mPageIndex is sent as the request's start value.
            mPresenter.getData(getType(), mPageIndex, AppDefs.LIST_SIZE);
        }
    }

    @Override
    public void setData(CartListData data) {
        // A null list returns early, leaving the rows already shown and the paging state
        // unchanged.
        List<CartListData.CardData> list = data.getList();
        if (list == null)
            return;
        setListData(list,data.isHasNext());
    }


    /**
     * This is an inner class, so rows read the fragment's mDataList and getString directly.
     */
    class InformationListViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_count)
        TextView mCountTv;

        @BindView(R.id.tv_info_1)
        TextView mInfo1Tv;
        @BindView(R.id.tv_info_2)
        TextView mInfo2Tv;
        @BindView(R.id.tv_info_3)
        TextView mInfo3Tv;
        @BindView(R.id.tv_use)
        @Nullable
        TextView mUseTv;

        public InformationListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The body is empty, so tapping a row does nothing. Only the use button acts.
         */
        @Override
        public void onItemClick(View v, int adapterPosition) {
        }

        @Override
        public void onBindViewHolder(int pos) {
            // The row's position is stored under tag_key_pos so the position can be recovered from
            // the view later.
            itemView.setTag(R.id.tag_key_pos, pos);
            CartListData.CardData data = mDataList.get(pos);
            mCountTv.setText(data.getMoney());
            mInfo1Tv.setText(data.getVoucher_type());
            // The minimum spend is filled into the youhuiquan_manjian_2 format string.
            mInfo2Tv.setText(getString(R.string.youhuiquan_manjian_2, data.getMoney_meet()));
            // The validity time is prefixed with a literal label rather than a string resource.
            mInfo3Tv.setText("有效期："+data.getVoucher_time());
        }

        @Optional
        @OnClick(R.id.tv_use)
        public void useAction() {
            // Asks the EVENT_NAVIGATE_TO_TAB handler to switch to the home tab, then closes the hosting
            // activity.
            EventBus.getDefault().post(new ActionEvent<>(AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME, ActionEvent.EVENT_NAVIGATE_TO_TAB));
            getActivity().finish();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    /**
     * The body is empty, so any ActionEvent delivered to this fragment has no effect.
     */
    @Subscribe
    public void onEvent(ActionEvent event) {
    }

}
