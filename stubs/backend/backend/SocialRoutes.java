// Stand-in replacement of the app's own backend for local runs and tests: trips, their persons, apartments and likes, users and devices (TripApi, TripApartmentApi, UserApi, DeviceApi).
package backend;

import static backend.BackendServer.fail;
import static backend.Views.o;

import backend.BackendServer.Req;
import backend.Store.Apartment;
import backend.Store.Offer;
import backend.Store.Person;
import backend.Store.Quote;
import backend.Store.Region;
import backend.Store.Trip;
import backend.Views.Ctx;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialRoutes {
    private static final String V1 = "old/rest/public/social/v1/";
    private final Store store;
    private final Views views;

    private SocialRoutes(Store store, Views views) { this.store = store; this.views = views; }

    static void register(BackendServer s, Store store, Views views) {
        SocialRoutes r = new SocialRoutes(store, views);
        s.on("GET", V1 + "trips", r::trips);
        s.on("POST", V1 + "trips", r::createTrip);
        s.on("GET", V1 + "trips/share/{shareId}", r::sharedTrip);
        s.on("GET", V1 + "trips/{tripId}", req -> views.trip(r.trip(req.p(0))));
        s.on("PATCH", V1 + "trips/{tripId}", r::updateTrip);
        s.on("GET", V1 + "trips/{tripId}/persons", req -> r.trip(req.p(0)).members.stream().map(id -> views.user(r.person(id), false)).toList());
        s.on("POST", V1 + "trips/{tripId}/persons", r::join);
        s.on("DELETE", V1 + "trips/{tripId}/persons/{userId}", r::leave);
        s.on("POST", V1 + "trips/{tripId}/apartments", r::addApartment);
        s.on("DELETE", V1 + "trips/{tripId}/apartments/{groupId}", r::removeApartment);
        s.on("POST", V1 + "trips/{tripId}/apartments/{groupId}/likes/{offerId}/simples", r::like);
        s.on("DELETE", V1 + "trips/{tripId}/apartments/{groupId}/likes/{userId}", r::unlike);
        s.on("GET", "old/rest/v6/social/trips/{tripId}/contents", r::contents);
        s.on("GET", "old/rest/v6/social/clients/{clientUuid}/trips/_default", r::defaultTrip);
        s.on("GET", V1 + "persons/{userId}", req -> views.user(r.person(req.p(0)), false));
        s.on("POST", V1 + "persons", r::createUser);
        s.on("PATCH", V1 + "persons/{userId}", r::updateUser);
        s.on("PUT", V1 + "persons/{userId}/devices/android/{deviceToken}", r::registerDevice);
        s.on("POST", V1 + "{brand}User/merge/user", r::merge);
        s.on("DELETE", V1 + "{brand}User", r::deleteAccount);
    }

    Trip trip(String id) {
        Trip t = store.trips.get(id);
        if (t == null) throw fail(404, "NOT_FOUND", "no trip " + id);
        return t;
    }

    Person person(String id) {
        Person p = store.persons.get(id);
        if (p == null) throw fail(404, "NOT_FOUND", "no person " + id);
        return p;
    }

    /** A person known only by uuid (e.g. joining before the app synced the user) gets a bare record. */
    Person personOrNew(String id) {
        return store.persons.computeIfAbsent(id, k -> { Person p = new Person(); p.uuid = k; return p; });
    }

    static String uuidOf(JsonObject body) {
        String id = BackendServer.str(body, "uuid");
        if (id == null || id.isBlank()) throw fail(400, "BAD_REQUEST", "uuid is needed");
        return id;
    }

    // ------------------------------------------------------------ trips

    Object trips(Req r) {
        return store.tripsOf(r.need("personUuid")).stream().map(views::trip).toList();
    }

    Object sharedTrip(Req r) {
        return views.trip(store.trips.values().stream().filter(t -> r.p(0).equals(t.shareId)).findFirst()
                .orElseThrow(() -> fail(404, "NOT_FOUND", "no trip shared as " + r.p(0))));
    }

    /** CreateTripRequest {uuid, name, fromDate, toDate, guests, persons:[{uuid}]} -> TripDto. */
    Object createTrip(Req r) {
        JsonObject body = r.json();
        Trip t = new Trip();
        t.uuid = BackendServer.str(body, "uuid");
        if (t.uuid == null || t.uuid.isBlank()) t.uuid = store.newId();
        if (store.trips.containsKey(t.uuid)) throw fail(409, "CONFLICT", "trip " + t.uuid + " exists");
        t.name = BackendServer.str(body, "name");
        if (t.name == null || t.name.isBlank()) throw fail(400, "BAD_REQUEST", "name is needed");
        setDates(t, body);
        t.guests = BackendServer.integer(body, "guests");
        do { t.shareId = Views.slug(t.name) + "-" + store.code(4).toLowerCase(); } while (store.trips.values().stream().anyMatch(x -> x.shareId.equals(t.shareId)));
        if (body.has("persons")) for (JsonElement p : body.getAsJsonArray("persons")) {
            String id = uuidOf(p.getAsJsonObject());
            personOrNew(id);
            if (!t.members.contains(id)) t.members.add(id);
        }
        String creator = r.header("personUuidHeader") != null ? r.header("personUuidHeader") : r.header("personUuid");
        if (creator != null && !t.members.contains(creator)) { personOrNew(creator); t.members.add(creator); }
        store.trips.put(t.uuid, t);
        return views.trip(t);
    }

    private static void setDates(Trip t, JsonObject body) {
        LocalDate from = BackendServer.date(body, "fromDate"), to = BackendServer.date(body, "toDate");
        if (from != null && to != null && !to.isAfter(from)) throw fail(400, "INVALID_DATES", "toDate must be after fromDate");
        t.fromDate = from == null ? null : from.toString();
        t.toDate = to == null ? null : to.toString();
    }

    /** UpdateTripRequest {name, fromDate, toDate, guests, imageUrl}; the fields sent replace the stored ones. */
    Object updateTrip(Req r) {
        Trip t = trip(r.p(0));
        JsonObject body = r.json();
        if (BackendServer.str(body, "name") != null) t.name = BackendServer.str(body, "name");
        if (body.has("fromDate") || body.has("toDate")) setDates(t, body);
        if (body.has("guests")) t.guests = BackendServer.integer(body, "guests");
        if (body.has("imageUrl")) t.imageUrl = BackendServer.str(body, "imageUrl");
        return null;
    }

    /** UserIdDto -> TripJoinedResponse {person, trip}. */
    Object join(Req r) {
        Trip t = trip(r.p(0));
        Person p = personOrNew(uuidOf(r.json()));
        if (!t.members.contains(p.uuid)) t.members.add(p.uuid);
        return o("person", views.user(p, false), "trip", views.trip(t));
    }

    /** A person leaves; the likes go with them, and a trip nobody is left in is deleted. */
    Object leave(Req r) {
        Trip t = trip(r.p(0));
        String id = r.p(1);
        if (!t.members.remove(id)) throw fail(404, "NOT_FOUND", "person " + id + " is not in trip " + t.uuid);
        t.apartments.forEach(a -> a.likes.remove(id));
        if (t.members.isEmpty()) store.trips.remove(t.uuid);
        return null;
    }

    // ------------------------------------------------------------ apartments and likes

    Apartment apartment(Trip t, String groupId, String offerId) {
        for (Apartment a : t.apartments) if (a.groupId.equals(groupId)) return a;
        if (offerId == null) throw fail(404, "NOT_FOUND", "no apartment " + groupId + " in trip " + t.uuid);
        if (!store.offers.containsKey(offerId)) throw fail(404, "NOT_FOUND", "no offer " + offerId);
        Apartment a = new Apartment();
        a.offerId = offerId;
        a.groupId = groupId;
        t.apartments.add(a);
        return a;
    }

    /** AddOfferRequest {apartment:{simpleId, publicId}, likes:[{uuid}]}. */
    Object addApartment(Req r) {
        Trip t = trip(r.p(0));
        JsonObject body = r.json();
        JsonObject ap = body.has("apartment") ? body.getAsJsonObject("apartment") : new JsonObject();
        String offerId = BackendServer.str(ap, "simpleId"), groupId = BackendServer.str(ap, "publicId");
        if (offerId == null) throw fail(400, "BAD_REQUEST", "apartment.simpleId is needed");
        if (groupId == null) groupId = store.offers.containsKey(offerId) ? store.top(store.offers.get(offerId)).id : offerId;
        Apartment a = apartment(t, groupId, offerId);
        if (body.has("likes")) for (JsonElement l : body.getAsJsonArray("likes")) {
            String id = uuidOf(l.getAsJsonObject());
            if (!a.likes.contains(id)) a.likes.add(id);
        }
        return null;
    }

    Object removeApartment(Req r) {
        Trip t = trip(r.p(0));
        if (!t.apartments.removeIf(a -> a.groupId.equals(r.p(1)))) throw fail(404, "NOT_FOUND", "no apartment " + r.p(1) + " in trip " + t.uuid);
        return null;
    }

    Object like(Req r) {
        Trip t = trip(r.p(0));
        Apartment a = apartment(t, r.p(1), r.p(2));
        String id = uuidOf(r.json());
        personOrNew(id);
        if (!a.likes.contains(id)) a.likes.add(id);
        return null;
    }

    Object unlike(Req r) {
        apartment(trip(r.p(0)), r.p(1), null).likes.remove(r.p(2));
        return null;
    }

    /** TripContentsResponse: the trip's offers priced for its dates and guests, with likes, and their regions. */
    Object contents(Req r) {
        Trip t = trip(r.p(0));
        Ctx c = new Ctx();
        c.ci = store.day(t.fromDate);
        c.co = store.day(t.toDate);
        if (c.ci == null || c.co == null) c.ci = c.co = null;
        c.adults = t.guests == null ? 2 : Math.max(1, t.guests);
        c.currency = store.currency(r.q("currency"));
        c.lang = Views.lang(r.q("locale"));
        List<Object> apartments = new ArrayList<>();
        Map<Integer, Region> regions = new LinkedHashMap<>();
        for (Apartment a : t.apartments) {
            Offer o = store.offers.get(a.offerId);
            if (o == null) continue;
            Quote q = c.ci == null ? null : store.stay(o, c.ci, c.co, c.adults, 0);
            apartments.add(o("offer", views.offer(o, q, c),
                    "likes", a.likes.stream().map(store.persons::get).filter(p -> p != null).map(p -> views.user(p, false)).toList()));
            Region reg = store.region(store.top(o).regionId);
            regions.putIfAbsent(reg.id, reg);
        }
        return o("apartments", apartments, "regions", regions.values().stream().map(reg -> o("id", reg.id, "name", reg.name,
                "keyPhotoUri", Views.image(reg.name, 640, 480),
                "availableApartmentCount", (int) store.listingsIn(reg.id).stream()
                        .filter(o -> c.ci == null ? store.fits(o, c.adults, 0) : store.stay(o, c.ci, c.co, c.adults, 0) != null).count())).toList());
    }

    /** DefaultTripContentsResponse: the offers saved for a client before it had trips. */
    Object defaultTrip(Req r) {
        List<String> ids = store.defaultTrips.getOrDefault(r.p(0), List.of());
        return o("offers", ids.stream().map(store.offers::get).filter(o -> o != null)
                .map(o -> o("groupId", store.top(o).id, "location", o("lat", o.lat, "lng", o.lng, "name", store.region(o.regionId).name,
                        "geoHash", Geo.hash(o.lat, o.lng, 7)))).toList());
    }

    // ------------------------------------------------------------ persons and devices

    /** UserDto: creates the person, or updates it when the uuid is known and the secret matches. */
    Object createUser(Req r) {
        JsonObject body = r.json();
        String id = uuidOf(body), secret = BackendServer.str(body, "secret");
        Person p = store.persons.get(id);
        if (p != null && !p.secret.isEmpty() && secret != null && !secret.equals(p.secret)) throw fail(403, "FORBIDDEN", "wrong secret for person " + id);
        if (p == null) p = personOrNew(id);
        if (secret != null && p.secret.isEmpty()) p.secret = secret;
        if (body.has("name")) p.name = BackendServer.str(body, "name");
        if (body.has("email")) p.email = BackendServer.str(body, "email");
        if (body.has("profilePictureUrl")) p.profilePictureUrl = BackendServer.str(body, "profilePictureUrl");
        if (body.has("devices") && body.get("devices").isJsonArray())
            for (JsonElement d : body.getAsJsonArray("devices")) addDevice(p, d.getAsJsonObject());
        return views.user(p, true);
    }

    /** UpdateUserRequest {name, email, secret}: the secret must match the stored one. */
    Object updateUser(Req r) {
        Person p = person(r.p(0));
        JsonObject body = r.json();
        String secret = BackendServer.str(body, "secret");
        if (!p.secret.isEmpty() && !p.secret.equals(secret)) throw fail(403, "FORBIDDEN", "wrong secret for person " + p.uuid);
        if (p.secret.isEmpty() && secret != null) p.secret = secret;
        if (body.has("name")) p.name = BackendServer.str(body, "name");
        if (body.has("email")) p.email = BackendServer.str(body, "email");
        return null;
    }

    Object registerDevice(Req r) {
        Person p = personOrNew(r.p(0));
        JsonObject device = r.json();
        device.addProperty("token", r.p(1));
        if (r.q("domainId") != null && !device.has("domainId")) device.addProperty("domainId", r.q("domainId"));
        addDevice(p, device);
        return null;
    }

    private static void addDevice(Person p, JsonObject d) {
        String token = BackendServer.str(d, "token");
        p.devices.removeIf(x -> token != null && token.equals(BackendServer.str(x, "token")));
        p.devices.add(d);
    }

    /** Links the trip person of the request (personUuid header) to the logged-in account; answers its uuid as bare text, as the app reads it. */
    Object merge(Req r) {
        Store.Account a = store.accountByToken(r.bearer());
        if (a == null) throw fail(401, "UNAUTHORIZED", "a valid Authorization: Bearer token is needed");
        String id = r.header("personUuid") != null ? r.header("personUuid") : r.header("personUuidHeader");
        if (id == null) throw fail(400, "BAD_REQUEST", "personUuid header is needed");
        Person p = personOrNew(id);
        p.email = a.email;
        if (p.name == null) p.name = a.givenName;
        return BackendServer.Page.html(p.uuid);
    }

    /** Deletes the logged-in account; its bookings stay, detached from it. */
    Object deleteAccount(Req r) {
        Store.Account a = store.accountByToken(r.bearer());
        if (a == null) throw fail(401, "UNAUTHORIZED", "a valid Authorization: Bearer token is needed");
        store.accounts.remove(a.email.toLowerCase(java.util.Locale.ROOT));
        store.accessTokens.values().removeIf(e -> e.equalsIgnoreCase(a.email));
        store.refreshTokens.values().removeIf(e -> e.equalsIgnoreCase(a.email));
        store.bookings.values().forEach(b -> { if (a.email.equalsIgnoreCase(b.owner)) b.owner = null; });
        return o("deleted", a.email);
    }
}
