/*
 * Shows one news article. The id comes from the fragment arguments and the presenter loads the
 * detail; setData fills the title, time and view count and renders the HTML body in a WebView.
 * When each page finishes loading, a script fits the images to the page width. A toolbar icon
 * reveals a share panel whose two options send the article link to a WX chat or the WX timeline,
 * using the data setData stored. Cancel or a tap on the panel hides it.
 */
package com.fennovo.xplan.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.PlatformInfoDetailData;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.BitmapHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PlatformInfoDetailFragment extends BaseMvpFragment<PlatformInfoDetailPresenterImpl, PlatformInfoDetailModel> implements PlatformInfoDetailContract.View {
  @BindView(R.id.web_view)
  WebView mWebView;

  @BindView(R.id.tv_title)
  TextView mTitleTv;

  @BindView(R.id.tv_time)
  TextView mTimeTv;

  @BindView(R.id.tv_view_count)
  TextView mViewCountTv;
  @BindView(R.id.layout_share)
  View mShareLayout;
  /**
   * Created on the first share and reused for every later share.
   */
  IWXAPI msgApi;

  PlatformInfoDetailData mPlatformInfoDetailData;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_platform_info_detail;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);
    setToolbarDividre(false);
    setToolbarRightImage(R.mipmap.ic_share);

    initWebview();
  }

  @SuppressLint("SetJavaScriptEnabled")
  public void initWebview() {
    // JavaScript must be on, or the image-resizing script that imgReset injects would not run.
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new MyWebViewClient());
  }

  @Override
  protected void initData() {
    super.initData();
    if (mPresenter != null) {
      mPresenter.getData(getNewsId());
    }
  }

  /**
   * Reads the id that a list row click puts under ARG_KEY_1; with no arguments, 0 is requested.
   */
  private int getNewsId() {
    if (getArguments() != null) {
      return getArguments().getInt(AppDefs.ARG_KEY_1);
    }
    return 0;
  }

  @Override
  public void setData(PlatformInfoDetailData data) {
    // Kept for shareWX, which reads it. A share before this has run sends nothing.
    mPlatformInfoDetailData = data;
    mTitleTv.setText(data.getInfo().getNews_title());
    mTimeTv.setText(data.getInfo().getUpdatetime());
    // The suffix reads "people have viewed", e.g. a view count of 12 shows "12 人已浏览".
    mViewCountTv.setText(data.getInfo().getView() + " 人已浏览");

    String htmlData = data.getInfo().getNews_content();
    mWebView.loadDataWithBaseURL("file://", AndroidUtil.getHtmlData(htmlData), "text/html", "UTF-8", "about:blank");
  }

  @OnClick(R.id.toolbar_right_iv)
  public void onShareClick() {
    mShareLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Binding layout_share as well means a tap anywhere on the panel outside its buttons also closes
   * it.
   */
  @OnClick({R.id.tv_cancel, R.id.layout_share})
  public void onCancelClick() {
    mShareLayout.setVisibility(View.GONE);
  }

  @OnClick(R.id.layout_weixin)
  public void onWeixinShareClick() {
    // 1 selects a chat session; shareWX treats any other value as the timeline.
    shareWX(1);
    mShareLayout.setVisibility(View.GONE);
  }

  @OnClick(R.id.layout_circle)
  public void onCircleShareClick() {
    shareWX(2);
    mShareLayout.setVisibility(View.GONE);
  }

  /**
   * Builds a webpage message from the stored detail: share URL, title, the first 50 characters of
   * the raw content as the description, and the launcher icon as the thumbnail. Math.min keeps
   * shorter text whole, e.g. a 30-character body becomes a 30-character description.
   */
  public void shareWX(int shareType) {
    if (mPlatformInfoDetailData == null) {
      return;
    }
    if (msgApi == null) {
      msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
      // 将该app注册到微信
      msgApi.registerApp("YOUR_WX_APP_ID");
    }

    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = mPlatformInfoDetailData.getInfo().getShare_url();
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = mPlatformInfoDetailData.getInfo().getNews_title();
    String content = mPlatformInfoDetailData.getInfo().getNews_content();
    msg.description = content.substring(0, Math.min(50, content.length()));
    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    msg.thumbData = BitmapHelper.bmpToByteArray(thumb, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The send time in milliseconds serves as the transaction id, so two requests get distinct ids
    // unless they fall within the same millisecond.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    // Only 1 maps to a chat; 2 and any other value go to the timeline.
    if (shareType == 1) {
      req.scene = SendMessageToWX.Req.WXSceneSession;
    } else {
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
    }
    req.userOpenId = "1001";
    msgApi.sendReq(req);
  }

  //针对图片处理
  private void imgReset() {
    // Runs after every finished page. Each img gets max-width 100% and auto height, so wide images
    // shrink to the WebView width and keep their aspect ratio.
    mWebView.loadUrl("javascript:(function(){"
            + "var objs = document.getElementsByTagName('img'); "
            + "for(var i=0;i<objs.length;i++)  "
            + "{"
            + "var img = objs[i];       "
            + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
            + "}"
            + "})()");
  }

  private class MyWebViewClient extends WebViewClient {

    public MyWebViewClient() {
      super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Every link opens inside this WebView rather than in another app; returning true tells
      // WebView that the load has been handled here.
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      //修改图片宽度适应屏幕
      imgReset();
    }
  }

}
