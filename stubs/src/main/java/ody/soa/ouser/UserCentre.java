// Stand-in for the user centre with its CRM, BI user groups and follows: a replacement that answers from the store platform/users.json.
package ody.soa.ouser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.OutputDTO;

import java.util.Collections;
import java.util.List;

import ody.soa.PlatformReplacement;
import ody.soa.SoaSdkException;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.request.MemberLabelDetailRequest;
import ody.soa.crm.request.MemberUserAddRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.request.UserGetDetailRequest;
import ody.soa.obi.request.GroupManagementReadGetGroupMemberRequest;
import ody.soa.ouser.request.FollowServiceRequest;
import ody.soa.ouser.request.ShippingAddressGetAddressByUserIdAreaIdBatchRequest;
import ody.soa.ouser.request.ShippingAddressGetUserAddressByIdRequest;
import ody.soa.ouser.request.UserGetUserByConditionsRequest;
import ody.soa.ouser.request.UserGetUserInfoDetailRequest;
import ody.soa.ouser.request.UserGetUserOnlyByConditionsWithPageRequest;
import ody.soa.ouser.request.UserQueryUserInfoByPageRequest;
import ody.soa.ouser.request.UserStatusIsNewOrOldRequest;

/**
 * One store of users for the user centre (ody.soa.ouser: users, addresses, follows), the CRM (ody.soa.crm: member
 * type and level, member labels) and the BI's user groups (ody.soa.obi). Users are found by the request's company,
 * ids and mobiles; a member label bound to a user is added to the user's labels and read back.
 */
public class UserCentre extends PlatformReplacement {

    private final JSONObject store = store("users.json");
    private final JSONArray users = store.getJSONArray("users");
    private final JSONArray labels = store.getJSONArray("memberLabels");

    public UserCentre() {
        answer(UserGetUserByConditionsRequest.class, q -> page(rows(users, u -> is(q.getCompanyId(), u, "companyId") && is(q.getId(), u, "id")
                && in(q.getUserIdList(), u, "id") && is(q.getMobile(), u, "mobile")), q.getCurrentPage(), q.getItemsPerPage()).get("listObj"));
        answer(UserGetUserOnlyByConditionsWithPageRequest.class, q -> page(rows(users, u -> is(q.getCompanyId(), u, "companyId")
                && in(q.getUserIdList(), u, "id") && in(q.getMobileList(), u, "mobile")), q.getCurrentPage(), q.getItemsPerPage()));
        answer(UserQueryUserInfoByPageRequest.class, q -> page(rows(users, u -> in(q.getUserIds(), u, "id")), null, null));
        answer(UserGetUserInfoDetailRequest.class, q -> {
            List<JSONObject> found = rows(users, u -> is(q.getCompanyId(), u, "companyId") && is(q.getUserId(), u, "id") && is(q.getMobile(), u, "mobile"));
            // a user the store doesn't hold: user info without a user (callers read the user info unchecked)
            JSONObject info = found.isEmpty() ? new JSONObject().fluentPut("newMember", false) : ((JSONObject) found.get(0).clone()).fluentPut("userId", found.get(0).get("id"));
            return new JSONObject().fluentPut("userInfo", info);
        });
        answer(UserStatusIsNewOrOldRequest.class, q -> {
            JSONObject u = first(users, q.getUserId());
            return u == null ? null : new JSONObject().fluentPut("isNewStatus", u.get("newMember"));
        });
        answer(ShippingAddressGetAddressByUserIdAreaIdBatchRequest.class, q -> listOf(first(users, q.getUserId()), "addresses"));
        // an address the store doesn't hold: the platform's error answer
        answer(ShippingAddressGetUserAddressByIdRequest.class, q -> users.stream().map(u -> first(((JSONObject) u).getJSONArray("addresses"), q.getValue()))
                .filter(a -> a != null).findFirst().orElseThrow(() -> new SoaSdkException.SoaSdkResponseException(OutputDTO.ERROR_CODE, "no address " + q.getValue())));
        answer(FollowServiceRequest.class, q -> listOf(first(users, q.getValue()), "follows"));
        answer(UserGetDetailRequest.class, q -> first(users, q.getUserId()));
        answer(GroupManagementReadGetGroupMemberRequest.class, q -> {
            List<JSONObject> members = rows(users, u -> "must".equals(q.getConditionalRelation())
                    ? q.getGroupIdList().stream().allMatch(g -> inGroup(g, u)) : q.getGroupIdList().stream().anyMatch(g -> inGroup(g, u)));
            members.replaceAll(u -> new JSONObject().fluentPut("userId", u.get("id")));
            return new JSONObject().fluentPut("userProfileDTOList", page(members, q.getCurrentPage(), q.getItemPerPage()).get("listObj"));
        });
        answer(MemberUserGetDetailRequest.class, q -> rows(labels, l -> has(listOf(first(users, q.getUserId()), "labels"), l.get("id")) && is(q.getLabeType(), l, "labeType")));
        // the CRM's only: the promotion's InternalPurchaseMemberRead is sent the same request class
        answer(MemberLabelUserService.class, MemberLabelDetailRequest.class, q -> first(labels, q.getMemberIndentyId()));
        answer(MemberUserAddRequest.class, q -> {
            JSONObject u = first(users, q.getUserId());
            if (u != null && first(labels, q.getMemberLabelId()) != null && !has(u.getJSONArray("labels"), q.getMemberLabelId())) {
                u.getJSONArray("labels").add(q.getMemberLabelId());
            }
            return null;
        });
    }

    private boolean inGroup(Long groupId, JSONObject user) {
        JSONObject group = first(store.getJSONArray("groups"), groupId);
        return group != null && has(group.getJSONArray("memberIds"), user.get("id"));
    }

    /** The row with the id; none for no id. */
    private static JSONObject first(JSONArray array, Object id) {
        return id == null ? null : rows(array, r -> is(id, r, "id")).stream().findFirst().orElse(null);
    }

    /** The user's list under the key; none for no user. */
    private static List<Object> listOf(JSONObject user, String key) {
        return user == null ? Collections.emptyList() : user.getJSONArray(key);
    }

    /** True where the list holds the value (numbers compared by their digits). */
    private static boolean has(List<?> list, Object value) {
        return value != null && list.stream().anyMatch(v -> String.valueOf(v).equals(String.valueOf(value)));
    }
}
