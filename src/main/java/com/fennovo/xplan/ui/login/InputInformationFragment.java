/*
 * Collects a shop application form with one image, validates it and submits it through the
 * presenter. Tapping the image offers camera or album; each choice first requests its permission
 * through AndPermission, then launches the matching screen, and onActivityResult stores the chosen
 * file path in mImagePath. A background task rotates, compresses and re-saves that image, replaces
 * mImagePath with the new file and shows it. The commit handler checks the image, name, service
 * boxes and agreement box in that order before calling uploadImage. uploadSuccess opens the result
 * screen and finishes the host activity.
 */
package com.fennovo.xplan.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.CameraPictureProvider;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.base.WebViewFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ProtocolData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.BitmapHelper;
import com.fennovo.xplan.util.CGHashMap;
import com.fennovo.xplan.util.CameraUtil;
import com.fennovo.xplan.util.StringUtils;
import com.fennovo.xplan.util.UIDevice;
import com.soundcloud.android.crop.Crop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入商家信息
 */
public class InputInformationFragment extends BaseMvpFragment<InputInformationPresenterImpl, InputInformationModel> implements InputInformationContract.View {

    @BindView(R.id.ed_org_name)
    public EditText mOrgNameEd;
    @BindView(R.id.ed_phone_num)
    public EditText mPhoneNumEd;
    @BindView(R.id.ed_address)
    public EditText mAddressEd;
    @BindView(R.id.ed_account)
    public EditText mShopNameEd;
    @BindView(R.id.ed_password)
    public EditText mShopPassEd;
    @BindView(R.id.btn_commit)
    public Button mCommitBtn;
    @BindView(R.id.iv_upload)
    public ImageView mOrgIv;
    @BindView(R.id.layout_info)
    public View mInfoLayout;
    @BindView(R.id.layout_success)
    public View mSuccessLayout;
    @BindView(R.id.checkbox)
    public CheckBox mCheckbox;
    @BindView(R.id.checkbox_meirong)
    public CheckBox mMeirongCb;
    @BindView(R.id.checkbox_yangsheng)
    public CheckBox mYangshengCb;

    /**
     * Absolute path of the image to upload. It is null until a photo is taken or picked, and
     * MyAsyncTask then replaces it with the compressed copy it saves. Commit refuses to submit
     * while it is empty.
     */
    private String mImagePath = null;

    /**
     * Activity request codes for launching the camera and the album picker; onActivityResult
     * switches on these values.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 11;
    private static final int REQUEST_CODE_PICK_PHOTO = 13;

    /**
     * Request codes given to AndPermission: 200 and 300 tell permissionListener which launcher to
     * open after a grant, and 100 is passed to the settings dialog.
     */
    private static final int REQUEST_CODE_SETTING = 100;
    private static final int REQUEST_CODE_CAMERA = 200;
    private static final int REQUEST_CODE_ALBUM = 300;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("商家入驻");

        // Re-evaluates the commit button after every edit of the name field; only afterTextChanged
        // does any work.
        mOrgNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onCommitButtonClick() {
        String orgName = mOrgNameEd.getText().toString();
        // The checks stop at the first failure, so with no image the user sees only the image
        // prompt, even if the name is also blank.
        if(TextUtils.isEmpty(mImagePath)){
            showToast("请上传营业执照");
            return;
        }
        if(TextUtils.isEmpty(orgName)){
            showToast("姓名");
            return;
        }
        // Service ids come from the two boxes: the first adds "1" and the second "2". With both
        // checked the list is ["1", "2"] and is sent below as "1,2".
        List<String> service = new ArrayList<>();
        if(mMeirongCb.isChecked()){
            service.add("1");
        }
        if(mYangshengCb.isChecked()){
            service.add("2");
        }
        if(service.isEmpty()){
            showToast("请勾选服务类型");
            return;
        }
        if(!mCheckbox.isChecked()){
            showToast("请勾选商家协议");
            return;
        }
        String phoneNum = mPhoneNumEd.getText().toString();
        String address = mAddressEd.getText().toString();
        String shopName = mShopNameEd.getText().toString();
        String shopPass = mShopPassEd.getText().toString();
        String serviceString = StringUtils.join(service,",");
        // With a null presenter the tap does nothing after validation passes.
        if(mPresenter != null){
            mPresenter.uploadImage(orgName,phoneNum,address,shopName,shopPass,serviceString,mImagePath);
        }

    }

    @OnClick(R.id.tv_xieyi)
    public void openXieyi(){
        // Fetches the agreement text with an empty parameter map, and HttpResultFunc unwraps the
        // response to ProtocolData. Only onNext is overridden here, so any error handling is left
        // to BaseObserver.
        Api.toSubscribe(Api.getInstance().getApiService().getShopProtocol(new CGHashMap<String, String>())
                .map(new Api.HttpResultFunc<ProtocolData>()),
                new BaseObserver<>(new SubscriberOnNextListener<ProtocolData>(){

                    @Override
                    public void onNext(ProtocolData data) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppDefs.ARG_TITLE, "商家协议");
                        bundle.putString(AppDefs.ARG_CONTENT, data.getProtocol());
                        // Opens WebViewFragment inside StackActivity and passes the title and the
                        // protocol content in the bundle.
                        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, WebViewFragment.class.getName(), bundle);

                    }
                }));
    }

    @OnClick(R.id.iv_upload)
    public void onUploadButtonClick(){
        takePhotoOrSelectPicture();
    }

    /**
     * Enables commit only when the name is non-empty: typing one character enables it and deleting
     * it disables it again. The other fields never affect the button.
     */
    private void checkInput(){
        String orgName = mOrgNameEd.getText().toString();
        mCommitBtn.setEnabled(orgName.length() > 0);
    }

    /**
     * Shared by both permission requests; the request code tells it which launcher to open.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // A code of 200 opens the camera. Every other code opens the album picker, and
            // cameraApply only ever sets that other code to 300.
            if(requestCode == REQUEST_CODE_CAMERA){
                CameraUtil.takePhoto(InputInformationFragment.this, REQUEST_CODE_TAKE_PHOTO);
            }else{
                CameraUtil.pickPhoto(InputInformationFragment.this, REQUEST_CODE_PICK_PHOTO);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Only a permanent denial leads to the system settings dialog. An ordinary denial just
            // returns, and the user can tap the image again.
            if(AndPermission.hasAlwaysDeniedPermission(getActivity(),deniedPermissions)){
                AndPermission.defaultSettingDialog(getActivity(),REQUEST_CODE_SETTING).show();
            }
        }
    };

    private void takePhotoOrSelectPicture() {

        // Item index 0 is the camera and index 1 is the album; the switch below maps them to the
        // permission request codes.
        final CharSequence[] items = {"拍照", "相册"};
        new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                cameraApply(REQUEST_CODE_CAMERA);
                                break;
                            case 1:
                                cameraApply(REQUEST_CODE_ALBUM);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void cameraApply(int permissionType){
        // The camera asks for the CAMERA group and the album for STORAGE. Both show
        // AndPermission's rationale dialog when the system asks for one and report to
        // permissionListener with the given code.
        if(permissionType == REQUEST_CODE_CAMERA){
            AndPermission.with(this)
                    .permission(Permission.CAMERA)
                    .callback(permissionListener)
                    .requestCode(permissionType)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    }).start();
        }else{
            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .callback(permissionListener)
                    .requestCode(permissionType)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    }).start();
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves mImagePath and the preview unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                //拍照
                File file = new File(ApplicationDelegate.getTempImageFolder(), CameraPictureProvider.FILENAME);
                // The camera writes to a fixed file in the temp image folder, so the file's
                // existence shows that a photo was taken; without it nothing changes.
                if (file.exists()) {
                    mImagePath = file.getAbsolutePath();
                    new MyAsyncTask().execute();
                }

                break;

            case REQUEST_CODE_PICK_PHOTO:
                //相册
                Uri uri = data.getData();
                // Resolves the picked content URI to a file path by reading the DATA column of the
                // first row.
                String[] proj = { MediaStore.Images.Media.DATA };

                Cursor actualimagecursor = getActivity().getContentResolver().query(uri,proj,null,null,null);

                actualimagecursor.moveToFirst();

                int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                mImagePath = actualimagecursor.getString(actual_image_column_index);
                actualimagecursor.close();
                // The camera and album branches both hand the raw path to MyAsyncTask, which
                // replaces it.
                new MyAsyncTask().execute();

                break;

            case Crop.REQUEST_CROP:
                try {
                    // Decodes the crop output URI into the preview image; on IOException the
                    // preview is left as it was.
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Crop.getOutput(data));
                    mOrgIv.setImageBitmap(bmp);
                    mOrgIv.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                }
                break;
        }
    }



    /**
     * Turns the raw image at mImagePath into the file that gets uploaded and shows a progress
     * dialog from start to finish. doInBackground runs off the UI thread, and onPostExecute runs
     * back on it.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {


            // Reads the rotation angle of the file so the bitmap is created upright.
            int angle = BitmapHelper.getBitmapRotateAngle(mImagePath);
            //按照图片角度拿到原图，为了控制不在这里造成OOM，因为后期需要进行一次压缩，所以这儿不做最大宽高处理
            Bitmap bitmap = BitmapHelper.createBitmap(mImagePath, angle);
            // Passes 300 * 1024 = 307,200 as the size argument to compressImage.
            bitmap = BitmapHelper.compressImage(bitmap, 300 * 1024);
            // mImagePath now points at the saved compressed copy, which is what commit sends.
            mImagePath = BitmapHelper.saveImage(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            // Loads the preview from the new path and makes the image view visible.
            mOrgIv.setImageURI(Uri.fromFile(new File(mImagePath)));
            mOrgIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_information;
    }

    @Override
    public void uploadSuccess(UploadImageData uploadImageData) {
        // Opens the result screen, then finishes the activity that holds this form.
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, InputInformationResultFragment.class.getName(), null);
        getActivity().finish();
    }

}
