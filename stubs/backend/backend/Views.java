// Stand-in replacement of the app's own backend for local runs and tests: the JSON shapes the app reads (names from its DTOs and *JsonAdapter.kt).
package backend;

import backend.Store.Booking;
import backend.Store.Offer;
import backend.Store.Person;
import backend.Store.Quote;
import backend.Store.Region;
import backend.Store.Resort;
import backend.Store.Review;
import backend.Store.Trip;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Views {
    private final Store store;
    String base;  // this server's address, set once it listens

    Views(Store store) { this.store = store; }

    /** A JSON object from key/value pairs; null values are left out and dates become "yyyy-MM-dd". */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) m.put((String) kv[i], v instanceof LocalDate d ? d.toString() : v);
        }
        return m;
    }

    /** Search context: dates, guests, currency and language of the request. */
    static final class Ctx {
        LocalDate ci, co;
        int adults = 2, kids = 0, flex = 0;
        String currency = "EUR", lang = "en";

        static Ctx of(BackendServer.Req r, Store store) {
            Ctx c = new Ctx();
            c.ci = r.qDate("checkin");
            c.co = r.qDate("checkout");
            String dates = r.q("dates");                                       // "2025-05-01+3-3~2025-05-08+3-3"
            if (c.ci == null && dates != null && dates.contains("~")) {
                String[] ends = dates.split("~");
                c.ci = LocalDate.parse(ends[0].substring(0, 10));
                c.co = LocalDate.parse(ends[1].substring(0, 10));
                String[] flex = ends[0].substring(10).replace("+", "").split("-");
                c.flex = flex.length > 0 && !flex[0].isEmpty() ? Integer.parseInt(flex[0]) : 0;
            }
            if (c.ci != null && (c.co == null || !c.co.isAfter(c.ci))) throw BackendServer.fail(400, "INVALID_DATES", "checkout must be after checkin");
            if (r.qInt("adults") != null) c.adults = r.qInt("adults");
            if (r.qInt("children") != null) c.kids = r.qInt("children");
            c.currency = store.currency(r.q("currency"));
            c.lang = lang(r.q("translateTo") != null ? r.q("translateTo") : r.q("locale"));
            return c;
        }

        String query() {
            return ci == null ? "" : "?checkin=" + ci + "&checkout=" + co + "&adults=" + adults + "&children=" + kids;
        }
    }

    static String lang(String locale) {
        return locale == null || locale.length() < 2 ? "en" : locale.substring(0, 2).toLowerCase(Locale.ROOT);
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String image(String text, int w, int h) {
        return "https://placehold.co/" + w + "x" + h + "/jpg?text=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    static Map<String, Object> sizes(String text) {
        return o("s", image(text, 160, 120), "t", image(text, 320, 240), "m", image(text, 640, 480), "l", image(text, 1280, 960));
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    // ------------------------------------------------------------ offers (Offer*JsonAdapter)

    Map<String, Object> offer(Offer o, Quote q, Ctx c) {
        Offer top = store.top(o);
        Region region = store.region(top.regionId);
        Integer score = store.score(top);
        String link = c.query();
        LocalDate freeUntil = store.freeCancellationUntil(o, q != null ? q.ci : c.ci);
        boolean freeCancellation = top.freeCancellationDays != null && (freeUntil == null || !freeUntil.isBefore(store.today));
        boolean multi = o == top && !top.units.isEmpty();
        return o(
                "id", o.id, "groupId", top.id,
                "isAvailable", c.ci == null ? null : q != null,
                "isExpressBookable", o.expressBookable, "isInstantBookable", o.instantBookable,
                "routingType", o.expressBookable ? "CHECKOUT" : "OUTBOUND",
                "outboundLink", "/go/" + o.id + link, "internalLink", "/d/" + top.id + link, "detailsLink", "/d/" + top.id + link,
                "provider", provider(top),
                "price", price(o, q, c.currency),
                "photos", photos(o),
                "rating", score == null ? null : o("count", (int) store.rating(top)[1], "value", score),
                "location", o("lat", o.lat, "lng", o.lng, "name", region == null ? null : region.name, "geoHash", Geo.hash(o.lat, o.lng, 7)),
                "details", details(o, c.lang),
                "usps", usps(o),
                "amenitiesV2", amenities(o), "amenitiesV3", amenities(o),
                "providerUsps", o.instantBookable ? List.of("Instant confirmation") : List.of("Confirmation within 24 hours"),
                "characteristics", characteristics(o),
                "capacityRulesV2", o("adults", o("minAge", 18, "maxNumber", o.maxAdults, "ageRequested", false, "label", "Adults"),
                        "kids", o("minAge", 0, "maxAge", 17, "maxNumber", o.maxKids, "ageRequested", true, "label", "Children")),
                "tags", store.tags(o, q).stream().map(this::urgencyTag).toList(),
                "metaData", o("searchSource", "REGULAR", "searchType", c.ci == null ? "WITHOUT_DATES" : "WITH_DATES", "impressionType", "ORGANIC"),
                "cancellationPolicy", !freeCancellation ? null
                        : o("freeCancellation", o("untilDate", freeUntil, "daysBeforeArrival", top.freeCancellationDays)),
                "houseRules", o("pets", o("isAllowed", top.pets), "smoking", o("isAllowed", false), "youthGroup", o("isAllowed", false),
                        "barrierFree", o("isAllowed", false),
                        "openTimes", List.of(o("name", "QUIET_HOURS", "label", "Quiet hours 22:00-07:00"))),
                "checkinCheckout", o("checkinTimes", List.of(o("from", "15:00", "to", "20:00")), "checkoutTimes", List.of(o("from", "07:00", "to", "10:00"))),
                "isMultiunit", multi,
                "dates", q == null ? null : o("from", q.ci, "to", q.co),
                "discounts", top.discounts.stream().map(d -> o("type", d.type, "percentage", d.percentage,
                        "longStayDurationThreshold", d.longStayDurationThreshold, "daysBeforeCheckin", d.daysBeforeCheckin)).toList(),
                "essentialAmenities", o.amenities.stream().limit(4).map(a -> o("id", a, "format", "STRING_KEY", "value", a, "group", group(a))).toList(),
                "rooms", rooms(o));
    }

    Map<String, Object> price(Offer o, Quote q, String ccy) {
        if (q == null) return o("daily", store.money(store.fromRate(o), ccy), "isExact", false, "ccy", ccy);
        double before = q.base + q.cleaning;
        return o("total", store.money(q.total(), ccy), "daily", store.money(q.perNight(), ccy), "nights", q.nights, "isExact", true, "ccy", ccy,
                "strikeThroughTotal", q.discount > 0 ? store.money(before, ccy) : null,
                "strikeThroughDaily", q.discount > 0 ? store.money(before / q.nights, ccy) : null,
                "discountType", q.applied == null ? null : q.applied.type,
                "discountAmount", q.discount > 0 ? store.money(q.discount, ccy) : null,
                "discountPercentage", q.applied == null ? null : q.applied.percentage);
    }

    Map<String, Object> provider(Offer top) {
        Store.Provider p = store.providers.get(top.providerId);
        if (p == null) return null;
        List<Offer> own = store.listings().stream().filter(x -> p.id.equals(x.providerId)).toList();
        double[] sum = {0, 0};
        own.forEach(x -> { double[] r = store.rating(x); sum[0] += r[0] * r[1]; sum[1] += r[1]; });
        return o("id", p.id, "logoUrl", image(p.shortName, 200, 80), "legalName", p.legalName, "shortName", p.shortName,
                "statistics", o("onlyInstantBookable", own.stream().allMatch(x -> x.instantBookable),
                        "onlyExpressBookable", own.stream().allMatch(x -> x.expressBookable),
                        "reviewCount", (int) sum[1], "reviewScore", sum[1] == 0 ? null : round2(sum[0] / sum[1]),
                        "countOfBookings", own.stream().mapToInt(store::bookingCount).sum()));
    }

    List<Map<String, Object>> photos(Offer o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, o.photos); i++) {
            Map<String, Object> p = sizes(o.name + " " + i);
            p.put("overlay", false);
            p.put("tags", List.of(i == 1 ? "EXTERIOR" : "INTERIOR"));
            out.add(p);
        }
        return out;
    }

    Map<String, Object> details(Offer o, String lang) {
        Offer top = store.top(o);
        Region region = store.region(top.regionId);
        String typeLabel = store.seed.propertyTypes.getOrDefault(o.type, o.type);
        String descLang = top.description.containsKey(lang) ? lang : top.description.containsKey("en") ? "en"
                : top.description.keySet().stream().findFirst().orElse("en");
        String description = top.description.get(descLang);
        return o("name", o.name, "shortName", List.of(typeLabel, (o.maxAdults + o.maxKids) + " guests", o.bedrooms + " bedrooms"),
                "area", o("value", o.area, "unit", "UNIT_SM"), "bedroomsCount", o.bedrooms, "guestsCount", o.maxAdults + o.maxKids,
                "apartmentType", o.type, "longName", o.name + ", " + (region == null ? "" : region.name),
                "description", description, "descriptionInParagraphs", description, "descriptionLanguage", descLang);
    }

    List<Map<String, Object>> usps(Offer o) {
        return List.of(
                o("id", "USP_PEOPLE", "key", "guests", "format", "NUMBER", "value", o.maxAdults + o.maxKids),
                o("id", "USP_BED_ROOM", "key", "bedrooms", "format", "NUMBER", "value", o.bedrooms),
                o("id", "USP_BATH_ROOM", "key", "bathrooms", "format", "NUMBER", "value", o.bathrooms),
                o("id", "USP_AREA", "key", "area", "format", "NUMBER_WITH_UNIT", "unit", "UNIT_SM", "value", o.area));
    }

    String group(String amenity) {
        Store.Label l = store.seed.amenities.get(amenity);
        return l == null ? "AMENITY_GENERAL" : l.group;
    }

    Map<String, Object> amenities(Offer o) {
        Map<String, Object> groups = new LinkedHashMap<>();
        for (String a : o.amenities) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) groups.computeIfAbsent(group(a), g -> new ArrayList<>());
            Store.Label l = store.seed.amenities.get(a);
            list.add(o("id", a, "format", "STRING", "value", l == null ? a : l.label, "group", group(a)));
        }
        return groups;
    }

    List<Map<String, Object>> characteristics(Offer o) {
        List<Map<String, Object>> out = new ArrayList<>();
        o.distances.forEach((k, v) -> out.add(o("type", k, "unit", "UNIT_M", "format", "NUMBER_WITH_UNIT", "value", v)));
        return out;
    }

    List<Map<String, Object>> rooms(Offer o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < o.bedrooms; i++) out.add(o("id", o.id + "-bed" + (i + 1), "roomIndex", out.size(), "type", "BEDROOM", "amenities", List.of()));
        for (int i = 0; i < o.bathrooms; i++) out.add(o("id", o.id + "-bath" + (i + 1), "roomIndex", out.size(), "type", "BATHROOM", "amenities", List.of()));
        return out;
    }

    Map<String, Object> urgencyTag(String code) {
        String label = code.replace('_', ' ').toLowerCase(Locale.ROOT);
        return o("id", code, "type", code.startsWith("VIEW_") ? "VIEW" : "URGENCY", "value", label, "tooltip", label, "souType", "BADGE", "subType", code);
    }

    // ------------------------------------------------------------ regions, themes, resorts

    Map<String, Object> regionData(Region r) {
        return o("id", r.id, "level", r.level, "name", r.name, "keyPhotoUri", image(r.name, 640, 480), "keyPhotoColorCode", r.color,
                "headerPhotoUri", image(r.name, 1280, 640), "headerPhotoColorCode", r.color, "countOfOffers", store.listingsIn(r.id).size());
    }

    Map<String, Object> regionWithCount(Region r, long count) {
        return o("id", (long) r.id, "name", r.name, "level", r.level, "imageUrl", image(r.name, 640, 480), "countOfResults", count);
    }

    Map<String, Object> location(Region r) {
        Region country = store.country(r.id);
        return o("title", r.name, "subtitle", country == null || country == r ? null : country.name, "imageUrls", sizes(r.name),
                "regionId", r.id, "colorCode", r.color);
    }

    Map<String, Object> resort(Resort r) {
        double beginner = r.slopes.getOrDefault("beginner", 0.0), intermediate = r.slopes.getOrDefault("intermediate", 0.0),
                advanced = r.slopes.getOrDefault("advanced", 0.0);
        return o("id", r.id, "name", r.name, "imageUrl", image(r.name, 640, 480),
                "regions", store.chain(r.regionId).stream().map(x -> o("id", (long) x.id, "name", x.name, "level", x.level, "imageUrl", image(x.name, 320, 240))).toList(),
                "details", o("location", o("lat", r.lat, "lng", r.lng),
                        "altitude", o("min", r.altitude.get("min"), "max", r.altitude.get("max"), "unit", "UNIT_M"),
                        "slopes", o("beginner", beginner, "intermediate", intermediate, "advanced", advanced, "total", beginner + intermediate + advanced, "unit", "UNIT_KM"),
                        "quality", r.quality, "facilities", r.facilities, "friendliness", r.friendliness));
    }

    // ------------------------------------------------------------ reviews (Review, ReviewResponse)

    Map<String, Object> review(Review r, String translateTo) {
        Store.Comment t = translateTo == null || translateTo.equals(r.language) ? null : r.translations.get(translateTo);
        Offer top = store.offers.get(r.offerId);
        Store.Provider p = top == null ? null : store.providers.get(top.providerId);
        Map<String, Object> comment = o("title", r.title, "general", r.general, "negative", r.negative, "positive", r.positive, "language", r.language);
        return o("id", r.id, "offerId", r.offerId,
                "provider", p == null ? null : o("id", p.id, "logoUrl", image(p.shortName, 200, 80), "legalName", p.legalName, "shortName", p.shortName),
                "publishedAt", store.day(r.publishedAt),
                "comment", comment,
                "translatedComment", t != null ? o("title", t.title, "general", t.general, "negative", t.negative, "positive", t.positive, "language", translateTo)
                        : translateTo == null ? null : comment,  // no stored translation: the review's own text
                "rating", r.rating,
                "ratingDetails", r.details.entrySet().stream().map(e -> Map.of(e.getKey(), e.getValue())).toList(),
                "name", r.name);
    }

    // ------------------------------------------------------------ prices and bookings (BookingDetails, BookingDto, BookingEntity.*)

    Map<String, Object> money(double eur, String ccy) {
        return o("local", o("value", store.money(eur, ccy), "currency", ccy), "original", o("value", round2(eur), "currency", "EUR"));
    }

    private Map<String, Object> labelled(String label, double eur, String ccy) { return o("label", label, "price", money(eur, ccy)); }

    Map<String, Object> receipt(Quote q, String ccy) {
        double base = q.base - q.discount;
        String discountLabel = q.applied == null ? null : q.applied.type.replace('_', ' ').toLowerCase(Locale.ROOT) + " discount";
        return o("priceBase", labelled(q.nights + " nights", base, ccy),
                "priceTotal", labelled("Total", q.total(), ccy),
                "priceBaseWithMandatoryIncluded", labelled(q.nights + " nights incl. cleaning", base + q.cleaning, ccy),
                "priceTotalWithTaxes", labelled("Total incl. taxes", q.totalWithTax(), ccy),
                "deposit", o("depositOnSpot", labelled("Security deposit (paid on site, refunded after the stay)", deposit(q.unit), ccy)),
                "discount", q.discount > 0 ? money(q.discount, ccy) : null,
                "selectedOptions", List.of(),
                "priceBaseBeforeDiscount", q.discount > 0 ? labelled(q.nights + " nights", q.base, ccy) : null,
                "priceBasePerNight", labelled("per night", base / q.nights, ccy),
                "discountDetails", q.discount <= 0 ? null : o(
                        "items", List.of(o("type", q.applied.type, "amount", money(q.discount, ccy), "daysBeforeCheckin", q.applied.daysBeforeCheckin,
                                "label", discountLabel, "percentage", q.applied.percentage)),
                        "totalDiscount", money(q.discount, ccy), "totalDiscountPercentage", q.applied.percentage));
    }

    static double deposit(Offer unit) { return "VILLA".equals(unit.type) || "CHALET".equals(unit.type) ? 300 : 150; }

    Map<String, Object> costs(Quote q, String ccy) {
        Offer top = store.top(q.unit);
        Map<String, Object> costs = new LinkedHashMap<>();
        costs.put("MANDATORY", List.of(cost("cleaning", "Final cleaning", q.cleaning, q.cleaning, "PER_STAY", null, ccy)));
        costs.put("TAX", List.of(cost("tourist_tax", "Tourist tax", q.tax, q.unit.touristTax, "PER_PERSON_PER_NIGHT", null, ccy)));
        costs.put("OPTIONAL_ON_SPOT", top.pets ? List.of(cost("pet", "Pet", 10.0 * q.nights, 10, "PER_NIGHT", "PET", ccy)) : List.of());
        return costs;
    }

    private Map<String, Object> cost(String id, String label, double total, double perUnit, String unit, String category, String ccy) {
        return o("id", id, "label", label, "costTotal", money(total, ccy), "costPerUnit", money(perUnit, ccy), "costUnit", unit,
                "description", label + " (" + unit.toLowerCase(Locale.ROOT).replace('_', ' ') + ")", "conditions", List.of(), "free", total == 0,
                "category", category);
    }

    /** 30 % now and the rest 30 days before arrival, or everything now for short-notice stays. */
    List<Map<String, Object>> paymentRates(Quote q, LocalDate bookedOn, String ccy) {
        LocalDate dueRest = q.ci.minusDays(30);
        if (!dueRest.isAfter(bookedOn)) return List.of(o("dueDate", o("type", "DUE_IMMEDIATELY", "date", bookedOn), "price", money(q.total(), ccy)));
        double first = round2(q.total() * 0.3);
        return List.of(o("dueDate", o("type", "DUE_IMMEDIATELY", "date", bookedOn), "price", money(first, ccy)),
                o("dueDate", o("type", "DUE_TILL", "date", dueRest), "price", money(q.total() - first, ccy)));
    }

    /** Free cancellation only counts when it was still possible on the day of booking. */
    private LocalDate freeUntil(Offer unit, LocalDate ci, LocalDate bookedOn) {
        LocalDate until = store.freeCancellationUntil(unit, ci);
        return until == null || until.isBefore(bookedOn) ? null : until;
    }

    List<Map<String, Object>> cancellationPolicies(Offer unit, LocalDate ci, LocalDate bookedOn) {
        LocalDate freeUntil = freeUntil(unit, ci, bookedOn);
        List<Map<String, Object>> out = new ArrayList<>();
        if (freeUntil != null) out.add(o("label", "Free cancellation", "description", "Free cancellation until " + freeUntil + "."));
        out.add(o("label", "Partial refund", "description", "50 % of the total is charged when cancelling until " + ci.minusDays(7) + "."));
        out.add(o("label", "No refund", "description", "No refund from " + ci.minusDays(7) + " on."));
        return out;
    }

    Map<String, Object> cancellationPolicyV2(Quote q, LocalDate bookedOn, String ccy) {
        LocalDate freeUntil = freeUntil(q.unit, q.ci, bookedOn);
        List<Map<String, Object>> fees = new ArrayList<>();
        if (freeUntil != null) fees.add(o("type", "FREE", "label", "Free cancellation", "description", "Full refund", "endDate", freeUntil,
                "percentage", 0.0, "price", money(0, ccy)));
        fees.add(o("type", "PARTIAL", "label", "50 % fee", "description", "Half of the total is charged", "endDate", q.ci.minusDays(7),
                "percentage", 50.0, "price", money(round2(q.total() / 2), ccy)));
        fees.add(o("type", "FULL", "label", "100 % fee", "description", "No refund", "endDate", q.ci, "percentage", 100.0, "price", money(q.total(), ccy)));
        Integer days = store.top(q.unit).freeCancellationDays;
        return o("freeCancellation", freeUntil == null ? null : o("untilDate", freeUntil, "daysBeforeArrival", days),
                "additionalInformation", "Cancellations are made on the booking page.", "cancellationFees", fees);
    }

    Map<String, Object> booking(Booking b) {
        Offer unit = store.offers.get(b.offerId);
        Quote q = store.quote(unit, b.ci, b.co, b.adults, b.childAges.size());
        String ccy = b.currency;
        Store.Provider p = store.providers.get(store.top(unit).providerId);
        boolean[] cancel = store.cancellation(b);
        Map<String, Object> details = o(
                "bookingId", b.bookingId, "bookingCode", b.code, "externalBookingId", "EXT-" + b.bookingId,
                "offerId", Integer.parseInt(b.offerId), "checkin", b.ci, "checkout", b.co, "createdAt", b.created + "T10:00:00Z",
                "guests", o("adults", b.adults, "kids", b.childAges.size()),
                "guestsDetails", o("adults", java.util.Collections.nCopies(b.adults, Map.of()),
                        "children", b.childAges.stream().filter(a -> a >= 2).map(a -> o("age", a)).toList(),
                        "babies", b.childAges.stream().filter(a -> a < 2).map(a -> o("age", a)).toList()),
                "provider", o("id", p.id, "logoUrl", image(p.shortName, 200, 80), "legalName", p.legalName, "shortName", p.shortName,
                        "email", p.email, "phoneNumber", p.phoneNumber),
                "isCancelled", b.cancelled, "isCancellable", cancel[0],
                "customer", o("firstName", b.firstName, "lastName", b.lastName),
                "receipt", receipt(q, ccy),
                "paymentRates", paymentRates(q, b.created, ccy),
                "costs", costs(q, ccy),
                "cancellationPolicy", cancellationPolicies(unit, b.ci, b.created),
                "cancellationPolicyV2", cancellationPolicyV2(q, b.created, ccy),
                "appliedCancellationFee", b.cancelled ? o("value", store.money(store.cancellationFee(b, b.cancelledOn), ccy), "currency", ccy) : null);
        boolean open = paymentSteps(b).stream().anyMatch(s -> "PENDING".equals(s.get("status")));
        return o("uuid", b.uuid, "bookingDetails", details,
                "payment", open ? o("label", "Pay the rest", "url", "/payment/" + b.uuid) : null,
                "successInformation", b.cancelled ? "This booking was cancelled." : "Your booking is confirmed.",
                "nextSteps", b.cancelled ? List.of() : List.of("The host will send arrival details a week before check-in.",
                        "Pay any open amount before its due date."),
                "appDeeplinkQrCodeUrl", base + "/qr/" + b.uuid);
    }

    /** Payment steps (BookingPaymentStatusDto.PaymentStep) derived from the payment plan and today's date. */
    List<Map<String, Object>> paymentSteps(Booking b) {
        Offer unit = store.offers.get(b.offerId);
        Quote q = store.quote(unit, b.ci, b.co, b.adults, b.childAges.size());
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> rate : paymentRates(q, b.created, b.currency)) {
            @SuppressWarnings("unchecked") Map<String, Object> due = (Map<String, Object>) rate.get("dueDate");
            @SuppressWarnings("unchecked") Map<String, Object> local = (Map<String, Object>) ((Map<String, Object>) rate.get("price")).get("local");
            LocalDate date = LocalDate.parse((String) due.get("date"));
            boolean paid = "DUE_IMMEDIATELY".equals(due.get("type")) || !date.isAfter(store.today);
            boolean paidBeforeCancel = paid && (b.cancelledOn == null || !date.isAfter(b.cancelledOn));
            String status = b.cancelled ? (paidBeforeCancel ? "REFUNDED" : "PAID") : paid ? "PAID" : "PENDING";
            if (b.cancelled && !paidBeforeCancel) continue;                   // never charged
            steps.add(o("status", status, "dueDate", date.toString(), "amount", local));
        }
        return steps;
    }

    // ------------------------------------------------------------ trips and persons (TripDto, UserDto)

    Map<String, Object> trip(Trip t) {
        String image = t.imageUrl;
        if (image == null && !t.apartments.isEmpty()) {
            Offer first = store.offers.get(t.apartments.get(0).offerId);
            if (first != null) image = image(first.name + " 1", 640, 480);
        }
        return o("uuid", t.uuid, "name", t.name, "fromDate", store.day(t.fromDate), "toDate", store.day(t.toDate), "guests", t.guests,
                "imageUrl", image, "shareId", t.shareId, "isDefault", t.isDefault, "numberOfApartments", t.apartments.size());
    }

    /** The secret is only given back to the person itself. */
    Map<String, Object> user(Person p, boolean withSecret) {
        return o("uuid", p.uuid, "secret", withSecret ? p.secret : null, "name", p.name, "email", p.email,
                "profilePictureUrl", p.profilePictureUrl, "devices", withSecret ? p.devices : null);
    }
}
