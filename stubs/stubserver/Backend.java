/*
 * Stand-in for the app's backend: the data (loaded from seed.json, kept in memory) and the work of
 * each endpoint the app calls. Answers on business.example use snake_case names, those on
 * app.service.example (nav, filters) camelCase, as the app's models there do. Texts that the app
 * keeps encoded (app.util.KeyedTextCodec) are encoded here with the app's own codec.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.KeyedTextCodec;

public final class Backend {

    /** POI fields the app reads through KeyedTextCodec.decodeText, keyed by the POI id. */
    static final String[] ENCODED_POI_FIELDS = {"address", "hours", "fees", "details_en", "details_de", "details_fr",
            "details_zh", "directions", "comment", "website", "image", "contact_phone_number", "contact_email_address",
            "contact_mobile_number", "twitter_url", "instagram_url", "facebook_url", "profile_video_url"};

    private static final Pattern POI_PATH = Pattern.compile("/(?:api-v1/driveway-camping|api-v1/poi/smartparking|api/integrations)/(\\d+)/(availability|summary)");

    final JSONObject seed;
    private final JSONObject settings;
    /** Everything the poll hands out, in update-id order: each {kind, update_id, item}. */
    final List<JSONObject> catalogue = new ArrayList<>();
    private long updateId;
    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private long nextUserId;
    private final List<JSONObject> uploads = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<Long, JSONObject> deals = new LinkedHashMap<>();
    private final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    private long nextOrderId = 90001;
    private long nextCommentId = 60001;
    private byte[] database;

    Backend(JSONObject seed) throws JSONException {
        this.seed = seed;
        settings = seed.getJSONObject("settings");
        nextUserId = settings.getLong("first_user_id");
        add("category", seed.getJSONArray("categories"));
        add("poi", seed.getJSONArray("pois"));
        add("comment", seed.getJSONArray("comments"));
        add("suggestion", seed.getJSONArray("suggestions"));
        JSONArray list = seed.getJSONArray("deals");
        for (int i = 0; i < list.length(); i++) {
            deals.put(list.getJSONObject(i).getLong("id"), list.getJSONObject(i));
        }
    }

    private void add(String kind, JSONArray items) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            catalogue.add(new JSONObject().put("kind", kind).put("update_id", ++updateId).put("item", items.getJSONObject(i)));
        }
    }

    // ---- what tests may look at ----

    /** The user registered under this id: {user_id, session_key, notification_address, locale, api_key}, or null. */
    public synchronized JSONObject user(long id) {
        return users.get(id);
    }

    /** Contributions the polls uploaded under one PollRequest list name: poi, user_comment, user_event, shout_out. */
    public synchronized List<JSONObject> uploads(String list) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject upload : uploads) {
            if (upload.getString("list").equals(list)) {
                found.add(upload.getJSONObject("item"));
            }
        }
        return found;
    }

    /** Files the polls uploaded, by part name (file_<photoId>). */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    public synchronized long updateId() {
        return updateId;
    }

    // ---- routing ----

    synchronized Reply handle(StubServer.Request r) throws Exception {
        String p = r.path;
        switch (p) {
            case "/appserver/register.php":
                return register(r);
            case "/appserver/poll.php":
                return poll(r);
            case "/geozonepois.db":
                return new Reply(200, "application/octet-stream", database(r.base));
            case "/api-v1/photos/list":
                return photos(r);
            case "/api-v1/trip_advisor/poi":
                return tripAdvisor(r);
            case "/api/graphql":
                return events(r);
            case "/api/nav":
                return menu(r);
            case "/api/filters":
                return Reply.json(filters());
            case "/api-v1/menu":
                return dynamicMenu(r);
            case "/api-v1/deals/reserve":
                return reserve(r);
            case "/api-v1/deals/pay":
                return pay(r);
            case "/api-v1/deals/receipt":
                return receipt(r);
            case "/api-v1/deals/release":
                return release(r);
            case "/api-v1/explore-feed/index":
                return feed(r);
            case "/api-v1/poi/link/redirect":
                return redirect(r);
            case "/offline-maps/android_vector.json":
                return offlineMaps(r);
            default:
        }
        if (p.startsWith("/api-v1/content/")) {
            String page = seed.getJSONObject("pages").optString(p.substring("/api-v1/content/".length()), null);
            return page == null ? Reply.error(404, "no such page") : Reply.html(page);
        }
        if (p.startsWith("/offline-maps/") && p.endsWith(".tar.gz")) {
            return mapArchive(p.substring("/offline-maps/".length(), p.length() - ".tar.gz".length()) + ".map");
        }
        if (p.startsWith("/files/images/")) {
            return image(p);
        }
        if (p.startsWith("/files/uploads/")) {
            byte[] file = files.get(p.substring("/files/uploads/".length()));
            return file == null ? Reply.error(404, "no such file") : new Reply(200, "application/octet-stream", file);
        }
        Matcher m = POI_PATH.matcher(p);
        if (m.matches()) {
            long poiId = Long.parseLong(m.group(1));
            if (p.startsWith("/api/integrations/")) {
                return m.group(2).equals("summary") ? bookings(r, poiId) : bookingAvailability(r, poiId);
            }
            if (m.group(2).equals("availability")) {
                return availability(p.startsWith("/api-v1/driveway-camping/") ? "driveway" : "parking", poiId);
            }
        }
        return Reply.error(404, "no endpoint " + r.method + " " + p);
    }

    // ---- registration and sessions ----

    /** Registers a new user, or renews a known one (user_id with its session_key); records the push token. */
    private Reply register(StubServer.Request r) throws JSONException {
        String apiKey = r.params.get("api_key");
        if (apiKey == null || apiKey.isEmpty()) {
            return Reply.error(400, "api_key missing");
        }
        JSONObject user = session(r);
        if (user == null) {
            long id = nextUserId++;
            user = new JSONObject().put("user_id", id).put("session_key", UUID.randomUUID().toString().replace("-", ""));
            users.put(id, user);
        }
        user.put("api_key", apiKey).put("locale", r.params.get("locale"));
        if (r.params.get("notification_address") != null) {
            user.put("notification_address", r.params.get("notification_address"));
        }
        return Reply.json(new JSONObject().put("user_id", user.getLong("user_id"))
                .put("session_key", user.getString("session_key"))
                .putOpt("notification_address", user.optString("notification_address", null)));
    }

    private JSONObject session(StubServer.Request r) {
        return session(r.longParam("user_id", 0), r.params.get("session_key"));
    }

    private JSONObject session(long userId, String sessionKey) {
        JSONObject user = users.get(userId);
        return user != null && user.optString("session_key").equals(sessionKey) ? user : null;
    }

    // ---- poll ----

    /**
     * Stores the uploaded contributions and files, then answers with what is newer than the
     * client's update_id, one page at a time (has_more), and the deals around the client.
     */
    private Reply poll(StubServer.Request r) throws JSONException {
        String json = r.params.get("jsondata");
        if (json == null) {
            return Reply.error(400, "jsondata part missing");
        }
        JSONObject request = new JSONObject(json);
        JSONObject user = session(request.optLong("user_id"), request.optString("session_key"));
        if (user == null) {
            return Reply.error(401, "unknown user or session");
        }
        for (String list : new String[]{"poi", "user_comment", "user_event", "shout_out"}) {
            JSONArray items = request.optJSONArray(list);
            for (int i = 0; items != null && i < items.length(); i++) {
                uploads.add(new JSONObject().put("list", list).put("user_id", user.getLong("user_id"))
                        .put("received_at", Instant.now().getEpochSecond()).put("item", items.get(i)));
                if (list.equals("user_comment")) {
                    publishComment(user.getLong("user_id"), items.getJSONObject(i));
                }
            }
        }
        files.putAll(r.files);
        boolean located = request.has("latitude") && !request.isNull("latitude");
        if (located) {
            user.put("latitude", request.getDouble("latitude")).put("longitude", request.getDouble("longitude"));
        }

        long since = request.optLong("update_id");
        int pageSize = settings.getInt("poll_page_size");
        JSONObject answer = new JSONObject();
        JSONArray categories = new JSONArray(), pois = new JSONArray(), comments = new JSONArray(), suggestions = new JSONArray();
        long last = Math.max(since, 0);
        int count = 0;
        boolean more = false;
        for (JSONObject entry : catalogue) {
            if (entry.getLong("update_id") <= since) {
                continue;
            }
            if (count == pageSize) {
                more = true;
                break;
            }
            count++;
            last = entry.getLong("update_id");
            JSONObject item = entry.getJSONObject("item");
            switch (entry.getString("kind")) {
                case "category":
                    categories.put(withAction(item));
                    break;
                case "poi":
                    pois.put(encodedPoi(item, r.base));
                    break;
                case "comment":
                    comments.put(withDates(withAction(item), "modified"));
                    break;
                default:
                    suggestions.put(withDates(withAction(item), "expires_at"));
            }
        }
        if (!more) {
            last = Math.max(last, updateId);
        }
        answer.put("categories", categories).put("pois", pois).put("comments", comments).put("suggestions", suggestions);
        if (request.optInt("deals") != 0 && located) {
            answer.put("deals", dealsNear(request.getDouble("latitude"), request.getDouble("longitude")));
        }
        answer.put("deal_radius", settings.getInt("deal_radius")).put("update_id", last).put("has_more", more);
        return Reply.json(answer);
    }

    /**
     * An uploaded comment is published at once (the stand-in moderates nothing): a new one replaces the
     * user's earlier comment on the POI, a delete removes the named comment of the user. Each change
     * reaches the clients through the poll, as a comment with its action.
     */
    private void publishComment(long userId, JSONObject upload) throws JSONException {
        String now = Instant.now().toString();
        List<JSONObject> changes = new ArrayList<>();
        for (Iterator<JSONObject> it = catalogue.iterator(); it.hasNext(); ) {
            JSONObject entry = it.next(), item = entry.getJSONObject("item");
            if (entry.getString("kind").equals("comment") && item.optLong("user_id") == userId && item.optLong("poi_id") == upload.optLong("poi_id")
                    && (upload.optString("action").equals("new") || item.getLong("_id") == upload.optLong("comment_id"))) {
                it.remove();
                changes.add(new JSONObject(item.toString()).put("action", "delete").put("modified", now));
            }
        }
        if (upload.optString("action").equals("new")) {
            changes.add(new JSONObject().put("_id", nextCommentId++).put("poi_id", upload.getLong("poi_id")).put("user_id", userId)
                    .put("modified", now).put("comment_text_en", upload.getString("comment_text")).put("rating", upload.optInt("rating"))
                    .put("comment_text_language", "en").put("reply_text_language", "en"));
        }
        for (JSONObject change : changes) {
            catalogue.add(new JSONObject().put("kind", "comment").put("update_id", ++updateId).put("item", change));
        }
    }

    private static JSONObject withAction(JSONObject item) throws JSONException {
        return new JSONObject(item.toString()).put("action", item.optString("action", "new"));
    }

    /** ISO dates of the seed become Unix seconds, as the app's poll entities carry them. */
    static JSONObject withDates(JSONObject item, String... fields) throws JSONException {
        for (String field : fields) {
            if (item.has(field)) {
                item.put(field, Instant.parse(item.getString(field)).getEpochSecond());
            }
        }
        return item;
    }

    /** A POI as the poll delivers it: the texts the app decodes encoded with the POI's key. */
    JSONObject encodedPoi(JSONObject plain, String base) throws JSONException {
        JSONObject poi = withAction(plain);
        long id = poi.getLong("_id");
        if (!poi.has("image")) {
            poi.put("image", base + "/files/images/poi-" + id + "-W-H.png");
        }
        KeyedTextCodec codec = new KeyedTextCodec(id);
        for (String field : ENCODED_POI_FIELDS) {
            if (poi.has(field)) {
                poi.put(field, codec.encodeText(poi.getString(field)));
            }
        }
        return poi;
    }

    JSONObject poi(long id) throws JSONException {
        for (JSONObject entry : catalogue) {
            if (entry.getString("kind").equals("poi") && entry.getJSONObject("item").getLong("_id") == id) {
                return entry.getJSONObject("item");
            }
        }
        return null;
    }

    // ---- deals ----

    /** Live deals whose POI lies within the deal radius (metres) of the given point. */
    private JSONArray dealsNear(double latitude, double longitude) throws JSONException {
        JSONArray near = new JSONArray();
        long now = Instant.now().getEpochSecond();
        for (JSONObject deal : deals.values()) {
            JSONObject poi = poi(deal.getLong("poi_id"));
            JSONObject copy = withDates(new JSONObject(deal.toString()), "starts_at", "ends_at");
            if (poi == null || copy.getLong("ends_at") < now || copy.getLong("starts_at") > now
                    || metres(latitude, longitude, poi.getDouble("latitude"), poi.getDouble("longitude")) > settings.getInt("deal_radius")) {
                continue;
            }
            near.put(copy.put("latitude", poi.getDouble("latitude")).put("longitude", poi.getDouble("longitude")));
        }
        return near;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Reserves quantity vouchers of a deal for the user: an order waiting for payment, with the
     * payment page's URL. A deal sold out or over the user's limit answers 409 with
     * {type, quantity, message}.
     */
    private Reply reserve(StubServer.Request r) throws JSONException {
        JSONObject user = session(r);
        if (user == null) {
            return Reply.error(401, "unknown user or session");
        }
        JSONObject deal = deals.get(r.longParam("deal_id", 0));
        int quantity = (int) r.longParam("quantity", 1);
        if (deal == null) {
            return Reply.error(404, "no such deal");
        }
        int left = deal.getInt("maximum_redemptions") - deal.getInt("redemptions") - reserved(deal.getLong("id"), 0);
        int userLeft = deal.getInt("maximum_redemptions_per_user") - reserved(deal.getLong("id"), user.getLong("user_id"));
        if (quantity < 1 || quantity > left || quantity > userLeft) {
            String type = quantity > left ? "sold_out" : "limit_per_user";
            return new Reply(409, "application/json", new JSONObject().put("type", type)
                    .put("quantity", Math.max(0, Math.min(left, userLeft)))
                    .put("message", quantity > left ? "Only " + Math.max(left, 0) + " left" : "You can claim " + Math.max(userLeft, 0) + " more")
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        long id = nextOrderId++;
        orders.put(id, new JSONObject().put("id", id).put("deal_id", deal.getLong("id")).put("user_id", user.getLong("user_id"))
                .put("quantity", quantity).put("total", deal.getLong("price") * quantity).put("status", "reserved"));
        return Reply.json(new JSONObject().put("order_id", id).put("payment_url", r.base + "/api-v1/deals/pay?order_id=" + id));
    }

    /** Vouchers reserved or paid for a deal (by one user, or by all when userId is 0). */
    private int reserved(long dealId, long userId) throws JSONException {
        int count = 0;
        for (JSONObject order : orders.values()) {
            if (order.getLong("deal_id") == dealId && !order.getString("status").equals("released")
                    && (userId == 0 || order.getLong("user_id") == userId)) {
                count += order.getInt("quantity");
            }
        }
        return count;
    }

    /**
     * The payment page: GET shows the order and a pay button; POST pays it and answers with the
     * result the app reads: {order:{id,total}, vouchers:[codes], receipt}.
     */
    private Reply pay(StubServer.Request r) throws JSONException {
        JSONObject order = orders.get(r.longParam("order_id", 0));
        if (order == null) {
            return Reply.error(404, "no such order");
        }
        if (r.method.equals("GET")) {
            return Reply.html("<h1>Order " + order.getLong("id") + "</h1><p>Total " + money(order.getLong("total"))
                    + "</p><form method=\"post\" action=\"/api-v1/deals/pay?order_id=" + order.getLong("id")
                    + "\"><button>Pay</button></form>");
        }
        if (order.getString("status").equals("released")) {
            return Reply.error(409, "order released");
        }
        if (!order.getString("status").equals("paid")) {
            JSONArray vouchers = new JSONArray();
            for (int i = 0; i < order.getInt("quantity"); i++) {
                vouchers.put("V" + order.getLong("id") + "-" + (i + 1));
            }
            order.put("status", "paid").put("vouchers", vouchers);
        }
        return Reply.json(new JSONObject().put("order", new JSONObject().put("id", order.getLong("id")).put("total", money(order.getLong("total"))))
                .put("vouchers", order.getJSONArray("vouchers"))
                .put("receipt", r.base + "/api-v1/deals/receipt?order_id=" + order.getLong("id")));
    }

    private static String money(long cents) {
        return String.format(java.util.Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    /** Sends a paid order's receipt to the e-mail given (kept on the order): {sent, order_id}. */
    private Reply receipt(StubServer.Request r) throws JSONException {
        JSONObject order = orders.get(r.longParam("order_id", 0));
        String email = r.params.get("email");
        boolean sent = order != null && order.getString("status").equals("paid") && email != null && email.contains("@");
        if (sent) {
            order.append("receipts_sent_to", email);
        }
        return Reply.json(new JSONObject().put("sent", sent).putOpt("order_id", order == null ? null : String.valueOf(order.getLong("id"))));
    }

    /** Releases the user's unpaid order, giving its vouchers back. */
    private Reply release(StubServer.Request r) throws JSONException {
        JSONObject user = session(r);
        JSONObject order = orders.get(r.longParam("order_id", 0));
        if (user == null || order == null || order.getLong("user_id") != user.getLong("user_id")) {
            return Reply.error(404, "no such order");
        }
        if (order.getString("status").equals("reserved")) {
            order.put("status", "released");
        }
        return Reply.json(new JSONObject().put("order_id", order.getLong("id")).put("status", order.getString("status")));
    }

    // ---- POI profile ----

    /** The POI's photos: seed placeholders, then the photos users uploaded for it. */
    private Reply photos(StubServer.Request r) throws JSONException {
        long poiId = r.longParam("poi_id", 0);
        JSONArray list = new JSONArray();
        JSONArray seeded = seed.getJSONObject("photos").optJSONArray(String.valueOf(poiId));
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject photo = seeded.getJSONObject(i);
            list.put(new JSONObject().put("url", r.base + "/files/images/photo-" + photo.getString("color") + "-800-600.png"));
        }
        java.util.Set<Long> listed = new java.util.HashSet<>();
        for (JSONObject upload : uploads) {
            JSONObject item = upload.optJSONObject("item");
            if (item != null && item.optLong("poi_id") == poiId && files.containsKey("file_" + item.optLong("photo_id"))
                    && listed.add(item.optLong("photo_id"))) {
                list.put(new JSONObject().put("url", r.base + "/files/uploads/file_" + item.optLong("photo_id")));
            }
        }
        return Reply.json(list);
    }

    private Reply tripAdvisor(StubServer.Request r) throws JSONException {
        long poiId = r.longParam("id", 0);
        JSONObject review = seed.getJSONObject("tripadvisor").optJSONObject(String.valueOf(poiId));
        if (review == null) {
            return Reply.error(404, "no reviews for " + poiId);
        }
        String page = r.base + "/api-v1/poi/link/redirect?type=review&poi_id=" + poiId;
        JSONObject answer = new JSONObject(review.toString()).put("review_url", page)
                .put("booking_url", r.base + "/api-v1/poi/link/redirect?type=booking&poi_id=" + poiId)
                .put("image_url", r.base + "/files/images/rating-00AA6C-120-24.png");
        JSONArray comments = answer.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            comments.getJSONObject(i).put("url", page + "&comment=" + i).put("rating_image_url", r.base + "/files/images/rating-00AA6C-120-24.png")
                    .put("date", comments.getJSONObject(i).optString("published_date"));
        }
        return Reply.json(answer);
    }

    /** Spaces free on each of the next days: [{date, total, available}]; booked counts by day offset in the seed. */
    private Reply availability(String kind, long poiId) throws JSONException {
        JSONObject place = seed.getJSONObject(kind).optJSONObject(String.valueOf(poiId));
        if (place == null) {
            return Reply.error(404, "no " + kind + " at " + poiId);
        }
        JSONArray days = new JSONArray();
        for (int day = 0; day < 7; day++) {
            int total = place.getInt("total");
            int booked = place.getJSONObject("booked").optInt(String.valueOf(day));
            days.put(new JSONObject().put("date", LocalDate.now().plusDays(day).toString()).put("total", total)
                    .put("available", Math.max(0, total - booked)));
        }
        return Reply.json(days);
    }

    private Reply bookings(StubServer.Request r, long poiId) throws JSONException {
        if (session(r) == null) {
            return Reply.error(401, "unknown user or session");
        }
        JSONObject place = seed.getJSONObject("bookings").optJSONObject(String.valueOf(poiId));
        if (place == null) {
            return Reply.error(404, "no bookings at " + poiId);
        }
        return Reply.json(new JSONObject().put("accommodation_bookings", withUrls(place.getJSONArray("accommodation"), r, poiId))
                .put("activity_bookings", withUrls(place.getJSONArray("activities"), r, poiId))
                .put("terms_and_conditions", place.getString("terms_and_conditions")));
    }

    private static JSONArray withUrls(JSONArray items, StubServer.Request r, long poiId) throws JSONException {
        JSONArray list = new JSONArray(items.toString());
        for (int i = 0; i < list.length(); i++) {
            list.getJSONObject(i).put("url", r.base + "/api-v1/poi/link/redirect?type=booking&poi_id=" + poiId);
        }
        return list;
    }

    /** Availability of one accommodation type (accommodation_type_id) or activity (product_id) for the next days. */
    private Reply bookingAvailability(StubServer.Request r, long poiId) throws JSONException {
        if (session(r) == null) {
            return Reply.error(401, "unknown user or session");
        }
        JSONObject place = seed.getJSONObject("bookings").optJSONObject(String.valueOf(poiId));
        boolean activity = r.params.containsKey("product_id");
        String wanted = activity ? r.params.get("product_id") : r.params.get("accommodation_type_id");
        JSONArray items = place == null ? new JSONArray() : place.getJSONArray(activity ? "activities" : "accommodation");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.get("id").toString().equals(wanted)) {
                JSONObject answer = new JSONObject().put("name", item.getString("name")).put("photos", item.getJSONArray("photos"))
                        .put("arrival_date", LocalDate.now().toString()).put("departure_date", LocalDate.now().plusDays(activity ? 0 : 1).toString());
                if (!activity) {
                    answer.put("adults", 2).put("children", 0);
                }
                return Reply.json(answer);
            }
        }
        return Reply.error(404, "no such product at " + poiId);
    }

    /** GraphQL: answers the app's one query, query{poi(where:{poiId:N}) { id events { id status } articles { id status }}}. */
    private Reply events(StubServer.Request r) throws JSONException {
        String query = new JSONObject(r.text()).optString("query");
        Matcher m = Pattern.compile("poi\\s*\\(\\s*where\\s*:\\s*\\{\\s*poiId\\s*:\\s*(\\d+)").matcher(query);
        if (!m.find()) {
            return Reply.json(new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", "unsupported query"))));
        }
        JSONObject seeded = seed.getJSONObject("events").optJSONObject(m.group(1));
        JSONObject poi = new JSONObject().put("id", m.group(1))
                .put("events", seeded == null ? new JSONArray() : seeded.getJSONArray("events"))
                .put("articles", seeded == null ? new JSONArray() : seeded.getJSONArray("articles"));
        return Reply.json(new JSONObject().put("data", new JSONObject().put("poi", poi)));
    }

    // ---- app.service.example ----

    /** The drawer menu for a country (the default items plus the country's own): {syncTimeStamp, baseUrl, navs}. */
    private Reply menu(StubServer.Request r) throws JSONException {
        JSONObject menu = seed.getJSONObject("menu");
        JSONArray navs = new JSONArray(menu.getJSONArray("default").toString());
        JSONArray local = menu.optJSONArray(String.valueOf(r.params.get("country")).toUpperCase(java.util.Locale.ROOT));
        for (int i = 0; local != null && i < local.length(); i++) {
            navs.put(local.getJSONObject(i));
        }
        return Reply.json(new JSONObject().put("syncTimeStamp", updateId).put("baseUrl", r.base).put("navs", navs));
    }

    /** The app's dynamic drawer sections (business.example): one section of the default menu items, their links made absolute. */
    private Reply dynamicMenu(StubServer.Request r) throws JSONException {
        JSONArray items = new JSONArray(seed.getJSONObject("menu").getJSONArray("default").toString());
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.optString("url").startsWith("/")) {
                item.put("url", r.base + item.getString("url"));
            }
        }
        return Reply.json(new JSONArray().put(items));
    }

    /** Profile filters: {countries, brands, models}, each {filters:[{id, name, value, imageUrl, selected}]}. */
    private JSONObject filters() throws JSONException {
        JSONObject groups = seed.getJSONObject("filters");
        JSONObject answer = new JSONObject();
        for (Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray filters = new JSONArray(groups.getJSONArray(key).toString());
            for (int i = 0; i < filters.length(); i++) {
                filters.getJSONObject(i).put("selected", false);
            }
            answer.put(key, new JSONObject().put("filters", filters));
        }
        return answer;
    }

    // ---- web pages, files ----

    /** The explore feed: nearest POIs (and live deals, unless exclude=nearbydeals), linked through the app's GeoZone bridge. */
    private Reply feed(StubServer.Request r) throws JSONException {
        if (session(r) == null) {
            return Reply.error(401, "unknown user or session");
        }
        boolean located = r.params.containsKey("latitude") && r.params.containsKey("longitude");
        double lat = located ? Double.parseDouble(r.params.get("latitude")) : 0;
        double lon = located ? Double.parseDouble(r.params.get("longitude")) : 0;
        List<JSONObject> pois = new ArrayList<>();
        for (JSONObject entry : catalogue) {
            if (entry.getString("kind").equals("poi")) {
                pois.add(entry.getJSONObject("item"));
            }
        }
        if (located) {
            pois.sort((a, b) -> Double.compare(metres(lat, lon, a.optDouble("latitude"), a.optDouble("longitude")),
                    metres(lat, lon, b.optDouble("latitude"), b.optDouble("longitude"))));
        } else {
            pois.sort((a, b) -> Double.compare(b.optDouble("priority"), a.optDouble("priority")));
        }
        StringBuilder html = new StringBuilder("<h1>Explore</h1><ul>");
        for (JSONObject poi : pois.subList(0, Math.min(8, pois.size()))) {
            html.append("<li><a href=\"#\" onclick=\"GeoZone.openPOI(").append(poi.getLong("_id")).append(")\">")
                    .append(escape(poi.getString("name"))).append("</a> ").append(escape(poi.optString("locality"))).append("</li>");
        }
        html.append("</ul>");
        if (!"nearbydeals".equals(r.params.get("exclude"))) {
            html.append("<h2>Deals</h2><ul>");
            for (JSONObject deal : deals.values()) {
                html.append("<li><a href=\"#\" onclick=\"GeoZone.openDealsForPoi(").append(deal.getLong("poi_id")).append(")\">")
                        .append(escape(deal.getString("title"))).append("</a></li>");
            }
            html.append("</ul><a href=\"#\" onclick=\"GeoZone.openAllDeals()\">All deals</a>");
        }
        return Reply.html(html.toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Sends the app on to a POI's own page (its website, else its profile on this server). */
    private Reply redirect(StubServer.Request r) throws JSONException {
        JSONObject poi = poi(r.longParam("poi_id", 0));
        if (poi == null) {
            return Reply.error(404, "no such POI");
        }
        Reply reply = new Reply(302, "text/plain", new byte[0]);
        reply.location = poi.optString("website", r.base + "/api-v1/explore-feed/index?poi_id=" + poi.getLong("_id"));
        return reply;
    }

    /** The offline map index: {countries:[{country_code, maps:[{map_id, file_size, download_size, url, updated_at, name}]}]}. */
    private Reply offlineMaps(StubServer.Request r) throws JSONException {
        JSONArray countries = new JSONArray(seed.getJSONArray("offline_maps").toString());
        for (int i = 0; i < countries.length(); i++) {
            JSONArray maps = countries.getJSONObject(i).getJSONArray("maps");
            for (int j = 0; j < maps.length(); j++) {
                JSONObject map = maps.getJSONObject(j);
                map.put("url", r.base + "/offline-maps/" + map.remove("file"));
            }
        }
        return Reply.json(new JSONObject().put("countries", countries));
    }

    /**
     * A map download of the index: a tar.gz holding the one .map file it names, a mapsforge map
     * file (version 3) over the seed POIs' region with one zoom interval and no ways or POIs, so
     * it opens, and renders the theme's background.
     */
    private Reply mapArchive(String fileName) throws IOException, JSONException {
        byte[] map = emptyMapFile();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (org.apache.commons.compress.archivers.tar.TarArchiveOutputStream tar =
                     new org.apache.commons.compress.archivers.tar.TarArchiveOutputStream(new java.util.zip.GZIPOutputStream(bytes))) {
            org.apache.commons.compress.archivers.tar.TarArchiveEntry entry = new org.apache.commons.compress.archivers.tar.TarArchiveEntry(fileName);
            entry.setSize(map.length);
            tar.putArchiveEntry(entry);
            tar.write(map);
            tar.closeArchiveEntry();
        }
        return new Reply(200, "application/gzip", bytes.toByteArray());
    }

    private byte[] emptyMapFile() throws IOException, JSONException {
        double minLat = 90, minLon = 180, maxLat = -90, maxLon = -180;
        JSONArray pois = seed.getJSONArray("pois");
        for (int i = 0; i < pois.length(); i++) {
            double lat = pois.getJSONObject(i).getDouble("latitude"), lon = pois.getJSONObject(i).getDouble("longitude");
            minLat = Math.min(minLat, lat); maxLat = Math.max(maxLat, lat);
            minLon = Math.min(minLon, lon); maxLon = Math.max(maxLon, lon);
        }
        int baseZoom = 10;
        long blocks = (tileX(maxLon, baseZoom) - tileX(minLon, baseZoom) + 1) * (tileY(minLat, baseZoom) - tileY(maxLat, baseZoom) + 1);
        ByteArrayOutputStream headerBytes = new ByteArrayOutputStream();
        java.io.DataOutputStream header = new java.io.DataOutputStream(headerBytes);
        header.writeInt(3);
        header.writeLong(0); // file size, set below
        header.writeLong(System.currentTimeMillis());
        for (double degrees : new double[] {minLat, minLon, maxLat, maxLon}) header.writeInt((int) (degrees * 1e6));
        header.writeShort(256);
        header.writeByte(8);
        header.write("Mercator".getBytes(StandardCharsets.US_ASCII));
        header.writeByte(0); // no optional fields
        header.writeShort(0); // POI tags
        header.writeShort(0); // way tags
        header.writeByte(1); // one zoom interval: base, minimum, maximum zoom, sub-file start and size
        header.writeByte(baseZoom);
        header.writeByte(0);
        header.writeByte(21);
        int headerSize = header.size() + 16;
        long subFileStart = 20 + 4 + headerSize, subFileSize = blocks * 5;
        header.writeLong(subFileStart);
        header.writeLong(subFileSize);
        byte[] head = headerBytes.toByteArray();
        java.nio.ByteBuffer.wrap(head, 4, 8).putLong(subFileStart + subFileSize);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(file);
        out.write("mapsforge binary OSM".getBytes(StandardCharsets.US_ASCII));
        out.writeInt(headerSize);
        out.write(head);
        // Tile index: 5 bytes per block, each pointing at the index's end, so every block is empty.
        for (long i = 0; i < blocks; i++) {
            out.writeByte((int) (subFileSize >>> 32));
            out.writeInt((int) subFileSize);
        }
        return file.toByteArray();
    }

    private static long tileX(double longitude, int zoom) {
        return (long) Math.floor((longitude + 180) / 360 * (1 << zoom));
    }

    private static long tileY(double latitude, int zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (long) Math.floor((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * (1 << zoom));
    }

    /** Placeholder art: /files/images/<name>-<RRGGBB or POI id>-<width or W>-<height or H>.png (W, H: 800 x 600), one solid colour. */
    private Reply image(String path) throws IOException, JSONException {
        Matcher m = Pattern.compile(".*-(\\w+)-(\\d+|W)-(\\d+|H)\\.png").matcher(path);
        if (!m.matches()) {
            return Reply.error(404, "no such image");
        }
        String key = m.group(1);
        int rgb;
        if (path.startsWith("/files/images/poi-")) {
            rgb = 0x3F51B5 + (int) (Long.parseLong(key) * 0x2F3F1F % 0xA0A0A0);
        } else {
            rgb = Integer.parseInt(key, 16);
        }
        int width = m.group(2).equals("W") ? 800 : Math.min(2000, Integer.parseInt(m.group(2)));
        int height = m.group(3).equals("H") ? 600 : Math.min(2000, Integer.parseInt(m.group(3)));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    /** The POI database the app installs, built once from the catalogue (see PoiDatabaseFile). */
    private byte[] database(String base) throws Exception {
        if (database == null) {
            database = PoiDatabaseFile.build(this, base, settings.getInt("database_version"));
        }
        return database;
    }

    /** An HTTP answer. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String location;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object json) {
            return new Reply(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String body) {
            return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                    + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            try {
                return new Reply(status, "application/json", new JSONObject().put("error", message).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
