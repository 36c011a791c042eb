/*
 * Derives a download Retrofit from the shared one. It copies the shared client, adds a network
 * interceptor that wraps each response body in ProgressBody, and rebuilds Retrofit with that
 * client, so base URL and converters carry over. As the caller reads the body, ProgressBody counts
 * the bytes and reports whole percentages to the view.
 */
package com.my.library.api;

import com.my.library.mvp.IBaseView;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;

/**
 * ApiRetrofit's setup plus download progress, reported in percent to the view's onProgress.
 */
public class FileRetrofit {

    /**
     * Builds a new client and Retrofit on every call, so each download reports to its own view.
     */
    public static Retrofit getFileInstance(IBaseView view) {
        // Held weakly so a download that outlasts its screen does not keep the view alive. Once
        // the view is collected, progress is dropped.
        WeakReference<IBaseView> viewRef = new WeakReference<>(view);
        Retrofit retrofit = ApiRetrofit.getInstance();
        // The cast relies on ApiRetrofit having set an OkHttpClient. newBuilder keeps its timeouts
        // and token interceptor.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), viewRef)).build();
                })
                .build();
        return retrofit.newBuilder().client(client).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final WeakReference<IBaseView> viewRef;
        /**
         * Created on the first source() call and reused afterwards, so the byte count adds up
         * across all reads of the body.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body, WeakReference<IBaseView> viewRef) {
            this.body = body;
            this.viewRef = viewRef;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // read is the running total. percent starts at -1, so the first read is
                    // reported even at 0%.
                    long read;
                    int percent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // A read of -1 marks the end and adds nothing to the total.
                        read += count == -1 ? 0 : count;
                        IBaseView view = viewRef.get();
                        // Reports only when the whole percent changes. With a length of 2000,
                        // reads of 8, 12 and 10 bytes give totals of 8, 20 and 30, so percents of
                        // 0, 1 and 1; onProgress gets 0 and then 1. An unknown (-1) or zero length
                        // reports nothing.
                        if (view != null && contentLength() > 0 && (int) (read * 100 / contentLength()) != percent) {
                            percent = (int) (read * 100 / contentLength());
                            view.onProgress(percent);
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
