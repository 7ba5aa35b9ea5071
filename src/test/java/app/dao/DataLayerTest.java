/*
 * Robolectric tests of the data layer on the test application's context. They cover saving and
 * filtering vouchers, the encoded storage of comment text, and poll responses applied by PollSync
 * that insert, delete and carry nested fields. Each test writes through a DAO or a decoded
 * PollingResponse and reads back through another DAO method, so both directions are checked.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.comment.data.CommentDao;
import app.poll.PollSync;
import app.receipts.Voucher;
import app.receipts.VoucherDao;
import app.suggestion.SuggestionDao;
import json.JsonProvider;
import nz.co.zenteto.app_component.profile.comment.Comment;
import nz.co.zenteto.data_and_sync.sync.PollingResponse;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void queryBuilderSelectsTheRowsOfItsArguments() {
        VoucherDao dao = new VoucherDao(context);
        // Deal ids 7, 8 and 7 give two rows for deal 7, so findByDealId(7) must return 2. Both of
        // those rows have the code V7, so the first one is V7 whatever the order.
        for (long dealId : new long[]{7, 8, 7}) {
            Voucher voucher = new Voucher();
            voucher.setDealId(dealId);
            voucher.setOrderId(1);
            voucher.setVoucherCode("V" + dealId);
            dao.save(voucher);
        }

        List<Voucher> vouchers = dao.findByDealId(7);

        assertEquals(2, vouchers.size());
        assertEquals("V7", vouchers.get(0).getVoucherCode());
    }

    @Test
    public void commentTextIsStoredEncodedAndReadBackPlain() {
        // The JSON uses the field names the server sends and is decoded with JsonProvider's Json
        // into the Comment the DAO stores.
        Comment comment = JsonProvider.getJson().decodeFromString(Comment.Companion.serializer(),
                "{\"_id\":5001,\"poi_id\":1001,\"user_id\":900,\"modified\":1762075800,"
                        + "\"comment_text_en\":\"Worth a whole day.\",\"rating\":5,\"comment_text_language\":\"en\"}");
        CommentDao dao = new CommentDao(context);
        dao.insertComment(comment);

        // The raw query reads the column without the DAO's decoding. The stored value must differ
        // from the plain text, while getCommentsForPoi must return it plain.
        Cursor row = dao.rawQuery("SELECT comment_text_en FROM user_comment WHERE _id = ?", "5001");
        row.moveToFirst();
        assertNotEquals("Worth a whole day.", row.getString(0));
        row.close();
        assertEquals("Worth a whole day.", dao.getCommentsForPoi(1001).get(0).getCommentTextEn());
    }

    @Test
    public void importActionDeleteRemovesThePoi() {
        PollSync pollSync = new PollSync();
        PointOfInterestDao pois = new PointOfInterestDao(context);
        // The first response inserts POI 1001 with a name and a category.
        pollSync.applyResponse(poll("{\"pois\":[{\"_id\":1001,\"name\":\"Museum\",\"category_major\":107}]}"), context);
        assertNotNull(pois.findById(1001));

        // This response carries only the id and action delete, so a delete must need no other
        // fields.
        pollSync.applyResponse(poll("{\"pois\":[{\"_id\":1001,\"action\":\"delete\"}]}"), context);

        assertNull(pois.findById(1001));
    }

    @Test
    public void suggestionParametersAreReadBack() {
        // The nested parameters object must survive the poll and come back through getParameter.
        new PollSync().applyResponse(poll("{\"suggestions\":[{\"id\":8101,\"poi_id\":1001,\"type\":\"url\","
                + "\"url\":\"https://example.com/walks\",\"parameters\":{\"title\":\"Walks\",\"type\":\"webview\"}}]}"), context);

        assertEquals("webview", new SuggestionDao(context).getSuggestionById(8101).getParameter().getType());
    }

    /**
     * Decodes a poll reply body with JsonProvider's Json.
     */
    private static PollingResponse poll(String json) {
        return JsonProvider.getJson().decodeFromString(PollingResponse.Companion.serializer(), json);
    }
}
