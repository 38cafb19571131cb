package com.garrotro.lovechat.base.netapi;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * File uploads (AppModule.provideFileService: retrofit.create(FileService.class)). Callers (ImageUtil) send the
 * token, a part map with "token" and "phone", and the file as the "image" part; the reply is read as
 * Result_update, its getData().getUrl() being the address of the stored file.
 */
public interface FileService {

    /**
     * 上传图片
     */
    @Multipart
    @POST("index/upload")
    Call<ResponseBody> upload(@Header("token") String token,
                              @PartMap Map<String, RequestBody> map,
                              @Part MultipartBody.Part image);

    /**
     * 上传图片到个人相册
     */
    @Multipart
    @POST("user/upload_picture")
    Call<ResponseBody> upload_picture(@Header("token") String token,
                                      @PartMap Map<String, RequestBody> map,
                                      @Part MultipartBody.Part image);
}
