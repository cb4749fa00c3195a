/*
 * Shows a list of employees, each row with a name, an avatar and a selection mark, and lets the
 * user pick at most three of them. The base list adapter asks for the count and view type, then
 * creates rows through getViewHolder. Each row's holder reads the shared data and selection lists
 * by position. A click toggles that employee in the selection, redraws the list and notifies the
 * listener, which can read the picks through getSelectList.
 */
package com.fennovo.xplan.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.pullrecycler.BaseListAdapter;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JishiListAdapter extends BaseListAdapter {

    /**
     * setData replaces this whole list and may set it to null, which getDataCount treats as empty.
     */
    protected List<ServicesDetailData.Employee> mDataList = new ArrayList();
    private Context mContext;
    /**
     * Holds the picked employees in click order, and onItemClick caps it at three; getSelectList
     * returns this same list object.
     */
    protected List<ServicesDetailData.Employee> mSelectList = new ArrayList();
    /**
     * When false, rows hide the selection mark, but taps still change the selection.
     */
    private boolean isShowIndicator = true;
    public OnActionListener mOnActionListener;

    public JishiListAdapter(Context context, OnActionListener listener) {
        mContext = context;
        mOnActionListener = listener;
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    protected int getDataCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    protected int getDataViewType(int position) {
        return getItemType(position);
    }

    /**
     * Only swaps the reference; this method alone does not ask the list to redraw.
     */
    public void setData(List<ServicesDetailData.Employee> dataList) {
        mDataList = dataList;
    }

    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jishi_for_order, parent, false);
        return new InformationListViewHolder(convertView);
    }

    public boolean isShowIndicator() {
        return isShowIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        isShowIndicator = showIndicator;
    }

    public List<ServicesDetailData.Employee> getSelectList() {
        return mSelectList;
    }

    /**
     * Every position returns type 0, so all rows share one layout.
     */
    protected int getItemType(int position) {
        return 0;
    }

    class InformationListViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_employee)
        ImageView mEmployeeIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.iv_select)
        ImageView mSelectIv;

        public InformationListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Stores the row position on the view under tag_key_pos.
            itemView.setTag(R.id.tag_key_pos, position);

            ServicesDetailData.Employee data = mDataList.get(position);
            mNameTv.setText(data.getEmployee_name());
            GlideUtil.load(mContext, data.getEmployee_thumb(), mEmployeeIv);

            // Membership uses the Employee's equals, so the mark follows whatever equality that
            // class defines.
            if (mSelectList.contains(data)) {
                mSelectIv.setImageResource(R.mipmap.ic_choice_active);
            } else {
                mSelectIv.setImageResource(R.mipmap.ic_choice_defalut);
            }
            mSelectIv.setVisibility(isShowIndicator ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(View view, int position) {
            ServicesDetailData.Employee data = mDataList.get(position);

            if (mSelectList.contains(data)) {
                mSelectList.remove(data);
            } else {
                // Example: with three already picked, tapping a fourth leaves the list unchanged
                // and only shows the limit toast; tapping a picked one first frees a slot.
                if (mSelectList.size() < 3) {
                    mSelectList.add(data);
                } else {
                    Toast.makeText(mContext, "最多可选择3人", Toast.LENGTH_SHORT).show();
                }
            }
            // Redraws every row, even when the tap was refused, so each mark matches the
            // selection.
            notifyDataSetChanged();
            if (mOnActionListener != null) {
                mOnActionListener.onItemClick();
            }
        }
    }

    public interface OnActionListener {
        void onItemClick();
    }
}
