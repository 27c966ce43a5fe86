/*
 * Uploads a log map as the POST body to a caller-supplied URL, returning an RxJava Observable.
 */
package app.api2;

import com.belrivel.forum.entity.UploadLogEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LogUploadApi {
    @POST
    Observable<UploadLogEntity> uploadLog(@Url String url, @Body Map fileMap);
}
