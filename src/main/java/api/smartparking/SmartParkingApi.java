package api.smartparking;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.smartpark.model.SmartParkingAvailability;

import oj.f_2;
import oj.s_2;
import oj.t_2;

import retrofit2.Response;

public interface SmartParkingApi {

    /**
     * The response, when it arrives through cont, wraps the availability list for one POI.
     */
    @f_2("/api-v1/poi/smartparking/{poiId}/availability")
    Object getSmartParkingAvailability(
            @s_2("poiId") long poiId,
            @t_2("user_id") long userId,
            Continuation<? super Response<List<SmartParkingAvailability>>> cont
    );
}
