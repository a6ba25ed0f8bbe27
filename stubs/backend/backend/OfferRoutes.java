// Stand-in replacement of the app's own backend for local runs and tests: offer details, calendar, prices, POIs, reviews and directions (OfferApi, DirectionsApi).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.failWithMessage;
import static backend.Views.o;

import backend.BackendServer.Req;
import backend.Store.Offer;
import backend.Store.Quote;
import backend.Store.Region;
import backend.Store.Review;
import backend.Views.Ctx;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class OfferRoutes {
    private static final int CALENDAR_DAYS = 365, MAX_STAY = 28;
    private final Store store;
    private final Views views;

    private OfferRoutes(Store store, Views views) { this.store = store; this.views = views; }

    static void register(BackendServer s, Store store, Views views) {
        OfferRoutes r = new OfferRoutes(store, views);
        s.on("GET", "old/rest/v6/search/offers/{offerId}", r::offer);
        s.on("GET", "old/rest/v6/search/offers/{offerId}/tags", r::tags);
        s.on("GET", "old/rest/v6/search/offers/{offerId}/multiunit", r::multiUnit);
        s.on("POST", "old/rest/v6/search/offers/{offerId}/prices", r::prices);
        s.on("POST", "old/rest/apartment/availability", r::checkAvailability);
        s.on("GET", "search/v1/offers/{offerId}/description", r::description);
        s.on("GET", "search/v1/offers/{offerId}/availability", r::calendar);
        s.on("GET", "search/v1/offers/{offerId}/pois", r::pois);
        s.on("GET", "search/v1/offers/{offerId}/reviews", r::reviews);
        s.on("GET", "search/v1/offers/{offerId}/reviews/{reviewId}", r::review);
        s.on("GET", "rest/directions", r::directions);
    }

    Offer find(String id) {
        Offer o = store.offers.get(id);
        if (o == null) throw fail(404, "NOT_FOUND", "no offer " + id);
        return o;
    }

    Object offer(Req r) {
        Offer o = find(r.p(0));
        Ctx c = Ctx.of(r, store);
        Quote q = c.ci == null ? null : store.stay(o, c.ci, c.co, c.adults, c.kids);
        return views.offer(o, q, c);
    }

    Object tags(Req r) {
        Offer o = find(r.p(0));
        Ctx c = Ctx.of(r, store);
        return o("tags", store.tags(o, c.ci == null ? null : store.stay(o, c.ci, c.co, c.adults, c.kids)));
    }

    /** The units of a multi-unit offer with their availability and price for the request (empty for other offers). */
    Object multiUnit(Req r) {
        Offer top = store.top(find(r.p(0)));
        Ctx c = Ctx.of(r, store);
        List<Object> out = new ArrayList<>();
        for (Offer u : top.units) {
            Quote q = c.ci == null || store.problem(u, c.ci, c.co, c.adults, c.kids) != null ? null : store.quote(u, c.ci, c.co, c.adults, c.kids);
            out.add(o("amenities", o("AMENITIES_MULTI_UNIT", u.amenities.stream().map(a -> o("id", a, "format", "STRING_KEY", "value", a, "group", views.group(a))).toList()),
                    "available", c.ci == null ? store.fits(u, c.adults, c.kids) : q != null,
                    "id", u.id, "internalLink", "/d/" + u.id + c.query(),
                    "photos", views.photos(u), "price", views.price(u, q, c.currency), "usps", views.usps(u)));
        }
        return out;
    }

    /** BookRequest -> BookingDetails: the full price of a stay, or isAvailable=false. */
    Object prices(Req r) {
        Offer o = find(r.p(0));
        JsonObject body = r.json();
        LocalDate ci = BackendServer.date(body, "checkin"), co = BackendServer.date(body, "checkout");
        int adults = count(body, "adults", 2), kids = count(body, "kids", 0);
        String ccy = store.currency(r.q("currency"));
        Quote q = store.stay(o, ci, co, adults, kids);
        List<String> problems = store.bookables(o).stream().map(u -> store.problem(u, ci, co, adults, kids)).toList();
        String why = problems.contains("NOT_AVAILABLE") ? "NOT_AVAILABLE" : problems.get(0);
        if (q == null && !"NOT_AVAILABLE".equals(why)) throw failWithMessage(400, why, switch (why) {
            case "MIN_STAY" -> "The minimum stay is " + o.minStay + " nights.";
            case "TOO_MANY_GUESTS" -> "This offer takes at most " + o.maxAdults + " adults and " + o.maxKids + " children.";
            case "DATES_IN_PAST" -> "The arrival date is in the past.";
            case "STAY_TOO_LONG" -> "Stays longer than 60 nights cannot be booked online.";
            default -> "Please choose valid travel dates.";
        });
        Offer unit = q != null ? q.unit : store.bookables(o).get(0);
        Map<String, Object> out = o("isAvailable", q != null, "isInstantBookable", unit.instantBookable,
                "routingType", unit.expressBookable ? "CHECKOUT" : "OUTBOUND",
                "paymentDetails", o("paymentMethods", unit.paymentMethods.stream().map(m -> o("type", m, "label", store.seed.paymentMethods.getOrDefault(m, m))).toList()));
        if (q != null) {
            out.put("cancellationPolicies", views.cancellationPolicies(unit, ci, store.today));
            out.put("paymentRates", views.paymentRates(q, store.today, ccy));
            out.put("costsV2", views.costs(q, ccy));
            out.put("receipt", views.receipt(q, ccy));
            out.put("cancellationPolicy", views.cancellationPolicyV2(q, store.today, ccy));
        }
        return out;
    }

    /** The number of guests in a BookRequest list of {"age": n} entries (or a plain number). */
    private static int count(JsonObject body, String key, int fallback) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        if (e.isJsonArray()) return ((JsonArray) e).size();
        return e.getAsInt();
    }

    /** AvailabilityRequest -> Availability (the non-express price check). */
    Object checkAvailability(Req r) {
        JsonObject body = r.json();
        Integer id = BackendServer.integer(body, "apartmentId");
        Offer o = id == null ? null : store.offers.get(String.valueOf(id));
        if (o == null) throw BackendServer.reply(404, o("text", "Unknown apartment " + id));
        LocalDate ci = BackendServer.date(body, "fromDate"), co = BackendServer.date(body, "toDate");
        if (ci == null || co == null || !co.isAfter(ci)) throw BackendServer.reply(400, o("text", "Please choose valid travel dates."));
        int adults = Math.max(1, body.has("adults") ? body.get("adults").getAsInt() : 2), kids = body.has("kids") ? body.get("kids").getAsInt() : 0;
        Quote q = store.stay(o, ci, co, adults, kids);
        String ccy = store.currency(r.q("currency"));
        return o("apartmentId", id, "offerId", o.id, "isAvailable", q != null, "exactPrice", q != null,
                "totalPrice", q == null ? null : (int) Math.round(store.money(q.total(), ccy)),
                "nightPrice", q == null ? null : (int) Math.round(store.money(q.perNight(), ccy)),
                "days", (int) java.time.temporal.ChronoUnit.DAYS.between(ci, co),
                "url", "/go/" + o.id + "?checkin=" + ci + "&checkout=" + co + "&adults=" + adults + "&children=" + kids);
    }

    Object description(Req r) {
        Offer o = find(r.p(0));
        Map<String, Object> d = views.details(o, Views.lang(r.q("translateTo")));
        return o("description", d.get("description"));
    }

    /** AvailabilityCalendar for the next year, from the stored bookings, blocked dates and minimum stay. */
    Object calendar(Req r) {
        Offer o = find(r.p(0));
        List<Offer> units = store.bookables(o);
        boolean[] free = new boolean[CALENDAR_DAYS + MAX_STAY];
        for (int d = 0; d < free.length; d++) {
            LocalDate day = store.today.plusDays(d);
            free[d] = units.stream().anyMatch(u -> store.nightFree(u, day));
        }
        int minStay = units.stream().mapToInt(u -> u.minStay).min().orElse(1);
        List<LocalDate> available = new ArrayList<>(), checkins = new ArrayList<>();
        java.util.Set<LocalDate> checkouts = new java.util.TreeSet<>();
        Map<String, Object> first = new TreeMap<>(), last = new TreeMap<>(), minStays = new TreeMap<>();
        for (int d = 0; d < CALENDAR_DAYS; d++) {
            LocalDate day = store.today.plusDays(d);
            if (!free[d]) continue;
            available.add(day);
            int run = 0;
            while (d + run < free.length && free[d + run] && run < MAX_STAY) run++;
            if (run < minStay) continue;
            checkins.add(day);
            first.put(day.toString(), day.plusDays(minStay).toString());
            last.put(day.toString(), day.plusDays(run).toString());
            minStays.put(day.toString(), minStay);
            for (int n = minStay; n <= run; n++) checkouts.add(day.plusDays(n));
        }
        return o("availabilities", available, "checkinDates", checkins, "checkoutDates", new ArrayList<>(checkouts).stream().map(LocalDate::toString).toList(),
                "firstPossibleCheckout", first, "lastPossibleCheckout", last, "minStayDays", minStays);
    }

    /** Points of interest of the offer's regions within 60 km, grouped by type, nearest first. */
    Object pois(Req r) {
        Offer o = store.top(find(r.p(0)));
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        List<Object[]> near = new ArrayList<>();
        for (Region reg : store.chain(o.regionId))
            for (Store.Poi p : reg.pois) {
                double m = Geo.metres(o.lat, o.lng, p.lat, p.lng);
                if (m <= 60_000) near.add(new Object[]{m, p});
            }
        near.sort(Comparator.comparingDouble(x -> (double) x[0]));
        for (Object[] x : near) {
            double m = (double) x[0];
            Store.Poi p = (Store.Poi) x[1];
            byType.computeIfAbsent(p.type, k -> new ArrayList<>()).add(o("id", p.id, "name", p.name, "type", p.type, "details", p.details,
                    "distance", m < 1000 ? String.valueOf(Math.round(m / 10) * 10) : String.format(java.util.Locale.ROOT, "%.1f", m / 1000),
                    "unit", m < 1000 ? "UNIT_M" : "UNIT_KM", "location", o("lat", p.lat, "lng", p.lng)));
        }
        return byType;
    }

    Object reviews(Req r) {
        Offer o = store.top(find(r.p(0)));
        String sort = r.q("sort") == null ? "DATE_DSC" : r.q("sort");
        Comparator<Review> order = switch (sort) {
            case "DATE_ASC" -> Comparator.comparing((Review x) -> store.day(x.publishedAt));
            case "RATING_ASC" -> Comparator.comparingDouble((Review x) -> x.rating);
            case "RATING_DSC" -> Comparator.comparingDouble((Review x) -> -x.rating);
            default -> Comparator.comparing((Review x) -> store.day(x.publishedAt)).reversed();
        };
        List<Review> all = store.seed.reviews.stream().filter(x -> x.offerId.equals(o.id)).sorted(order.thenComparing(x -> x.id)).toList();
        int size = Math.max(1, r.qInt("pageSize") == null ? 10 : r.qInt("pageSize"));
        int index = Math.max(0, r.qInt("pageIndex") == null ? 0 : r.qInt("pageIndex"));
        String base = "/search/v1/offers/" + o.id + "/reviews?sort=" + sort + "&pageSize=" + size + "&pageIndex=";
        Map<String, double[]> details = new TreeMap<>();
        all.forEach(x -> x.details.forEach((k, v) -> { double[] s = details.computeIfAbsent(k, kk -> new double[2]); s[0] += v; s[1]++; }));
        double[] rating = store.rating(o);
        return o("metaData", o(
                        "cursor", o("totalCount", all.size(),
                                "nextPage", (long) (index + 1) * size < all.size() ? base + (index + 1) : null,
                                "previousPage", index > 0 ? base + (index - 1) : null),
                        "statistics", o("reviewCount", all.size(),
                                "textReviewCount", (int) all.stream().filter(x -> x.general != null && !x.general.isBlank()).count(),
                                "averageRating", rating[1] == 0 ? null : (float) Views.round2(rating[0]),
                                "averageRatingDetails", details.entrySet().stream().map(e -> o("id", e.getKey(), "rating", (float) Views.round2(e.getValue()[0] / e.getValue()[1]))).toList())),
                "reviews", all.stream().skip((long) index * size).limit(size).map(x -> views.review(x, null)).toList());
    }

    Object review(Req r) {
        Offer o = store.top(find(r.p(0)));
        Review rv = store.seed.reviews.stream().filter(x -> x.id.equals(r.p(1)) && x.offerId.equals(o.id)).findFirst()
                .orElseThrow(() -> fail(404, "NOT_FOUND", "no review " + r.p(1)));
        return views.review(rv, r.q("translateTo") == null ? null : Views.lang(r.q("translateTo")));
    }

    /** TravelTime between two points ("lat,lng" or the name of an offer or region), by straight line and mode speed. */
    Object directions(Req r) {
        if (r.header("x-api-key") == null) throw fail(401, "UNAUTHORIZED", "x-api-key header missing");
        double[] from = place(r.need("origin")), to = place(r.need("destination"));
        if (from == null || to == null) return o("routes", List.of());
        String mode = r.q("mode") == null ? "driving" : r.q("mode").toLowerCase(java.util.Locale.ROOT);
        double kmh = switch (mode) { case "walking" -> 5; case "bicycling" -> 15; case "transit" -> 35; default -> 60; };
        int metres = (int) Math.round(Geo.metres(from[0], from[1], to[0], to[1]) * ("walking".equals(mode) ? 1.2 : 1.35));
        int seconds = (int) Math.round(metres / (kmh / 3.6));
        Map<String, Object> a = o("lat", (float) from[0], "lng", (float) from[1]), b = o("lat", (float) to[0], "lng", (float) to[1]);
        Map<String, Object> distance = o("text", String.format(java.util.Locale.ROOT, "%.1f km", metres / 1000.0), "value", metres);
        Map<String, Object> duration = o("text", seconds / 3600 > 0 ? seconds / 3600 + " h " + seconds % 3600 / 60 + " min" : Math.max(1, seconds / 60) + " min", "value", seconds);
        // The reply takes the shape of a Google Directions route, but unlike that service, which
        // follows roads and returns encoded polylines, this stub always leaves both polylines
        // empty. It also gives one leg with one step, measures the distance as the straight line
        // times 1.35 (1.2 for walking), and sets duration_in_traffic equal to duration.
        return o("routes", List.of(o(
                "bounds", o("northeast", o("lat", (float) Math.max(from[0], to[0]), "lng", (float) Math.max(from[1], to[1])),
                        "southwest", o("lat", (float) Math.min(from[0], to[0]), "lng", (float) Math.min(from[1], to[1]))),
                "legs", List.of(o("start_location", a, "end_location", b, "start_address", r.q("origin"), "end_address", r.q("destination"),
                        "distance", distance, "duration", duration, "duration_in_traffic", duration,
                        "steps", List.of(o("start_location", a, "end_location", b, "polyline", o("points", ""), "distance", distance,
                                "duration", duration, "travel_mode", mode.toUpperCase(java.util.Locale.ROOT))))),
                "overview_polyline", o("points", ""))));
    }

    private double[] place(String s) {
        String[] p = s.split(",");
        if (p.length == 2) try { return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; } catch (NumberFormatException ignored) { }
        Offer o = store.offers.get(s);
        if (o == null) o = store.offers.values().stream().filter(x -> x.name.equalsIgnoreCase(s)).findFirst().orElse(null);
        if (o != null) return new double[]{o.lat, o.lng};
        return store.regions.values().stream().filter(x -> x.name.equalsIgnoreCase(s)).findFirst().map(x -> new double[]{x.lat, x.lng}).orElse(null);
    }
}
