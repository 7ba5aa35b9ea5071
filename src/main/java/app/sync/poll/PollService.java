/*
 * Retrofit endpoint that POSTs a request body to the poll script, relative to the client's base
 * URL, and parses the JSON reply.
 */
package app.sync.poll;

import okhttp3.RequestBody;

import nz.co.zenteto.data_and_sync.sync.PollingResponse;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PollService {
   @POST("appserver/poll.php")
   @Headers({"accept: application/json"})
   retrofit2.Call<PollingResponse> poll(@retrofit2.http.Body RequestBody body);
}
