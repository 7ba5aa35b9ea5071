package app.receipt;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse;

import oj.f_2;
import oj.t_2;
import oj.y_2;

import retrofit2.p_2;

/**
 * Each call supplies its own target URL along with the recipient email.
 */
public interface ReceiptService {
  @f_2
  Object sendReceipt(@y_2 String url, @t_2("email") String email, Continuation<? super p_2<SendReceiptResponse>> continuation);
}
