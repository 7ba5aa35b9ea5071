/*
 * Retrofit interface whose suspend call fetches the gallery photos of one point of interest.
 */
package app.gallery2;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Response;

public interface GalleryApi {

    /**
     * The id is sent as the `poi_id` query parameter.
     */
    @GET("/api-v1/photos/list")
    Object listPhotos(@Query("poi_id") long poiId, Continuation<? super Response<List<GalleryImage>>> continuation);
}
