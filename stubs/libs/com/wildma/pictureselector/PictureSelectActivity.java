// Stand-in for wildma PictureSelector's PictureSelectActivity: opens the system image picker and returns the picture, copied to a cache file, as a PictureBean.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class PictureSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // This goes straight to the system picker, while wildma PictureSelector first offers a
            // choice between taking a photo and picking from the album.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            try {
                if (FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()))) {
                    setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT,
                            new PictureBean(file.getPath(), Uri.fromFile(file), false)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
