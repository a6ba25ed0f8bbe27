// Stand-in replacement of the app's own backend for local runs and tests: seed data, in-memory state, availability and prices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** The seed data of data.json plus all that is posted while the server runs (nothing is written to disk). */
final class Store {
    final LocalDate today = LocalDate.now();
    private final SecureRandom random = new SecureRandom();

    // ------------------------------------------------------------ model; field names follow data.json

    static final class Region { int id; Integer parentId; String name, code; int level; double lat, lng; String color; Integer marketingCampaignId;
        List<String> tags = List.of(); Map<String, Integer> amenitySelections = new HashMap<>(); List<Poi> pois = List.of(); }
    static final class Poi { String id, name, type; double lat, lng; JsonObject details; }
    static final class Provider { String id, shortName, legalName, email, phoneNumber; }
    static final class Season { String from, to; double rate; }
    static final class Discount { String type; Integer longStayDurationThreshold, daysBeforeCheckin; double percentage; }
    static final class Span { String from, to; }
    static final class Label { String label, group; }
    static final class Offer {
        String id, parentId, name, type, providerId, listedSince; int regionId;
        double lat, lng, nightlyRate, cleaningFee, touristTax;
        int maxAdults = 2, maxKids, bedrooms, bathrooms, area, photos = 3, minStay = 1;
        boolean instantBookable, expressBookable, pets, eco; Integer freeCancellationDays;
        List<Season> seasons = List.of(); List<Discount> discounts = List.of(); List<Span> blocked = List.of();
        List<String> amenities = List.of(), views = List.of(), paymentMethods = List.of(), skiResorts = List.of();
        Map<String, Integer> distances = Map.of(); Map<String, String> description = Map.of();
        transient List<Offer> units = new ArrayList<>();
    }
    static final class Comment { String title, general, positive, negative; }
    static final class Review { String id, offerId, name, publishedAt, language, title, general, positive, negative; double rating;
        Map<String, Double> details = Map.of(); Map<String, Comment> translations = Map.of(); }
    static final class Theme { String id, name, shortName, tag; List<String> keywords = List.of(); }
    static final class Resort { String id, name; int regionId; double lat, lng; Map<String, Integer> altitude = Map.of();
        Map<String, Double> slopes = Map.of(), quality = Map.of(), facilities = Map.of(), friendliness = Map.of(); }
    static final class SkiTheme { String title, url; int regionId; }
    static final class Account { String id, email, password, givenName, familyName, token; boolean newsletter; }
    static final class BookingReview { String uuid, summary, positive, negative; double rating; boolean submitted, anonymous; List<String> travelInfo = List.of(); }
    static final class Booking { String uuid, code, offerId, checkin, checkout, firstName, lastName, email, createdAt, owner, currency = "EUR";
        int bookingId, adults; List<Integer> childAges = List.of(); boolean cancelled; BookingReview review;
        transient LocalDate ci, co, created, cancelledOn; }
    static final class Person { String uuid, secret = "", name, email, profilePictureUrl; List<JsonObject> devices = new ArrayList<>(); }
    static final class Apartment { String offerId, groupId; List<String> likes = new ArrayList<>(); }
    static final class Trip { String uuid, name, fromDate, toDate, imageUrl, shareId; Integer guests = 2; boolean isDefault;
        List<String> members = new ArrayList<>(); List<Apartment> apartments = new ArrayList<>(); }
    static final class Banner { String id, title, subtitle, url, actionTitle, image, validFrom, validTo; List<String> languages = List.of(); }
    static final class Domain { int domainId; String country, language; }

    static final class Seed {
        Map<String, Double> currencies = Map.of("EUR", 1.0); List<Domain> domains = List.of();
        Map<String, Label> amenities = Map.of(); Map<String, String> propertyTypes = Map.of(), views = Map.of(), paymentMethods = Map.of();
        List<Region> regions = List.of(); List<Provider> providers = List.of(); List<Review> reviews = List.of();
        List<Theme> themes = List.of(); List<Resort> skiResorts = List.of(); List<SkiTheme> skiThemes = List.of();
        List<Account> accounts = List.of(); List<Booking> bookings = List.of(); List<Person> persons = List.of(); List<Trip> trips = List.of();
        Map<String, List<String>> defaultTrips = Map.of(); List<Banner> banners = List.of();
    }

    /** A priced stay of one bookable unit. Money in EUR. */
    static final class Quote {
        Offer unit; LocalDate ci, co; int nights, adults, kids; double base, discount, cleaning, tax; Discount applied;
        double total() { return base - discount + cleaning; }
        double totalWithTax() { return total() + tax; }
        double perNight() { return total() / nights; }
    }

    // ------------------------------------------------------------ state

    final Seed seed;
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    final Map<String, Offer> offers = new LinkedHashMap<>();          // top-level offers and the units of multi-unit offers
    final Map<String, Provider> providers = new LinkedHashMap<>();
    final Map<String, Resort> resorts = new LinkedHashMap<>();
    final Map<String, Booking> bookings = new LinkedHashMap<>();      // by uuid
    final Map<String, Account> accounts = new LinkedHashMap<>();      // by lower-case e-mail
    final Map<String, String> accessTokens = new HashMap<>();         // token -> e-mail
    final Map<String, String> refreshTokens = new HashMap<>();        // token -> e-mail
    final Map<String, String> resetTokens = new LinkedHashMap<>();    // token -> e-mail
    final Map<String, Person> persons = new LinkedHashMap<>();
    final Map<String, Trip> trips = new LinkedHashMap<>();
    final Map<String, List<String>> defaultTrips = new HashMap<>();
    final Map<String, Integer> searchesByRegion = new HashMap<>();
    final Map<String, Integer> lastRegionBySubscriber = new HashMap<>();
    final Map<String, String> attributedDevices = new HashMap<>();
    /** Things the app only posts (tracking, feedback, NPS, monitoring ...), kept for inspection via GET /. */
    final Map<String, List<JsonElement>> received = new LinkedHashMap<>();

    private Store(Seed seed, JsonArray offerJson) {
        this.seed = seed;
        seed.regions.forEach(r -> regions.put(r.id, r));
        seed.providers.forEach(p -> providers.put(p.id, p));
        seed.skiResorts.forEach(r -> resorts.put(r.id, r));
        for (JsonElement e : offerJson) {
            JsonObject json = e.getAsJsonObject();
            Offer top = BackendServer.GSON.fromJson(json, Offer.class);
            offers.put(top.id, top);
            if (json.has("units")) for (JsonElement u : json.getAsJsonArray("units")) {
                JsonObject merged = json.deepCopy();                        // a unit inherits everything it does not set
                merged.remove("units");
                u.getAsJsonObject().entrySet().forEach(en -> merged.add(en.getKey(), en.getValue()));
                Offer unit = BackendServer.GSON.fromJson(merged, Offer.class);
                unit.parentId = top.id;
                top.units.add(unit);
                offers.put(unit.id, unit);
            }
        }
        for (Account a : seed.accounts) { accounts.put(a.email.toLowerCase(Locale.ROOT), a); if (a.token != null) accessTokens.put(a.token, a.email); }
        for (Booking b : seed.bookings) { resolve(b); bookings.put(b.uuid, b); }
        seed.persons.forEach(p -> persons.put(p.uuid, p));
        seed.trips.forEach(t -> trips.put(t.uuid, t));
        seed.defaultTrips.forEach((k, v) -> defaultTrips.put(k, new ArrayList<>(v)));
    }

    static Store load() throws IOException {
        String override = System.getProperty("backend.data");
        try (InputStream in = override != null ? Files.newInputStream(Path.of(override)) : openDefault();
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonArray offerJson = root.has("offers") ? root.remove("offers").getAsJsonArray() : new JsonArray();
            return new Store(BackendServer.GSON.fromJson(root, Seed.class), offerJson);
        }
    }

    private static InputStream openDefault() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/data.json");
        if (in != null) return in;
        for (String p : List.of("stubs/backend/backend/data.json", "backend/data.json", "data.json"))
            if (Files.exists(Path.of(p))) return Files.newInputStream(Path.of(p));
        throw new IOException("data.json not found on the class path (/backend/data.json); set -Dbackend.data=PATH");
    }

    // ------------------------------------------------------------ small helpers

    /** "2025-07-01", or "+N" / "-N" days from the start of the server. */
    LocalDate day(String s) {
        if (s == null || s.isBlank()) return null;
        if (s.startsWith("+") || s.startsWith("-")) return today.plusDays(Long.parseLong(s.substring(s.startsWith("+") ? 1 : 0)));
        return LocalDate.parse(s.substring(0, Math.min(10, s.length())));
    }

    private void resolve(Booking b) {
        b.ci = day(b.checkin); b.co = day(b.checkout); b.created = b.createdAt == null ? today : day(b.createdAt);
        if (b.cancelled) b.cancelledOn = b.created.plusDays(1);
    }

    String newId() { return UUID.randomUUID().toString(); }

    String code(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    void keep(String kind, JsonElement item) {
        List<JsonElement> list = received.computeIfAbsent(kind, k -> new ArrayList<>());
        list.add(item);
        if (list.size() > 500) list.remove(0);
    }

    double rate(String currency) { return seed.currencies.getOrDefault(currency == null ? "EUR" : currency, 1.0); }

    String currency(String requested) { return requested != null && seed.currencies.containsKey(requested) ? requested : "EUR"; }

    /** EUR amount in the given currency, rounded to cents. */
    double money(double eur, String currency) { return Math.round(eur * rate(currency) * 100) / 100.0; }

    // ------------------------------------------------------------ regions and offers

    Region region(int id) { return regions.get(id); }

    /** The region and its parents, innermost first. */
    List<Region> chain(int regionId) {
        List<Region> out = new ArrayList<>();
        for (Region r = regions.get(regionId); r != null; r = r.parentId == null ? null : regions.get(r.parentId)) out.add(r);
        return out;
    }

    boolean within(int regionId, int ancestorId) { return chain(regionId).stream().anyMatch(r -> r.id == ancestorId); }

    Region country(int regionId) { List<Region> c = chain(regionId); return c.isEmpty() ? null : c.get(c.size() - 1); }

    List<Region> children(Integer parentId) {
        return regions.values().stream().filter(r -> Objects.equals(r.parentId, parentId)).toList();
    }

    /** Offers shown in searches (the units of multi-unit offers are reached through their parent). */
    List<Offer> listings() { return offers.values().stream().filter(o -> o.parentId == null).toList(); }

    List<Offer> listingsIn(int regionId) { return listings().stream().filter(o -> within(o.regionId, regionId)).toList(); }

    Offer top(Offer o) { return o.parentId == null ? o : offers.get(o.parentId); }

    List<Offer> bookables(Offer o) { return o.units.isEmpty() ? List.of(o) : o.units; }

    double fromRate(Offer o) { return bookables(o).stream().mapToDouble(u -> u.nightlyRate).min().orElse(o.nightlyRate); }

    /** {average 0-5, count} over the reviews of the listing. */
    double[] rating(Offer o) {
        String id = top(o).id;
        double[] sum = {0, 0};
        seed.reviews.stream().filter(r -> r.offerId.equals(id)).forEach(r -> { sum[0] += r.rating; sum[1]++; });
        return sum[1] == 0 ? new double[]{0, 0} : new double[]{sum[0] / sum[1], sum[1]};
    }

    /** Rating on the 0-100 scale used by offers and the rating filter, or null without reviews. */
    Integer score(Offer o) { double[] r = rating(o); return r[1] == 0 ? null : (int) Math.round(r[0] * 20); }

    int bookingCount(Offer o) {
        return (int) bookings.values().stream().filter(b -> !b.cancelled && Objects.equals(top(offers.get(b.offerId)), top(o))).count();
    }

    // ------------------------------------------------------------ availability and prices

    /** True when nobody has booked (or the owner blocked) the night starting on {@code night}. */
    boolean nightFree(Offer unit, LocalDate night) {
        for (Booking b : bookings.values())
            if (!b.cancelled && b.offerId.equals(unit.id) && !night.isBefore(b.ci) && night.isBefore(b.co)) return false;
        for (Span s : unit.blocked)
            if (!night.isBefore(day(s.from)) && night.isBefore(day(s.to))) return false;
        return true;
    }

    boolean free(Offer unit, LocalDate ci, LocalDate co) {
        for (LocalDate d = ci; d.isBefore(co); d = d.plusDays(1)) if (!nightFree(unit, d)) return false;
        return true;
    }

    /** Why {@code unit} cannot be booked for these dates and guests, or null when it can. */
    String problem(Offer unit, LocalDate ci, LocalDate co, int adults, int kids) {
        if (ci == null || co == null || !co.isAfter(ci)) return "INVALID_DATES";
        if (ci.isBefore(today)) return "DATES_IN_PAST";
        if (ChronoUnit.DAYS.between(ci, co) > 60) return "STAY_TOO_LONG";
        if (adults < 1 || adults > unit.maxAdults || kids > unit.maxKids) return "TOO_MANY_GUESTS";
        if (ChronoUnit.DAYS.between(ci, co) < unit.minStay) return "MIN_STAY";
        if (!free(unit, ci, co)) return "NOT_AVAILABLE";
        return null;
    }

    double nightRate(Offer unit, LocalDate night) {
        MonthDay md = MonthDay.from(night);
        for (Season s : unit.seasons) {
            MonthDay from = MonthDay.parse("--" + s.from), to = MonthDay.parse("--" + s.to);
            boolean in = from.isAfter(to) ? !md.isBefore(from) || !md.isAfter(to) : !md.isBefore(from) && !md.isAfter(to);
            if (in) return s.rate;
        }
        return unit.nightlyRate;
    }

    /** The price of a stay, whether or not it is available. */
    Quote quote(Offer unit, LocalDate ci, LocalDate co, int adults, int kids) {
        Quote q = new Quote();
        q.unit = unit; q.ci = ci; q.co = co; q.adults = adults; q.kids = kids;
        q.nights = (int) ChronoUnit.DAYS.between(ci, co);
        for (LocalDate d = ci; d.isBefore(co); d = d.plusDays(1)) q.base += nightRate(unit, d);
        long lead = ChronoUnit.DAYS.between(today, ci);
        for (Discount d : top(unit).discounts) {
            boolean applies = switch (d.type) {
                case "LONG_STAY" -> d.longStayDurationThreshold != null && q.nights >= d.longStayDurationThreshold;
                case "EARLY_BIRD" -> d.daysBeforeCheckin != null && lead >= d.daysBeforeCheckin;
                case "LAST_MINUTE" -> d.daysBeforeCheckin != null && lead <= d.daysBeforeCheckin;
                default -> false;
            };
            if (applies && (q.applied == null || d.percentage > q.applied.percentage)) q.applied = d;
        }
        q.discount = q.applied == null ? 0 : Math.round(q.base * q.applied.percentage) / 100.0;
        q.cleaning = unit.cleaningFee;
        q.tax = Math.round(unit.touristTax * adults * q.nights * 100) / 100.0;
        return q;
    }

    /** The cheapest bookable unit of a listing for these dates and guests, or null. */
    Quote stay(Offer listing, LocalDate ci, LocalDate co, int adults, int kids) {
        Quote best = null;
        for (Offer u : bookables(listing)) {
            if (problem(u, ci, co, adults, kids) != null) continue;
            Quote q = quote(u, ci, co, adults, kids);
            if (best == null || q.total() < best.total()) best = q;
        }
        return best;
    }

    /** Like {@link #stay}, also trying the dates shifted by up to {@code flex} days (nearest first). */
    Quote stay(Offer listing, LocalDate ci, LocalDate co, int adults, int kids, int flex) {
        for (int i = 0; i <= 2 * flex; i++) {
            int shift = (i + 1) / 2 * (i % 2 == 1 ? -1 : 1);
            Quote q = stay(listing, ci.plusDays(shift), co.plusDays(shift), adults, kids);
            if (q != null) return q;
        }
        return null;
    }

    boolean fits(Offer listing, int adults, int kids) {
        return bookables(listing).stream().anyMatch(u -> adults <= u.maxAdults && kids <= u.maxKids);
    }

    /** Share (0-100) of the listings in a region that cannot be booked for the dates (next 30 nights if none). */
    int bookedPercentage(int regionId, LocalDate ci, LocalDate co) {
        List<Offer> in = listingsIn(regionId);
        if (in.isEmpty()) return 0;
        if (ci != null && co != null && co.isAfter(ci)) {
            long taken = in.stream().filter(o -> bookables(o).stream().noneMatch(u -> free(u, ci, co))).count();
            return (int) (100 * taken / in.size());
        }
        int nights = 0, busy = 0;
        for (Offer o : in) for (Offer u : bookables(o)) for (int d = 0; d < 30; d++, nights++) if (!nightFree(u, today.plusDays(d))) busy++;
        return nights == 0 ? 0 : 100 * busy / nights;
    }

    LocalDate freeCancellationUntil(Offer unit, LocalDate ci) {
        Integer days = top(unit).freeCancellationDays;
        return days == null || ci == null ? null : ci.minusDays(days);
    }

    /** Badge codes the app knows (see BadgeMapper), computed for an offer and optional stay. */
    List<String> tags(Offer o, Quote q) {
        Offer top = top(o);
        List<String> tags = new ArrayList<>();
        double[] r = rating(top);
        if (r[1] >= 2 && r[0] >= 4.6) tags.add("TOP_RATED");
        if (q != null && bookedPercentage(top.regionId, q.ci, q.co) >= 50) tags.add("RARE_FIND");
        if (bookings.values().stream().anyMatch(b -> !b.cancelled && top(offers.get(b.offerId)) == top && !b.created.isBefore(today.minusDays(7))))
            tags.add("RECENTLY_BOOKED");
        int nights = 0, busy = 0;
        for (Offer u : bookables(top)) for (int d = 0; d < 60; d++, nights++) if (!nightFree(u, today.plusDays(d))) busy++;
        if (nights > 0 && busy * 2 >= nights) tags.add("ALMOST_BOOKED_OUT");
        if (top.listedSince != null && day(top.listedSince).isAfter(today.minusDays(90))) tags.add("NEW_PROPERTY");
        double avg = listingsIn(top.regionId).stream().mapToDouble(this::fromRate).average().orElse(0);
        if (fromRate(top) < 0.85 * avg) tags.add("PRICE_GOOD_VALUE");
        tags.addAll(top.views);
        if (top.eco) tags.add("GREEN_BADGE");
        return tags;
    }

    // ------------------------------------------------------------ bookings

    Booking findBooking(String lastName, String code) {
        return bookings.values().stream()
                .filter(b -> b.lastName.equalsIgnoreCase(lastName.trim()) && b.code.equalsIgnoreCase(code.trim()))
                .findFirst().orElse(null);
    }

    /** Creates a booking (as the web checkout does); throws 409 when the stay is not possible. */
    Booking book(Offer listing, LocalDate ci, LocalDate co, int adults, List<Integer> childAges, String first, String last,
                 String email, String owner, String currency) {
        Offer unit = listing;
        if (!listing.units.isEmpty()) {
            Quote q = stay(listing, ci, co, adults, childAges.size());
            if (q == null) throw BackendServer.fail(409, "NOT_AVAILABLE", "no unit of " + listing.id + " is free for these dates");
            unit = q.unit;
        }
        String why = problem(unit, ci, co, adults, childAges.size());
        if (why != null) throw BackendServer.fail(409, why, "offer " + unit.id + " cannot be booked: " + why);
        Booking b = new Booking();
        b.uuid = newId();
        b.bookingId = bookings.values().stream().mapToInt(x -> x.bookingId).max().orElse(50000) + 1;
        do { b.code = code(6); } while (bookings.values().stream().anyMatch(x -> x.code.equals(b.code)));
        b.offerId = unit.id; b.ci = ci; b.co = co; b.created = today;
        b.checkin = ci.toString(); b.checkout = co.toString(); b.createdAt = today.toString();
        b.adults = adults; b.childAges = List.copyOf(childAges);
        b.firstName = first; b.lastName = last; b.email = email; b.owner = owner; b.currency = currency(currency);
        bookings.put(b.uuid, b);
        return b;
    }

    /** {cancellable within the policy, cancellation only on request}. */
    boolean[] cancellation(Booking b) {
        if (b.cancelled || !today.isBefore(b.ci)) return new boolean[]{false, false};
        boolean cancellable = today.isBefore(b.ci.minusDays(7));
        return new boolean[]{cancellable, !cancellable};
    }

    /** The fee (EUR) the policy charges for cancelling on {@code when}. */
    double cancellationFee(Booking b, LocalDate when) {
        Offer unit = offers.get(b.offerId);
        Quote q = quote(unit, b.ci, b.co, b.adults, b.childAges.size());
        LocalDate freeUntil = freeCancellationUntil(unit, b.ci);
        if (freeUntil != null && !when.isAfter(freeUntil)) return 0;
        return when.isBefore(b.ci.minusDays(7)) ? Math.round(q.total() * 50) / 100.0 : q.total();
    }

    // ------------------------------------------------------------ accounts

    Account accountByToken(String token) {
        String email = token == null ? null : accessTokens.get(token);
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    String issueToken(Account a) {
        String token = "at-" + code(24);
        accessTokens.put(token, a.email);
        return token;
    }

    String resetTokenFor(String email) {
        String found = null;
        for (Map.Entry<String, String> e : resetTokens.entrySet()) if (e.getValue().equalsIgnoreCase(email)) found = e.getKey();
        return found;
    }

    List<Trip> tripsOf(String personUuid) {
        return trips.values().stream().filter(t -> t.members.contains(personUuid))
                .sorted(Comparator.comparing((Trip t) -> !t.isDefault)).toList();
    }
}
