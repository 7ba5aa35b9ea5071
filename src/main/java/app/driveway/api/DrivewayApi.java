package app.driveway.api;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.driveway.model.DrivewayAvailability;

import oj.f_2;
import oj.s_2;
import oj.t_2;

import retrofit2.Response;

public interface DrivewayApi {
    /**
     * Lists availability for one place. poiId must match the {poiId} placeholder in the path.
     */
    @f_2("/api-v1/driveway-camping/{poiId}/availability")
    Object fetchAvailability(@s_2("poiId") long poiId, @t_2("user_id") long userId, Continuation<? super Response<List<DrivewayAvailability>>> continuation);
}
