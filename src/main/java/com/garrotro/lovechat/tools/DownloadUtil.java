/*
 * Downloads a URL to a file asynchronously through one shared OkHttpClient, sending the stored
 * user token as a "token" header. The response body is streamed into the target file in 2048-byte
 * chunks. Progress percentages, then success or failure, are reported to an OnDownloadListener.
 * These callbacks run on an OkHttp background thread, not the main thread.
 */
package com.garrotro.lovechat.tools;

import com.garrotro.lovechat.data.sp.UserShared;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

  private static DownloadUtil downloadUtil;
  private final OkHttpClient okHttpClient = new OkHttpClient();

  public static DownloadUtil get() {
    // Created on the first call and reused afterwards, so every download shares one client and its
    // connection pool.
    if (downloadUtil == null) {
      downloadUtil = new DownloadUtil();
    }
    return downloadUtil;
  }

  /**
   * @param url 下载连接
   * @param destFileDir 下载的文件储存目录
   * @param destFileName 下载文件名称
   * @param listener 下载监听
   */
  public void download(final String url, final String destFileDir, final String destFileName,
     final OnDownloadListener listener) {
    Request request = new Request.Builder()
       .addHeader("token", UserShared.with().getToken())
       .url(url).build();
    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        // 下载失败
        listener.onDownloadFailed(e);
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File dir = new File(destFileDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        // The directory is created if it is missing. An existing file with the same name is
        // overwritten, since FileOutputStream truncates it.
        File file = new File(dir, destFileName);
        try {
          // A non-success status closes the body and is thrown, so the catch below reports it
          // through onDownloadFailed. Read and write errors take the same path, as does any
          // exception thrown by the listener's own progress or success callbacks.
          if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("HTTP " + response.code());
          }
          is = response.body().byteStream();
          long total = response.body().contentLength();
          fos = new FileOutputStream(file);
          long sum = 0;
          while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
            sum += len;
            // 下载中
            if (total > 0) {
              // contentLength is -1 when the size is unknown, and then progress is never reported.
              // Example: 512 of 2048 bytes gives 512 * 1.0f / 2048 * 100 = 25.
              listener.onDownloading((int) (sum * 1.0f / total * 100));
            }
          }
          fos.flush();
          // 下载完成
          listener.onDownloadSuccess(file);
        } catch (Exception e) {
          listener.onDownloadFailed(e);
        } finally {
          // Errors while closing are swallowed, so they never replace the outcome already
          // reported.
          try {
            if (is != null) {
              is.close();
            }
            if (fos != null) {
              fos.close();
            }
          } catch (IOException e) {
          }
        }
      }
    });
  }

  public interface OnDownloadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess(File file);

    /**
     * @param progress 下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed(Exception e);
  }
}
