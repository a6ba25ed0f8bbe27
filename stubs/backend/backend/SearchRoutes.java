// Stand-in replacement of the app's own backend for local runs and tests: search, filters, autocomplete, regions, themes and ski (SearchApi, RegionApi, RecommendationApi, ThemeApi, ThemeSearchApi, PopularDestinationApi, FeaturedDestinationApi).
package backend;

import static backend.BackendServer.fail;
import static backend.Views.o;

import backend.BackendServer.Req;
import backend.Store.Offer;
import backend.Store.Quote;
import backend.Store.Region;
import backend.Views.Ctx;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class SearchRoutes {
    private final Store store;
    private final Views views;

    private SearchRoutes(Store store, Views views) { this.store = store; this.views = views; }

    static void register(BackendServer s, Store store, Views views) {
        SearchRoutes r = new SearchRoutes(store, views);
        s.on("GET", "old/rest/v6/search/offers", r::search);
        s.on("GET", "old/rest/v6/search/filters", r::filters);
        s.on("GET", "old/rest/v6/search/autocomplete/{query}", r::autocomplete);
        s.on("GET", "old/rest/v6/messaging/messages", req -> List.of());  // results are complete at once: no async updates
        s.on("GET", "old/rest/v6/search/recommendations", r::recommendations);
        s.on("GET", "old/rest/v6/search/region/{regionId}/popular-filters", r::popularFilters);
        s.on("GET", "old/rest/v6/search/region/{regionId}", req -> views.regionData(r.region(req.p(0))));
        s.on("GET", "old/rest/v6/search/predicted-regions", r::predictedRegions);
        s.on("GET", "old/rest/popular-destination", r::popularDestinations);
        s.on("GET", "r/app-staff-picks", r::staffPicks);
        s.on("GET", "rest/v3/themes", r::themes);
        s.on("GET", "rest/v3/themes/ski_trip", r::skiContent);
        s.on("GET", "search/v1/themes/regions", r::themeRegions);
        s.on("GET", "search/v1/themes/search/ski", r::skiResorts);
    }

    Region region(String id) {
        Region r = store.region(Integer.parseInt(id));
        if (r == null) throw fail(404, "NOT_FOUND", "no region " + id);
        return r;
    }

    // ------------------------------------------------------------ criteria shared by search, filters and recommendations

    static final class Criteria {
        Ctx ctx;
        Set<Integer> regions = new LinkedHashSet<>();
        String term, orderBy;
        Set<String> types, amenities, views, payments, resorts, regionTags, include, exclude, geo, buckets;
        Map<String, Integer> maxDistance = new LinkedHashMap<>();
        Integer minPrice, maxPrice, bathrooms, bedrooms, rating;
        boolean withoutRating, instant, express, cancellable;
        Double neLat, neLng, swLat, swLng;
    }

    static Set<String> csv(String s, boolean upper) {
        if (s == null) return Set.of();
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty())
                .map(x -> upper ? x.toUpperCase(Locale.ROOT) : x).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    Criteria criteria(Req r) {
        Criteria c = new Criteria();
        c.ctx = Ctx.of(r, store);
        csv(r.q("regionIds"), false).forEach(id -> c.regions.add(Integer.parseInt(id)));
        String term = r.q("searchTerm");
        if (term != null) {
            String t = term.toLowerCase(Locale.ROOT);
            List<Region> named = store.regions.values().stream().filter(x -> x.name.toLowerCase(Locale.ROOT).equals(t) || label(x).toLowerCase(Locale.ROOT).equals(t)).toList();
            if (named.isEmpty()) named = store.regions.values().stream().filter(x -> x.name.toLowerCase(Locale.ROOT).contains(t)).toList();
            if (named.isEmpty()) c.term = t; else named.forEach(x -> c.regions.add(x.id));
        }
        c.orderBy = r.q("orderBy");
        c.types = csv(r.q("propertyType"), true);
        c.amenities = csv(r.q("amenities"), true);
        c.views = csv(r.q("propertyViews"), true);
        c.payments = csv(r.q("paymentMethods"), true);
        c.resorts = csv(r.q("skiRegionIds"), false);
        c.regionTags = csv(r.q("regionTags"), false);
        c.include = csv(r.q("includeGroupIds"), false);
        c.exclude = csv(r.q("excludeGroupIds"), false);
        c.geo = csv(r.q("geoHashes"), false);
        c.buckets = csv(r.q("priceBuckets"), false);
        for (String k : List.of("toBeach", "toCityCenter", "toCoast", "toLake", "toSkiArea")) if (r.qInt(k) != null) c.maxDistance.put(k, r.qInt(k));
        c.minPrice = r.qInt("minPrice"); c.maxPrice = r.qInt("maxPrice");
        c.bathrooms = r.qInt("bathrooms"); c.bedrooms = r.qInt("bedrooms"); c.rating = r.qInt("rating");
        c.withoutRating = r.qBool("withoutRating"); c.instant = r.qBool("onlyInstantBooking");
        c.express = r.qBool("onlyExpressBooking"); c.cancellable = r.qBool("onlyCancellable");
        c.neLat = r.qDouble("neLat"); c.neLng = r.qDouble("neLng"); c.swLat = r.qDouble("swLat"); c.swLng = r.qDouble("swLng");
        return c;
    }

    /** A region as autocomplete names it ("Lake Garda, Italy"), the search term a picked suggestion sends. */
    String label(Region reg) {
        Region country = store.country(reg.id);
        return country == reg ? reg.name : reg.name + ", " + country.name;
    }

    record Hit(Offer offer, Quote quote) {}

    /**
     * The listing as a result of the search, or null when it does not match. {@code ignore} names one
     * filter group to leave out, so a filter's own counts show what choosing another value would give.
     */
    Hit match(Offer o, Criteria c, String ignore) {
        Region region = store.region(o.regionId);
        if (!"regionIds".equals(ignore) && !c.regions.isEmpty() && c.regions.stream().noneMatch(id -> store.within(o.regionId, id))) return null;
        if (c.term != null && !(o.name + " " + region.name).toLowerCase(Locale.ROOT).contains(c.term)) return null;
        if (!c.include.isEmpty() && !c.include.contains(o.id)) return null;
        if (c.exclude.contains(o.id)) return null;
        if (!c.geo.isEmpty() && c.geo.stream().noneMatch(g -> Geo.hash(o.lat, o.lng, 9).startsWith(g))) return null;
        if (c.neLat != null && c.swLat != null && c.neLng != null && c.swLng != null
                && (o.lat > c.neLat || o.lat < c.swLat || o.lng > c.neLng || o.lng < c.swLng)) return null;
        if (!c.regionTags.isEmpty() && store.chain(o.regionId).stream().noneMatch(x -> x.tags.stream().anyMatch(c.regionTags::contains))) return null;
        if (!"propertyType".equals(ignore) && !c.types.isEmpty() && !c.types.contains(o.type)) return null;
        if (!"amenities".equals(ignore) && !o.amenities.containsAll(c.amenities)) return null;
        if (!"propertyViews".equals(ignore) && !c.views.isEmpty() && o.views.stream().noneMatch(c.views::contains)) return null;
        if (!"paymentMethods".equals(ignore) && !c.payments.isEmpty() && o.paymentMethods.stream().noneMatch(c.payments::contains)) return null;
        if (!"skiRegionIds".equals(ignore) && !c.resorts.isEmpty() && o.skiResorts.stream().noneMatch(c.resorts::contains)) return null;
        for (Map.Entry<String, Integer> d : c.maxDistance.entrySet()) {
            if (d.getKey().equals(ignore)) continue;
            Integer have = o.distances.get(d.getKey());
            if (have == null || have > d.getValue()) return null;
        }
        if (!"rooms".equals(ignore) && c.bedrooms != null && o.bedrooms < c.bedrooms) return null;
        if (!"rooms".equals(ignore) && c.bathrooms != null && o.bathrooms < c.bathrooms) return null;
        if (!"rating".equals(ignore) && c.rating != null) {
            Integer score = store.score(o);
            if (score == null ? !c.withoutRating : score < c.rating) return null;
        }
        if (!"brariviaBooking".equals(ignore) && (c.instant && !o.instantBookable || c.express && !o.expressBookable)) return null;
        if (!"cancellation".equals(ignore) && c.cancellable) {
            LocalDate until = store.freeCancellationUntil(o, c.ctx.ci);
            if (o.freeCancellationDays == null || until != null && until.isBefore(store.today)) return null;
        }
        if (!store.fits(o, c.ctx.adults, c.ctx.kids)) return null;
        Quote q = null;
        if (c.ctx.ci != null) {
            q = store.stay(o, c.ctx.ci, c.ctx.co, c.ctx.adults, c.ctx.kids, c.ctx.flex);
            if (q == null) return null;
        }
        double nightly = store.money(q != null ? q.perNight() : store.fromRate(o), c.ctx.currency);
        if (!"price".equals(ignore) && (c.minPrice != null && nightly < c.minPrice || c.maxPrice != null && nightly > c.maxPrice)) return null;
        if (!"priceBuckets".equals(ignore) && !c.buckets.isEmpty() && c.buckets.stream().noneMatch(b -> inBucket(b, nightly))) return null;
        return new Hit(o, q);
    }

    static boolean inBucket(String bucket, double nightly) {
        String[] p = bucket.split("-");
        double lo = p[0].isEmpty() ? 0 : Double.parseDouble(p[0]);
        return nightly >= lo && (p.length < 2 || p[1].isEmpty() || nightly < Double.parseDouble(p[1]));
    }

    List<Hit> hits(Criteria c, String ignore) {
        List<Hit> out = new ArrayList<>();
        for (Offer o : store.listings()) { Hit h = match(o, c, ignore); if (h != null) out.add(h); }
        return out;
    }

    Comparator<Hit> order(String orderBy) {
        Comparator<Hit> byId = Comparator.comparing(h -> h.offer().id);
        Comparator<Hit> c = switch (orderBy == null ? "relevance" : orderBy) {
            case "mostPopular" -> Comparator.comparingInt((Hit h) -> store.bookingCount(h.offer())).reversed();
            case "brariviaScore" -> Comparator.comparingDouble((Hit h) -> store.rating(h.offer())[0]).reversed();
            case "reviewCount" -> Comparator.comparingDouble((Hit h) -> store.rating(h.offer())[1]).reversed();
            default -> Comparator.comparingDouble((Hit h) -> {
                double[] r = store.rating(h.offer());
                return r[0] * Math.log(2 + r[1]) + (h.offer().expressBookable ? 0.5 : 0);
            }).reversed();
        };
        return c.thenComparing(byId);
    }

    // ------------------------------------------------------------ SearchApi.search -> SearchResult

    Object search(Req r) {
        Criteria c = criteria(r);
        List<Hit> all = hits(c, null);
        all.sort(order(c.orderBy));
        if (!c.include.isEmpty()) all.sort(Comparator.comparingInt(h -> c.include.contains(h.offer().id) ? 0 : 1));
        int pageSize = Math.max(1, Math.min(50, r.qInt("pageSize") == null ? 20 : r.qInt("pageSize")));
        int pageIndex = Math.max(0, r.qInt("pageIndex") == null ? 0 : r.qInt("pageIndex"));
        List<Hit> page = all.stream().skip((long) pageIndex * pageSize).limit(pageSize).toList();

        Region single = c.regions.size() == 1 ? store.region(c.regions.iterator().next()) : null;
        if (single != null) {
            store.searchesByRegion.merge(String.valueOf(single.id), 1, Integer::sum);
            c.amenities.forEach(a -> single.amenitySelections.merge(a, 1, Integer::sum));
            String subscriber = r.q("subscriberId");
            if (subscriber != null) store.lastRegionBySubscriber.put(subscriber, single.id);
        }
        return o("metaData", metadata(r, c, all, pageIndex, pageSize, single),
                "offers", page.stream().map(h -> views.offer(h.offer(), h.quote(), c.ctx)).toList());
    }

    Map<String, Object> metadata(Req r, Criteria c, List<Hit> all, int pageIndex, int pageSize, Region single) {
        String base = "/old/rest/v6/search/offers?" + r.query.entrySet().stream()
                .filter(e -> !e.getKey().equals("pageIndex") && !e.getKey().equals("pageSize"))
                .map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        String sep = base.endsWith("?") ? "" : "&";
        boolean more = (long) (pageIndex + 1) * pageSize < all.size();
        String pathname = "/s/" + (single != null ? Views.slug(single.name) : c.term != null ? Views.slug(c.term) : "all");
        return o("viewport", viewport(all, single),
                "cursor", o("totalCount", all.size(),
                        "nextPage", more ? base + sep + "pageIndex=" + (pageIndex + 1) + "&pageSize=" + pageSize : null,
                        "previousPage", pageIndex > 0 ? base + sep + "pageIndex=" + (pageIndex - 1) + "&pageSize=" + pageSize : null),
                "pathname", pathname,
                "regionId", single == null ? null : single.id,
                "searchRegion", single == null ? null : o("id", single.id, "name", single.name,
                        "bookedPercentage", store.bookedPercentage(single.id, c.ctx.ci, c.ctx.co),
                        "marketingCampaignId", single.marketingCampaignId, "tags", List.of()),
                "searchId", UUID.randomUUID().toString(),
                "searchUrl", pathname + c.ctx.query());
    }

    Map<String, Object> viewport(List<Hit> all, Region single) {
        double[] box = {90, -90, 180, -180};                                   // minLat, maxLat, minLng, maxLng
        for (Hit h : all) {
            box[0] = Math.min(box[0], h.offer().lat); box[1] = Math.max(box[1], h.offer().lat);
            box[2] = Math.min(box[2], h.offer().lng); box[3] = Math.max(box[3], h.offer().lng);
        }
        if (all.isEmpty()) {
            if (single == null) return null;
            double span = single.level == 1 ? 3 : 0.5;
            box = new double[]{single.lat - span, single.lat + span, single.lng - span, single.lng + span};
        }
        double pad = 0.05;
        return o("ne", o("lat", (float) (box[1] + pad), "lng", (float) (box[3] + pad)),
                "sw", o("lat", (float) (box[0] - pad), "lng", (float) (box[2] - pad)));
    }

    // ------------------------------------------------------------ SearchApi.getFilters -> FilterResult

    Object filters(Req r) {
        Criteria c = criteria(r);
        List<Object> filters = new ArrayList<>();
        String ccy = c.ctx.currency;

        List<Hit> priced = hits(c, "price");
        double max = priced.stream().mapToDouble(h -> nightly(h, ccy)).max().orElse(0);
        filters.add(o("type", "price", "meta", o("currency", ccy, "maxValue", (float) (Math.ceil(Math.max(max, 50) / 50) * 50), "stepSize", 10),
                "values", List.of()));

        List<Hit> bucketBase = hits(c, "priceBuckets");
        List<Object> buckets = new ArrayList<>();
        for (String b : List.of("0-100", "100-200", "200-300", "300")) {
            long n = bucketBase.stream().filter(h -> inBucket(b, nightly(h, ccy))).count();
            buckets.add(value(b, b, n, c.buckets.contains(b)));
        }
        filters.add(o("type", "priceBuckets", "values", buckets));

        filters.add(group("amenities", c, store.seed.amenities.keySet(), o -> o.amenities, k -> store.seed.amenities.get(k).label, c.amenities));
        filters.add(group("propertyType", c, store.seed.propertyTypes.keySet(), o -> List.of(o.type), store.seed.propertyTypes::get, c.types));
        filters.add(group("propertyViews", c, store.seed.views.keySet(), o -> o.views, store.seed.views::get, c.views));
        filters.add(group("paymentMethods", c, store.seed.paymentMethods.keySet(), o -> o.paymentMethods, store.seed.paymentMethods::get, c.payments));

        List<Hit> rated = hits(c, "rating");
        List<Object> ratings = new ArrayList<>();
        for (int min : List.of(60, 70, 80, 90)) {
            long n = rated.stream().filter(h -> store.score(h.offer()) != null && store.score(h.offer()) >= min).count();
            ratings.add(o("value", (double) min, "name", String.valueOf(min), "count", (int) n, "isEnabled", c.rating != null && c.rating == min));
        }
        filters.add(o("type", "rating", "values", ratings));

        List<Hit> rooms = hits(c, "rooms");
        filters.add(o("type", "rooms", "values", List.of(
                o("value", "bedrooms", "name", "bedrooms", "count", rooms.stream().mapToInt(h -> h.offer().bedrooms).max().orElse(0), "isEnabled", c.bedrooms != null),
                o("value", "bathrooms", "name", "bathrooms", "count", rooms.stream().mapToInt(h -> h.offer().bathrooms).max().orElse(0), "isEnabled", c.bathrooms != null))));

        filters.add(o("type", "cancellation", "values", List.of(value("onlyCancellable", "Free cancellation", hits(c, "cancellation").stream()
                .filter(h -> h.offer().freeCancellationDays != null).count(), c.cancellable))));
        filters.add(o("type", "brariviaBooking", "values", List.of(value("onlyExpressBooking", "Book directly on Brarivia", hits(c, "brariviaBooking").stream()
                .filter(h -> h.offer().expressBookable).count(), c.express))));

        for (String kind : List.of("toBeach", "toCityCenter", "toCoast", "toLake", "toSkiArea")) {
            List<Hit> base = hits(c, kind);
            if (base.stream().noneMatch(h -> h.offer().distances.containsKey(kind))) continue;
            List<Object> values = new ArrayList<>();
            for (int metres : List.of(500, 1000, 2000, 5000)) {
                long n = base.stream().filter(h -> h.offer().distances.getOrDefault(kind, Integer.MAX_VALUE) <= metres).count();
                values.add(o("value", (double) metres, "name", (double) metres, "unit", "UNIT_M", "count", (int) n,
                        "isEnabled", c.maxDistance.get(kind) != null && c.maxDistance.get(kind) == metres));
            }
            filters.add(o("type", kind, "values", values));
        }

        // nearby regions: the siblings (or, for a country, the children) of the searched region
        Set<Region> nearby = new LinkedHashSet<>();
        for (int id : c.regions) {
            Region reg = store.region(id);
            if (reg != null) nearby.addAll(store.children(reg.level == 1 ? reg.id : reg.parentId));
        }
        List<Hit> anywhere = hits(c, "regionIds");
        filters.add(o("type", "regionIds", "values", nearby.stream().map(reg -> value(String.valueOf(reg.id), reg.name,
                anywhere.stream().filter(h -> store.within(h.offer().regionId, reg.id)).count(), c.regions.contains(reg.id))).toList()));

        List<Hit> skiBase = hits(c, "skiRegionIds");
        filters.add(o("type", "skiRegionIds", "values", store.resorts.values().stream()
                .filter(res -> skiBase.stream().anyMatch(h -> h.offer().skiResorts.contains(res.id)) || c.resorts.contains(res.id))
                .map(res -> value(res.id, res.name, skiBase.stream().filter(h -> h.offer().skiResorts.contains(res.id)).count(), c.resorts.contains(res.id)))
                .toList()));
        return o("filtersList", filters);
    }

    private double nightly(Hit h, String ccy) {
        return store.money(h.quote() != null ? h.quote().perNight() : store.fromRate(h.offer()), ccy);
    }

    private static Map<String, Object> value(String value, String name, long count, boolean enabled) {
        return o("value", value, "name", name, "count", (int) count, "isEnabled", enabled);
    }

    private Map<String, Object> group(String type, Criteria c, Set<String> ids, java.util.function.Function<Offer, List<String>> has,
                                      java.util.function.Function<String, String> label, Set<String> selected) {
        List<Hit> base = hits(c, type);
        List<Object> values = new ArrayList<>();
        for (String id : ids) {
            long n = base.stream().filter(h -> has.apply(h.offer()).contains(id)).count();
            if (n > 0 || selected.contains(id)) {
                Map<String, Object> v = value(id, label.apply(id), n, selected.contains(id));
                if (type.equals("amenities")) v.put("parentCategoryType", views.group(id));
                values.add(v);
            }
        }
        return o("type", type, "values", values);
    }

    // ------------------------------------------------------------ autocomplete, recommendations

    Object autocomplete(Req r) {
        String q = r.p(0).trim().toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        store.regions.values().stream()
                .filter(reg -> reg.name.toLowerCase(Locale.ROOT).contains(q))
                .sorted(Comparator.comparing((Region reg) -> !reg.name.toLowerCase(Locale.ROOT).startsWith(q)).thenComparing(reg -> reg.level))
                .forEach(reg -> items.add(o("value", label(reg), "mainPart", reg.name,
                        "pathName", "/s/" + Views.slug(reg.name), "regionId", reg.id)));
        store.listings().stream().filter(off -> off.name.toLowerCase(Locale.ROOT).contains(q)).forEach(off ->
                items.add(o("value", off.name + ", " + store.region(off.regionId).name, "mainPart", off.name,
                        "pathName", "/d/" + off.id, "regionId", off.regionId, "offerId", Integer.parseInt(off.id))));
        return o("hasGoogleResults", false, "items", items.stream().limit(10).toList());
    }

    /**
     * Without offerId: offers in the region the subscriber searched last (else the best rated anywhere).
     * With offerId: offers like it, first in its region, then (useFallback) elsewhere.
     */
    Object recommendations(Req r) {
        Criteria c = criteria(r);
        String offerId = r.q("offerId");
        Offer like = offerId == null ? null : store.offers.get(offerId);
        if (offerId != null && like == null) throw fail(404, "NOT_FOUND", "no offer " + offerId);
        if (like != null) {
            c.exclude = new LinkedHashSet<>(c.exclude);
            c.exclude.add(store.top(like).id);
        }
        Integer home = like != null ? Integer.valueOf(store.top(like).regionId) : store.lastRegionBySubscriber.get(r.q("subscriberId"));
        List<Hit> all = hits(c, null);
        all.sort(order("brariviaScore"));
        List<Hit> out = new ArrayList<>();
        if (home != null) all.stream().filter(h -> h.offer().regionId == home).forEach(out::add);
        if (home == null || like == null || "true".equals(r.q("useFallback"))) {
            Offer ref = like == null ? null : store.top(like);
            Predicate<Hit> similar = h -> ref == null || h.offer().type.equals(ref.type) || store.country(h.offer().regionId) == store.country(ref.regionId);
            all.stream().filter(h -> !out.contains(h) && similar.test(h)).forEach(out::add);
        }
        List<Hit> page = out.stream().limit(10).toList();
        Region region = home == null ? null : store.region(home);
        return o("metaData", o("cursor", o("totalCount", page.size()), "regionId", home,
                        "searchRegion", region == null ? null : o("id", region.id, "name", region.name,
                                "bookedPercentage", store.bookedPercentage(region.id, c.ctx.ci, c.ctx.co), "marketingCampaignId", region.marketingCampaignId),
                        "searchId", UUID.randomUUID().toString()),
                "offers", page.stream().map(h -> views.offer(h.offer(), h.quote(), c.ctx)).toList());
    }

    // ------------------------------------------------------------ regions

    Object popularFilters(Req r) {
        Region region = region(r.p(0));
        Map<String, Integer> selections = new HashMap<>();
        for (Region reg : store.regions.values())
            if (store.within(reg.id, region.id)) reg.amenitySelections.forEach((k, v) -> selections.merge(k, v, Integer::sum));
        Set<String> offered = store.listingsIn(region.id).stream().flatMap(o -> o.amenities.stream()).collect(Collectors.toSet());
        int sum = selections.values().stream().mapToInt(Integer::intValue).sum();
        return o("selectedAmenitiesSum", sum, "amenities", selections.entrySet().stream()
                .filter(e -> offered.contains(e.getKey()))
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> o("type", e.getKey(), "value", store.seed.amenities.containsKey(e.getKey()) ? store.seed.amenities.get(e.getKey()).label : e.getKey(),
                        "probability", sum == 0 ? 0f : (float) e.getValue() / sum))
                .toList());
    }

    /** The regions of a country (or the siblings of a region) that have offers, most offers first. */
    Object predictedRegions(Req r) {
        Region region = region(r.need("regionId"));
        return store.children(region.level == 1 ? region.id : region.parentId).stream()
                .filter(x -> x.id != region.id && !store.listingsIn(x.id).isEmpty())
                .sorted(Comparator.comparingInt((Region x) -> store.listingsIn(x.id).size()).reversed())
                .map(views::regionData).toList();
    }

    int popularity(Region reg) {
        int booked = (int) store.bookings.values().stream().filter(b -> !b.cancelled && store.within(store.offers.get(b.offerId).regionId, reg.id)).count();
        return 3 * booked + store.searchesByRegion.getOrDefault(String.valueOf(reg.id), 0) + store.listingsIn(reg.id).size();
    }

    Object popularDestinations(Req r) {
        return store.regions.values().stream().filter(reg -> reg.level > 1 && !store.listingsIn(reg.id).isEmpty())
                .sorted(Comparator.comparingInt(this::popularity).reversed().thenComparing(reg -> reg.id))
                .limit(6).map(views::location).toList();
    }

    /** Per domain country: regions abroad, best rated first, rotated each week. */
    Object staffPicks(Req r) {
        int week = store.today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Store.Domain d : store.seed.domains) {
            List<Region> abroad = store.regions.values().stream()
                    .filter(reg -> reg.level > 1 && !store.listingsIn(reg.id).isEmpty() && !d.country.equals(store.country(reg.id).code))
                    .sorted(Comparator.comparingDouble((Region reg) -> -avgRating(reg)).thenComparing(reg -> reg.id)).toList();
            List<Object> picks = new ArrayList<>();
            for (int i = 0; i < Math.min(4, abroad.size()); i++) picks.add(views.location(abroad.get((i + week) % abroad.size())));
            out.put(d.country, picks);
        }
        return out;
    }

    private double avgRating(Region reg) {
        return store.listingsIn(reg.id).stream().mapToDouble(o -> store.rating(o)[0]).average().orElse(0);
    }

    // ------------------------------------------------------------ themes and ski

    List<Region> themeRegions(Store.Theme t, Integer parent) {
        return store.regions.values().stream()
                .filter(reg -> reg.level > 1 && reg.tags.contains(t.tag) && !store.listingsIn(reg.id).isEmpty())
                .filter(reg -> parent == null || store.within(reg.id, parent)).toList();
    }

    Object themes(Req r) {
        String ext = r.qBool("webp") ? "webp" : "jpg";
        return store.seed.themes.stream().map(t -> o("name", t.name, "shortName", t.shortName, "id", t.id,
                "photos", o("t", Views.image(t.name, 320, 240).replace("/jpg?", "/" + ext + "?"), "l", Views.image(t.name, 1280, 960).replace("/jpg?", "/" + ext + "?")),
                "link", "/themes/" + t.id,
                "queries", themeRegions(t, null).stream().map(reg -> o("name", reg.name, "regionId", reg.id,
                        "url", "/search?regionIds=" + reg.id + "&regionTags=" + t.tag)).toList(),
                "keywords", t.keywords)).toList();
    }

    /** By its id ("ski_trip"), or as the theme search (search/v1) names it: by its tag in capitals ("SKI"). */
    Store.Theme theme(String id) {
        return store.seed.themes.stream().filter(t -> t.id.equals(id) || t.tag.equalsIgnoreCase(id)).findFirst()
                .orElseThrow(() -> fail(404, "NOT_FOUND", "no theme " + id));
    }

    long skiOffers(Region reg) { return store.listingsIn(reg.id).stream().filter(o -> !o.skiResorts.isEmpty()).count(); }

    Object skiContent(Req r) {
        Store.Theme ski = theme("ski_trip");
        return o("topResorts", store.resorts.values().stream()
                        .sorted(Comparator.comparingDouble((Store.Resort x) -> -x.quality.getOrDefault("sizeRating", 0.0))).limit(3).map(views::resort).toList(),
                "regions", themeRegions(ski, null).stream().map(reg -> views.regionWithCount(reg, skiOffers(reg))).toList(),
                "themes", store.seed.skiThemes.stream().map(t -> {
                    Region reg = store.region(t.regionId);
                    return o("region", reg == null ? null : views.regionWithCount(reg, skiOffers(reg)), "title", t.title, "url", t.url,
                            "imageUrl", Views.image(t.title, 640, 480));
                }).toList());
    }

    Object themeRegions(Req r) {
        Store.Theme t = theme(r.need("themeId"));
        Integer parent = r.qInt("parentRegionId");
        return themeRegions(t, parent).stream().map(reg -> views.regionWithCount(reg, store.listingsIn(reg.id).size())).toList();
    }

    /** Resorts of a region ranked by the weighted ratings the user chose (all weights 1 when none is given). */
    Object skiResorts(Req r) {
        Region region = region(r.need("regionId"));
        Map<String, Double> w = new LinkedHashMap<>();
        for (String k : List.of("sizeRating", "slopeVariety", "parking", "gastronomy", "apresSki", "snowReliability", "familyFriendly",
                "beginnerFriendly", "advancedFriendly")) if (r.qDouble(k) != null) w.put(k, r.qDouble(k));
        List<Store.Resort> ranked = store.resorts.values().stream().filter(x -> store.within(x.regionId, region.id))
                .sorted(Comparator.comparingDouble((Store.Resort x) -> -skiScore(x, w)).thenComparing(x -> x.id)).toList();
        int size = Math.max(1, r.qInt("pageSize") == null ? 10 : r.qInt("pageSize"));
        int index = Math.max(0, r.qInt("pageIndex") == null ? 0 : r.qInt("pageIndex"));
        String base = "/search/v1/themes/search/ski?regionId=" + region.id + "&pageSize=" + size + "&pageIndex=";
        boolean more = (long) (index + 1) * size < ranked.size();
        return o("metadata", o("cursor", o("totalCount", (long) ranked.size(), "nextPage", more ? base + (index + 1) : null,
                        "previousPage", index > 0 ? base + (index - 1) : null)),
                "resorts", ranked.stream().skip((long) index * size).limit(size).map(views::resort).toList());
    }

    static double skiScore(Store.Resort x, Map<String, Double> weights) {
        Map<String, Double> values = new HashMap<>();
        values.putAll(x.quality); values.putAll(x.facilities);
        values.put("familyFriendly", x.friendliness.getOrDefault("family", 0.0));
        values.put("beginnerFriendly", x.friendliness.getOrDefault("beginner", 0.0));
        values.put("advancedFriendly", x.friendliness.getOrDefault("advanced", 0.0));
        if (weights.isEmpty()) return values.values().stream().mapToDouble(Double::doubleValue).sum();
        return weights.entrySet().stream().mapToDouble(e -> e.getValue() * values.getOrDefault(e.getKey(), 0.0)).sum();
    }
}
