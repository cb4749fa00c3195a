/*
 * Lets the user rate an order as good, regular or bad, enter a comment, and submit both through
 * EvaluatePresenterImpl. Clicks on the three rating rows set appraise and redraw the highlight.
 * The commit button sends the order id from the arguments with the text and the rating. A
 * successful result posts an order-update event on the EventBus and finishes the hosting activity.
 */
package com.fennovo.xplan.ui.Me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.event.ActionEvent;

import org.greenrobot.eventbus.EventBus;

public class EvaluateFragment extends BaseMvpFragment<EvaluatePresenterImpl, EvaluateModel> implements EvaluateContract.View {
    public static final String TAG = EvaluateFragment.class.getName();

    @BindView(R.id.iv_good)
    ImageView mGoodIv;

    @BindView(R.id.tv_good)
    TextView mGoodTv;

    @BindView(R.id.iv_regular)
    ImageView mRegularIv;

    @BindView(R.id.tv_regular)
    TextView mRegularTv;

    @BindView(R.id.iv_bad)
    ImageView mBadIv;

    @BindView(R.id.tv_bad)
    TextView mBadTv;

    @BindView(R.id.ed_comment)
    EditText mCommentEd;

    /**
     * Starts at 3, so the good row is preselected when initViews first calls updateViews.
     */
    private int appraise = 3; //评价： 1：差评 2：中评 3：好评

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        setToolbarTitleText("评价");
        updateViews();
    }

    @Override
    protected void initData() {

    }

    /**
     * The opener must supply an arguments bundle; Bundle.getInt returns 0 when ARG_ORDER_ID is
     * absent.
     */
    public int getOrderId() {
        return getArguments().getInt(AppDefs.ARG_ORDER_ID);
    }

    @Override
    public void onCommitSuccess(NullObjectData nullObjectData) {
        showToast("提交成功");
        // The event is posted before finish so bus subscribers learn the order changed even though
        // this screen closes.
        ActionEvent event = new ActionEvent(ActionEvent.EVENT_ORDER_UPDATE);
        EventBus.getDefault().post(event);
        getActivity().finish();
    }

    @OnClick(R.id.layout_good)
    public void goodClick() {
        appraise = 3;
        updateViews();
    }

    @OnClick(R.id.layout_regular)
    public void regularClick() {
        appraise = 2;
        updateViews();
    }

    @OnClick(R.id.layout_bad)
    public void badClick() {
        appraise = 1;
        updateViews();
    }

    /**
     * Clears all three rows to the neutral colour, then highlights exactly one. Any appraise other
     * than 3 or 2 falls to the bad row.
     */
    private void updateViews() {
        mGoodIv.setActivated(false);
        mGoodTv.setTextColor(getResources().getColor(R.color.text_color_6));

        mRegularIv.setActivated(false);
        mRegularTv.setTextColor(getResources().getColor(R.color.text_color_6));

        mBadIv.setActivated(false);
        mBadTv.setTextColor(getResources().getColor(R.color.text_color_6));

        if (appraise == 3) {
            mGoodIv.setActivated(true);
            mGoodTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (appraise == 2) {
            mRegularIv.setActivated(true);
            mRegularTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mBadIv.setActivated(true);
            mBadTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick(R.id.btn_commit)
    public void commitComment() {
        String comment = mCommentEd.getText().toString();
        // An empty comment makes the click do nothing, with no message, so a rating alone is never
        // sent.
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        // With no presenter the click is ignored.
        if (mPresenter != null) {
            mPresenter.commitComment(getOrderId(), comment, appraise);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_evaluate;
    }
}
