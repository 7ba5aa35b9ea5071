package app.gallery2;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage;

import oj.f_2;
import oj.t_2;

import retrofit2.p_2;

public interface GalleryApi {

    @f_2("/api-v1/photos/list")
    Object listPhotos(@t_2("poi_id") long poiId, Continuation<? super p_2<List<GalleryImage>>> continuation);
}
