// Stand-in for the merchant service: answers its store, merchant and channel requests from the store platform/stores.json.
package ody.soa.merchant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ody.soa.PlatformReplacement;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.request.NearbyStoreOrgInfoVORequest;
import ody.soa.merchant.request.StoreCalendarItemsRequest;
import ody.soa.merchant.request.StoreCalendarRequest;
import ody.soa.merchant.request.StoreCoveragePoiInfoListByStoreIdsRequest;
import ody.soa.merchant.request.StoreOrgInfoInRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByIdRequest;

/**
 * Merchants, channels and stores (coordinates, coverage polygons, business calendar). The nearby list is every store,
 * nearest first, with its distance in metres from the asked point, a page at a time; the other
 * answers are the rows that the request's ids select.
 */
public class MerchantCentre extends PlatformReplacement {

    private static final double EARTH_RADIUS_METRES = 6371000;

    public MerchantCentre() {
        JSONObject store = store("stores.json");
        JSONArray stores = store.getJSONArray("stores");
        answer(StoreOrgInfoInRequest.class, q -> page(located(rows(stores, r -> true), q.getLatitude(), q.getLongitude()).stream()
                .sorted(Comparator.comparingDouble(r -> r.getDouble("distance"))).collect(Collectors.toList()),
                q.getCurrentPage(), q.getItemsPerPage()).get("listObj"));
        answer(NearbyStoreOrgInfoVORequest.class, q -> located(rows(stores, r -> in(q.getStoreIds(), r, "storeId")), q.getLatitude(), q.getLongitude()));
        answer(StoreCoveragePoiInfoListByStoreIdsRequest.class, q -> rows(stores, r -> in(q.getStoreIds(), r, "storeId")).stream()
                .flatMap(r -> r.getJSONArray("coverage").stream().map(poi -> new JSONObject().fluentPut("storeId", r.get("storeId"))
                        .fluentPut("poi", JSON.toJSONString(poi)))).collect(Collectors.toList()));
        answer(StoreCalendarRequest.class, q -> calendars(stores).filter(c -> String.valueOf(q.getOrgId()).equals(c.getString("storeId"))
                && is(q.getTimeType(), c, "timeType")).collect(Collectors.toList()));
        answer(StoreCalendarItemsRequest.class, q -> calendars(stores).filter(c -> q.getStoreCalendarIdList() != null && q.getStoreCalendarIdList().contains(c.getLong("id")))
                .flatMap(c -> c.getJSONArray("items").stream().map(i -> ((JSONObject) ((JSONObject) i).clone()).fluentPut("storeCalendarId", c.get("id"))))
                .collect(Collectors.toList()));
        // a store it doesn't hold: a store without fields, which the code copies as it copies any answer
        answer(StoreQueryStoreOrgInfoByIdRequest.class, q -> rows(stores, r -> String.valueOf(q.getStoreId()).equals(r.getString("storeId"))
                && is(q.getCompanyId(), r, "companyId")).stream().findFirst().orElse(new JSONObject()));
        answer(MerchantGetMerchantPageRequest.class, q -> page(rows(store.getJSONArray("merchants"), r -> in(q.getMerchantIds(), r, "merchantId")
                && is(q.getMerchantType(), r, "merchantType")), null, null));
        answer(ChannelQueryChannelRequest.class, q -> rows(store.getJSONArray("channels"), r -> true).stream()
                .collect(Collectors.toMap(r -> r.getString("channelCode"), r -> r)));
    }

    /** Copies of the stores, each with its distance in metres from the point where one is given. */
    private static List<JSONObject> located(List<JSONObject> stores, String latitude, String longitude) {
        return stores.stream().map(r -> {
            JSONObject row = (JSONObject) r.clone();
            if (latitude != null && longitude != null) {
                row.put("distance", String.valueOf(Math.round(distance(Double.parseDouble(latitude), Double.parseDouble(longitude),
                        r.getDouble("latitude"), r.getDouble("longitude")))));
            }
            return row;
        }).collect(Collectors.toList());
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    /** Every store's calendar days, each with its store's id. */
    private static Stream<JSONObject> calendars(JSONArray stores) {
        return rows(stores, r -> true).stream().flatMap(r -> r.getJSONArray("calendar").stream()
                .map(c -> ((JSONObject) ((JSONObject) c).clone()).fluentPut("storeId", r.get("storeId"))));
    }
}
