// Stand-in replacement of the app's own backend for local runs and tests: bookings (BookingApi) and a stand-in for the web checkout and cancellation pages.
package backend;

import static backend.BackendServer.fail;
import static backend.Views.o;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Booking;
import backend.Store.Offer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class BookingRoutes {
    private final Store store;
    private final Views views;

    private BookingRoutes(Store store, Views views) { this.store = store; this.views = views; }

    static void register(BackendServer s, Store store, Views views) {
        BookingRoutes r = new BookingRoutes(store, views);
        s.on("GET", "old/rest/v6/user/bookings", r::userBookings);
        s.on("PUT", "old/rest/v6/user/bookings/{uuid}", r::addToAccount);
        s.on("GET", "old/rest/v6/checkout/bookings", r::lookup);
        s.on("GET", "old/rest/v6/checkout/bookings/{uuid}/cancellation-conditions", r::cancellationConditions);
        s.on("GET", "old/rest/v6/checkout/bookings/{uuid}/payments", r::payments);
        s.on("GET", "old/rest/v6/checkout/bookings/{uuid}/reviews", r::review);
        s.on("GET", "qr/{uuid}", r::qr);  // the image at a booking's appDeeplinkQrCodeUrl
        // Not called by the app's code: the booking and the cancellation happen in web pages
        // (/c/<offerId>, /reservations/<uuid>/cancel). These two stand in for them so that runs and
        // tests can create and cancel bookings, which then show up everywhere (availability, lists).
        s.on("POST", "old/rest/v6/checkout/bookings", r::create);
        s.on("POST", "reservations/{uuid}/cancel", r::cancel);
    }

    Account account(Req r) {
        Account a = store.accountByToken(r.bearer());
        if (a == null) throw fail(401, "UNAUTHORIZED", "a valid Authorization: Bearer token is needed");
        return a;
    }

    Booking booking(String uuid) {
        Booking b = store.bookings.get(uuid);
        if (b == null) throw fail(404, "NOT_FOUND", "no booking " + uuid);
        return b;
    }

    /** The bookings added to the account or made with its e-mail address, by check-in. */
    Object userBookings(Req r) {
        Account a = account(r);
        return store.bookings.values().stream()
                .filter(b -> a.email.equalsIgnoreCase(b.owner) || a.email.equalsIgnoreCase(b.email))
                .sorted(Comparator.comparing((Booking b) -> b.ci))
                .map(views::booking).toList();
    }

    Object addToAccount(Req r) {
        Account a = account(r);
        booking(r.p(0)).owner = a.email;
        return null;
    }

    /**
     * By uuid, or by last name + booking code. An unknown booking (or a wrong code) is a 404, which is
     * what the app checks for ("booking not there": HttpException with code 404).
     */
    Object lookup(Req r) {
        String uuid = r.q("uuid");
        if (uuid != null) return views.booking(booking(uuid));
        String lastName = r.q("lastName"), code = r.q("code");
        if (lastName == null || code == null) throw fail(400, "BAD_REQUEST", "uuid, or lastName and code, are needed");
        Booking b = store.findBooking(lastName, code);
        if (b == null) throw fail(404, "NOT_FOUND", "no booking for this last name and booking code");
        return views.booking(b);
    }

    Object cancellationConditions(Req r) {
        boolean[] c = store.cancellation(booking(r.p(0)));
        return o("isCancellable", c[0], "isCancellationRequestable", c[1]);
    }

    Object payments(Req r) {
        Booking b = booking(r.p(0));
        List<Map<String, Object>> steps = views.paymentSteps(b);
        double paid = 0, refunded = 0;
        for (Map<String, Object> s : steps) {
            @SuppressWarnings("unchecked") double v = ((Number) ((Map<String, Object>) s.get("amount")).get("value")).doubleValue();
            if (!"PENDING".equals(s.get("status"))) paid += v;
            if ("REFUNDED".equals(s.get("status"))) refunded += v;
        }
        if (b.cancelled) refunded = Math.max(0, Views.round2(paid - store.money(store.cancellationFee(b, b.cancelledOn), b.currency)));
        return o("paidTotal", o("value", (float) Views.round2(paid), "currency", b.currency),
                "refundTotal", b.cancelled ? o("value", (float) refunded, "currency", b.currency) : null,
                "paymentSteps", steps);
    }

    /**
     * The guest review of a stay, looked up by booking uuid or review uuid. A finished stay without a
     * review gives an empty, not yet submitted review (the "pending review" card); otherwise 404.
     */
    Object review(Req r) {
        String id = r.p(0);
        Booking b = store.bookings.get(id);
        if (b == null) b = store.bookings.values().stream().filter(x -> x.review != null && id.equals(x.review.uuid)).findFirst().orElse(null);
        if (b == null) throw fail(404, "NOT_FOUND", "no booking or review " + id);
        Store.BookingReview rv = b.review;
        if (rv == null) {
            if (b.cancelled || b.co.isAfter(store.today)) throw fail(404, "NOT_FOUND", "no review for booking " + b.uuid + " yet");
            return o("uuid", "rv-b-" + b.bookingId, "customer", o("isAnonymous", false, "name", b.firstName),
                    "metaData", o("isSubmitted", false), "travelInfo", List.of());
        }
        return o("uuid", rv.uuid, "comment", o("summary", rv.summary, "positive", rv.positive, "negative", rv.negative),
                "customer", o("isAnonymous", rv.anonymous, "name", rv.anonymous ? null : b.firstName),
                "metaData", o("isSubmitted", rv.submitted), "rating", o("average", (float) rv.rating), "travelInfo", rv.travelInfo);
    }

    /** The booking's QR code, a PNG image of its app link. */
    Object qr(Req r) throws Exception {
        BitMatrix m = new QRCodeWriter().encode("https://www.travel-site.example/reservations/" + booking(r.p(0)).uuid, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** Web-checkout stand-in: {offerId, checkin, checkout, adults, childAges, firstName, lastName, email, currency} -> BookingDto. */
    Object create(Req r) {
        JsonObject body = r.json();
        String offerId = BackendServer.str(body, "offerId");
        Offer o = offerId == null ? null : store.offers.get(offerId);
        if (o == null) throw fail(404, "NOT_FOUND", "no offer " + offerId);
        LocalDate ci = BackendServer.date(body, "checkin"), co = BackendServer.date(body, "checkout");
        String last = BackendServer.str(body, "lastName"), email = BackendServer.str(body, "email");
        if (ci == null || co == null || last == null || email == null) throw fail(400, "BAD_REQUEST", "checkin, checkout, lastName and email are needed");
        List<Integer> ages = new ArrayList<>();
        if (body.has("childAges")) for (JsonElement e : body.getAsJsonArray("childAges")) ages.add(e.getAsInt());
        Integer adults = BackendServer.integer(body, "adults");
        Account owner = store.accountByToken(r.bearer());
        Booking b = store.book(o, ci, co, adults == null ? 2 : adults, ages, BackendServer.str(body, "firstName"), last, email,
                owner == null ? null : owner.email, BackendServer.str(body, "currency"));
        throw BackendServer.reply(201, views.booking(b));
    }

    /** Cancellation-page stand-in. */
    Object cancel(Req r) {
        Booking b = booking(r.p(0));
        if (b.cancelled) throw fail(409, "ALREADY_CANCELLED", "booking " + b.uuid + " is already cancelled");
        if (!store.today.isBefore(b.ci)) throw fail(409, "NOT_CANCELLABLE", "the stay has already begun");
        b.cancelled = true;
        b.cancelledOn = store.today;
        return views.booking(b);
    }
}
