/*
 * Background task that posts a form to the URL from ApiUrls.dealsReleaseUrl, with the user id and
 * session key from AppPrefs and the order id of the first reservation. The response is read and
 * discarded. IO and HTTP failures are only printed, and the task always returns null.
 */
package app.receipts;

import android.content.Context;
import android.os.AsyncTask;

import http.HttpRequest;
import http.QueryParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.config.AppPrefs;
import app.urls.ApiUrls;

import nz.co.zenteto.app_component.deals.model.Reservation;
import nz.co.zenteto.data_and_sync.net.HTTPException;

public class SendReceiptTask extends AsyncTask<Reservation, Integer, Void>
{
    private Context context;

    public SendReceiptTask(Context context) {
        this.context = context;
    }


    @Override
    protected Void doInBackground(Reservation... reservations) {
        // Callers must pass at least one reservation, and any after the first are ignored.
        Reservation reservation = reservations[0];

        HttpRequest request = new HttpRequest(AppPrefs.getUserAgent(context));
        request.setUrl(ApiUrls.dealsReleaseUrl());
        List<QueryParam> queryParams = new ArrayList<>();

        queryParams.add(new QueryParam("user_id", String.valueOf(AppPrefs.getUserId(context))));
        queryParams.add(new QueryParam("session_key", AppPrefs.getUserSessionKey(context)));
        queryParams.add(new QueryParam("order_id", String.valueOf(reservation.getOrderId())));

        try {
            HttpRequest.readResponse(request.post(queryParams));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HTTPException e) {
            e.printStackTrace();
        }

        return null;
    }
}
