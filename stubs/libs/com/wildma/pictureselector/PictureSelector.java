// Stand-in for wildma PictureSelector: starts PictureSelectActivity for the caller's request code.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    public static final String PICTURE_RESULT = "picture_result";
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** The stand-in does not crop: the picture comes back as picked, isCut() false. */
    public void selectPicture(boolean cut) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
    }
}
