package app.sync.poll;

import lh.g0_2;

import nz.co.zenteto.data_and_sync.sync.PollingResponse;

import oj.k_2;
import oj.o_2;

public interface PollService {
   /**
    * Endpoint appserver/poll.php, answered with a PollingResponse.
    */
   @o_2("appserver/poll.php")
   @k_2({"accept: application/json"})
   mj.a_2<PollingResponse> poll(@oj.a_2 g0_2 body);
}
