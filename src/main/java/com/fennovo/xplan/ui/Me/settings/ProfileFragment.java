/*
 * Shows the user's avatar, name and phone number and lets the user change each. Name and phone
 * edits open a child screen for a result. onActivityResult hands the returned values to the
 * presenter, and the matching success callback updates the label and the user record. An avatar
 * change runs a chain of steps: a choice dialog, a runtime permission, the camera or gallery, a
 * rotation fix and crop, then the upload. After the upload the user data is fetched again and
 * redrawn. EventBus events for SMS codes are turned into presenter calls, and their success is
 * posted back.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.CameraPictureProvider;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.FoundationData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.util.BitmapHelper;
import com.fennovo.xplan.util.CameraUtil;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.soundcloud.android.crop.Crop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends BaseMvpFragment<ProfilePresenterImpl, ProfileModel> implements ProfileContract.View, IEventBus {
    /**
     * Request codes for the child screens. They differ from each other and from the photo codes 11
     * and 13, so onActivityResult can branch on them.
     */
    public static final int REQUEST_CHANGE_NAME = 1001;
    public static final int REQUEST_CHANGE_PHONENUM = 1003;

    @BindView(R.id.iv_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.tv_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_phone_num)
    TextView mMobileTv;

    /**
     * Activity request codes used when the camera or gallery is launched; onActivityResult checks
     * for them.
     */
    private final static int REQUEST_CODE_TAKE_PHOTO = 11;
    private final static int REQUEST_CODE_PICK_PHOTO = 13;

    /**
     * REQUEST_CODE_SETTING goes to the permission settings dialog. CAMERA and ALBUM are used only
     * as AndPermission request codes, which come back to permissionListener to tell which source
     * the user picked.
     */
    private final static int REQUEST_CODE_SETTING = 100;
    private static final int REQUEST_CODE_CAMERA = 200;
    private static final int REQUEST_CODE_ALBUM = 300;

    private UserData mUserData;
    private ClipboardManager myClipboard;
    /**
     * Path of the image moving through the avatar chain. Each step overwrites it with the path of
     * its own output: capture, gallery lookup, rotation fix and crop save.
     */
    private String mImagePath = null;
    private List<FoundationData> mFoundationDataList;
    private int mSelectItem = 0;
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        setToolbarTitleText(R.string.profile);
    }

    @Override
    public void initData() {
        // The user record cached in ApplicationDelegate is shown at once. Only when none is cached
        // is it requested, and the answer arrives in setUserData.
        mUserData = ApplicationDelegate.getInstance().getUserData();
        if (mUserData != null) {
            setUserData(mUserData);
        } else {
            if (mPresenter != null) {
                mPresenter.getUserData();
            }
        }
    }

    @Override
    public void setUserData(UserData data) {
        if (data != null) {
            mUserData = data;

            ApplicationDelegate.getInstance().setUserData(mUserData);
            //avatar
            GlideUtil.loadAvatar(getActivity(), mUserData.getUserInfo().getAvatar(), mAvatarIv);

            //name
            mUserNameTv.setText(mUserData.getUserInfo().getName());

            //phone
            mMobileTv.setText(mUserData.getUserInfo().getMobile());
        }
    }

    @OnClick(R.id.layout_name)
    public void changeName() {
        // Until the user is loaded there is no name to edit.
        if (mUserData == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AppDefs.ARG_NAME, mUserData.getUserInfo().getName());
        UIDevice.showAdaptiveUIForResult(this, REQUEST_CHANGE_NAME, StackActivity.class, ChangeNameFragment.class.getName(), bundle, "");
    }

    @OnClick(R.id.layout_phone_num)
    public void changePhone() {
        if (mUserData == null) {
            return;
        }
        // Works like changeName, but passes the current mobile number under AppDefs.ARG_NAME to
        // the phone screen.
        Bundle bundle = new Bundle();
        bundle.putString(AppDefs.ARG_NAME, mUserData.getUserInfo().getMobile());
        UIDevice.showAdaptiveUIForResult(this, REQUEST_CHANGE_PHONENUM, StackActivity.class, ChangePhoneFragment.class.getName(), bundle, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Everything below runs only for RESULT_OK, so a cancelled child screen, camera, gallery
        // or crop changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_NAME) {
                // The name screen returns the new name in ARG_KEY_1. Nothing on screen changes
                // until onChangeUserNameSuccess runs.
                String userName = data.getStringExtra(AppDefs.ARG_KEY_1);
                if (mPresenter != null) {
                    mPresenter.changeUserName(userName);
                }
            } else if (requestCode == REQUEST_CHANGE_PHONENUM) {
                // The phone screen returns the number in ARG_KEY_1 and the SMS code in ARG_KEY_2,
                // and both go to the server in one request.
                String phoneNum = data.getStringExtra(AppDefs.ARG_KEY_1);
                String smsCode = data.getStringExtra(AppDefs.ARG_KEY_2);
                if (mPresenter != null) {
                    mPresenter.changePhoneNum(phoneNum, smsCode);
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                // The camera result is read from the fixed temp file rather than from the intent.
                // If no file was written, the chain stops here.
                File file = new File(ApplicationDelegate.getTempImageFolder(), CameraPictureProvider.FILENAME);
                if (file.exists()) {
                    mImagePath = file.getAbsolutePath();
                    cropImage();
                }
            } else if (requestCode == REQUEST_CODE_PICK_PHOTO) {
                Uri uri = data.getData();

                // Resolves the gallery URI to a file path through the media store's DATA column,
                // because cropImage and BitmapHelper take file paths. A null cursor ends the
                // chain.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                cursor.moveToFirst();
                mImagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();

                cropImage();
            } else if (requestCode == Crop.REQUEST_CROP) {
                // The cropped bitmap is saved to a new file before upload. On IOException the
                // upload is skipped and the user told.
                try {
                    // Crop.getOutput gives the URI the crop wrote to. The bitmap is read back from
                    // it and saved again so uploadImage receives a file path. An empty path skips
                    // the upload without a message.
                    Uri destination = Crop.getOutput(data);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(), destination);
                    mImagePath = BitmapHelper.saveImage(bitmap);
                    if (!TextUtils.isEmpty(mImagePath) && mPresenter != null) {
                        mPresenter.uploadImage(mImagePath);
                    }
                } catch (IOException e) {
                    showToast("头像保存失败");
                }
            }
        }
    }

    @Override
    public void onChangeUserNameSuccess(String userName) {
        // The label and the record change here, after the server responds, not when the child
        // screen returns.
        showToast("修改成功");
        mUserNameTv.setText(userName);
        mUserData.getUserInfo().setName(userName);
    }

    @Override
    public void onChangePhoneNumSuccess(String phoneNum) {
        showToast("修改成功");
        mMobileTv.setText(phoneNum);
        mUserData.getUserInfo().setMobile(phoneNum);
    }

    @Override
    public void onModifyInviteCodeSuccess() {
        showToast("修改成功");
    }

    @OnClick(R.id.layout_avatar)
    public void changeAvatar() {
        takePhotoOrSelectPicture();
    }

    private void takePhotoOrSelectPicture() {
        // The item index picks the source: 0 is the camera and 1 the gallery. Both go through a
        // permission request first.
        CharSequence[] items = { "拍照", "相册" };
        new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch(which) {
                            case 0: // 拍照
                                cameraApply(REQUEST_CODE_CAMERA);
                                break;
                            case 1: // 相册选取
                                cameraApply(REQUEST_CODE_ALBUM);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * REQUEST_CODE_CAMERA asks for the camera permission, and any other code asks for storage. The
     * code travels with the request and returns to permissionListener, which chooses the camera or
     * gallery from it. When a rationale is due, AndPermission's rationale dialog is shown.
     */
    private void cameraApply(int requestCode) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            AndPermission.with(this)
                    .permission(Permission.CAMERA)
                    .callback(permissionListener)
                    .requestCode(requestCode)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    })
                    .start();
        } else {
            // sdcard permission

            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .callback(permissionListener)
                    .requestCode(requestCode)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    })
                    .start();
        }
    }

    /**
     * onSucceed launches the camera or gallery for a result with activity code 11 or 13. onFailed
     * reacts only to a permanently denied permission, offering a dialog toward the system
     * settings; a plain denial does nothing.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantStrs) {
            if (requestCode == REQUEST_CODE_CAMERA) { // 相机权限
                CameraUtil.takePhoto(ProfileFragment.this, REQUEST_CODE_TAKE_PHOTO);
            } else { // SD卡读写权限
                CameraUtil.pickPhoto(ProfileFragment.this, REQUEST_CODE_PICK_PHOTO);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(ProfileFragment.this.getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(ProfileFragment.this.getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };

    private void cropImage() {
        // Rotates the picture by the angle BitmapHelper reads from the file, so a sideways camera
        // photo is upright before cropping, then saves that copy. The crop screen opens on the
        // copy and returns with Crop.REQUEST_CROP.
        int rotateAngle = BitmapHelper.getBitmapRotateAngle(mImagePath);
        Bitmap bitmap = BitmapHelper.createBitmap(mImagePath, rotateAngle);
        mImagePath = BitmapHelper.saveImage(bitmap);

        CameraUtil.cropImage(getActivity(), this, mImagePath);
    }

    @Override
    public void uploadSuccess(UploadImageData data) {
        // The upload response is not used to draw the avatar. Instead the whole user record is
        // fetched again, and setUserData redraws the avatar, name and phone.
        if (mPresenter != null) {
            mPresenter.getUserData();
        }
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event != null && event.getAction() == ActionEvent.EVENT_SEND_SMS_CODE && mPresenter != null) {
            mPresenter.getVerificationCode((String) event.getObject(), "find_mobile");
        }
    }

    @Override
    @Subscribe
    public void onGetSmsCodeSuccess(NullObjectData data) {
        EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_SEND_SMS_CODE_SUCCESS));
    }
}
