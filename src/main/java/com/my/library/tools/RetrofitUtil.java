/*
 * Builds Retrofit request bodies: a JSON body, a plain-text form value, and a multipart part for a
 * file.
 */
package com.my.library.tools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtil {

    public static RequestBody convertToJsonRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static RequestBody convertToRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static MultipartBody.Part filesToMultipartBodyParts(File file, String partName) {
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
