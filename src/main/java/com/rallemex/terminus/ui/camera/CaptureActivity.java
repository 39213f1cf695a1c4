package com.rallemex.terminus.ui.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;

import java.io.File;

import unnamed.ErrorHandler;

/**
 * Photo capture: hands a new file under getFilesDir()/photos (shared through the app's
 * FileProvider) to the device's camera. When the camera answers RESULT_OK and the file holds the
 * picture, the screen answers RESULT_OK with the file's path in IMAGE_PATH; otherwise
 * RESULT_CANCELED and the empty file is removed. The screen has nothing to inject and no presenter.
 */
public class CaptureActivity extends BaseActivity {

    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String PHOTOS_DIR = "photos";
    public static final String FILE_PROVIDER_AUTHORITY = "com.rallemex.terminus.fileprovider";
    public static final int CAMERA_REQUEST_CODE = 1;

    /** The file the camera writes; kept across a re-creation while the camera is open. */
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.capture_activity;
    }

    @Override
    public void initializeInject() {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(IMAGE_PATH);
        } else {
            openCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IMAGE_PATH, imagePath);
    }

    private void openCamera() {
        File photo = new File(new File(getFilesDir(), PHOTOS_DIR), "IMG_" + System.currentTimeMillis() + ".jpeg");
        photo.getParentFile().mkdirs();
        Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
            imagePath = photo.getAbsolutePath();
        } catch (ActivityNotFoundException e) {
            ErrorHandler.handle(e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        File photo = imagePath == null ? null : new File(imagePath);
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, imagePath));
        } else {
            if (photo != null) {
                photo.delete();
            }
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
