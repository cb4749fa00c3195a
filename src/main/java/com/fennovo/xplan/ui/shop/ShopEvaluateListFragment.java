/*
 * Shows a shop's customer comments as a paged list on top of BaseListFragment. The base list calls
 * requestData(). The presenter then asks the model for one page and hands the CommentListData back
 * through setData(). setData() passes the rows and the hasNext flag to setListData(). Each row is
 * drawn by InformationListViewHolder, which reads the shared mDataList by adapter position and
 * maps the numeric appraise value to a label and icon.
 */
package com.fennovo.xplan.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.CommentData;
import com.fennovo.xplan.entity.CommentListData;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

public class ShopEvaluateListFragment extends
        BaseListFragment<ShopEvaluateListPresenterImpl, ShopEvaluateListModel, CommentData>
        implements ShopEvaluateListContract.View {
    private static final String TAG = "ShopEvaluateListFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText(R.string.comment_evaluate);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row root's layout params are resolved; attachToRoot is
        // false because the RecyclerView attaches the row itself.
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_evaluate, parent, false);
        return new InformationListViewHolder(layoutView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void requestData() {
        // Every load the base list starts, first page or next page, goes through this single
        // request path.
        getProductList();
    }

    /**
     * Asks for page mPageIndex with a fixed size of LIST_SIZE. The shop id comes from the arguments and
     * falls back to 0 when the key is absent.
     */
    private void getProductList() {
        if (mPresenter != null) {
            // The page index goes out as the model's "start" parameter, so paging depends on how
            // the base class advances mPageIndex.
            mPresenter.getData(getArguments().getInt(AppDefs.ARG_SHOP_ID,0), mPageIndex, AppDefs.LIST_SIZE);
        }
    }


    @Override
    public void setData(CommentListData result) {
        // hasNext comes straight from the server response and is the only paging signal passed to
        // the base list.
        setListData(result.getList(), result.isHasNext());
    }

    /**
     * Inner (non-static) so it can read the fragment's mDataList and getActivity() while binding.
     */
    class InformationListViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView avatarIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_eva)
        ImageView evaIv;
        @BindView(R.id.tv_eva)
        TextView evaTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_evaluate_content)
        TextView contentTv;

        public InformationListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from this row's view. They are null until this
            // call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onBindViewHolder(int position) {
            // The tag is rewritten on every bind because RecyclerView reuses one holder for many
            // positions.
            itemView.setTag(R.id.tag_key_pos, position);
            CommentData info = mDataList.get(position);
            GlideUtil.loadAvatar(getActivity(), info.getAvatar(), avatarIv);
            nameTv.setText(info.getName());
            contentTv.setText(info.getComment());
            timeTv.setText(info.getAddtime());
            // 1 gives 差评 (bad) and 2 gives 中评 (neutral). Any other value, for example 0 or 3,
            // falls to 好评 (good).
            if (info.getAppraise() == 1) {
                evaTv.setText("差评");
                evaIv.setImageResource(R.mipmap.ic_eva_bad);
            } else if (info.getAppraise() == 2) {
                evaTv.setText("中评");
                evaIv.setImageResource(R.mipmap.ic_eva_regular);
            } else {
                evaTv.setText("好评");
                evaIv.setImageResource(R.mipmap.ic_eva_good);
            }
        }

    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Null asks the base list for no item decoration, so rows are drawn without a divider from
        // this class.
        return null;
    }
}
