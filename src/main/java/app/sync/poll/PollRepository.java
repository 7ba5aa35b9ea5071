/*
 * Sends poll requests to the server and wraps the outcome in a Resource through the inherited
 * safeApiCall.
 */
package app.sync.poll;

import android.net.ConnectivityManager;

import okhttp3.MultipartBody;

import network2.ApiClientFactory;
import network2.BaseDataSource;

import nz.co.zenteto.data_and_sync.sync.PollingResponse;

import resource.Resource;

public final class PollRepository extends BaseDataSource {
   private final PollService service;

   public PollRepository(String userAgent, ConnectivityManager connectivityManager) {
      super();
      // The Retrofit service is built once per repository from the user agent and the connectivity
      // manager.
      this.service = new ApiClientFactory(userAgent, connectivityManager).create(PollService.class);
   }

   public final Resource<PollingResponse> requestPoll(MultipartBody body) {
      return this.safeApiCall(() -> this.service.poll(body));
   }
}
