/*
 * Creates apply activities directly through ApplyActivityService, then drives applying, listing,
 * reading and cancelling through MockMvc, with a cookie whose value is the user id. Refusals reach
 * the test as a NestedServletException thrown by MockMvc; the test unwraps the cause to a
 * BusinessException and compares its code. Each test sets the company in SystemContext before
 * calling the service, because requests leave that context cleared. User counts read back from the
 * service tie the HTTP calls to the stored activities.
 */
package com.calvatro.social.web.post;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.model.dto.ApplyActivityDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Date;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Apply activities: open ones (made by the back office) are applied for, listed per user and cancelled. */
class ApplyActivityGroupTest extends FrontTestBase {

    /**
     * Used both to create the activities and to read their stored user counts at the end.
     */
    @Autowired
    private ApplyActivityService applyActivityService;

    @Test
    void userAppliesListsAndCancels() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        // The id falls between 1,000,000 and 1,000,999,999, and user+1 serves as a second,
        // different user.
        long user = System.nanoTime() % 1_000_000_000L + 1_000_000L;
        Cookie ut = new Cookie("ut", String.valueOf(user));
        Long[] ids = new Long[2];
        // Both activities share one channel code, so filtering listUserPage by that channel
        // returns exactly these two.
        for (int i = 0; i < 2; i++) {
            ApplyActivityDTO vo = new ApplyActivityDTO();
            vo.setName("Run" + i + tag);
            vo.setChannelCodes("[\"ch" + tag + "\"]");
            // The apply window runs from one hour before now to one hour after (3_600_000 ms each
            // way), so canApply is already true.
            vo.setStartApplyTime(new Date(System.currentTimeMillis() - 3_600_000L));
            vo.setEndApplyTime(new Date(System.currentTimeMillis() + 3_600_000L));
            SystemContext.setCompanyId(SystemContext.getDefaultCompanyId()); // the last request cleared the context
            // addWithTx returns the new activity's id, which every later call uses.
            ids[i] = applyActivityService.addWithTx(vo);
            mockMvc.perform(get("/applyActivity/canApply").param("id", String.valueOf(ids[i])))
                    .andExpect(jsonPath("$.data").value(true));
            // Each application targets its own activity, with a mobile number ending in the loop
            // index.
            mockMvc.perform(post("/applyActivityUser/applyActivity").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"applyId\":" + ids[i] + ",\"userId\":" + user + ",\"applyUser\":\"Ann\",\"applyUserMobile\":\"1380000000" + i + "\"}"))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        // Both activities are listed for the channel, each with one applicant, so checking data[0]
        // for a userNum of 1 holds whichever comes first.
        mockMvc.perform(post("/applyActivity/listUserPage").cookie(ut).param("channelCode", "ch" + tag)
                .contentType(MediaType.APPLICATION_JSON).content("{\"filters\":{},\"page\":1,\"limit\":10}"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("Run0" + tag, "Run1" + tag)))
                .andExpect(jsonPath("$.data[0].userNum").value(1));
        String body = mockMvc.perform(get("/applyActivity/getById").cookie(ut).param("id", String.valueOf(ids[1])))
                .andExpect(jsonPath("$.data.name").value("Run1" + tag))
                .andExpect(jsonPath("$.data.applyStatusStr").value("报名未开始")) // the code list's name of a new activity's status
                .andReturn().getResponse().getContentAsString();
        // The activity read by a signed-in user carries that user's application id in userApplyId,
        // which the applyActivityUser calls need.
        String applyUserId = com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("userApplyId");
        mockMvc.perform(get("/applyActivityUser/getById").cookie(ut).param("id", applyUserId))
                .andExpect(jsonPath("$.data.applyUser").value("Ann")).andExpect(jsonPath("$.data.status").value(1));
        // applying twice for the same activity is refused
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/applyActivityUser/applyActivity").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"applyId\":" + ids[1] + ",\"userId\":" + user + ",\"applyUser\":\"Ann\",\"applyUserMobile\":\"1\"}")));
        // The cause must be a BusinessException carrying this code; any other cause fails the
        // cast.
        assertEquals("020612", ((BusinessException) e.getCause()).getCode());
        // another user's edit of this application is refused and leaves it as it was
        e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/applyActivityUser/applyActivity").cookie(new Cookie("ut", String.valueOf(user + 1))).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":" + applyUserId + ",\"applyId\":" + ids[1] + ",\"userId\":" + (user + 1) + ",\"applyUser\":\"Eve\",\"applyUserMobile\":\"1\"}")));
        // The body names the second user and the existing application id, and the request is still
        // refused with this code.
        assertEquals("020608", ((BusinessException) e.getCause()).getCode());
        // The application still shows Ann, so the refused edit wrote nothing.
        mockMvc.perform(get("/applyActivityUser/getById").cookie(ut).param("id", applyUserId))
                .andExpect(jsonPath("$.data.applyUser").value("Ann"));
        // Cancelling needs the application id and a reason.
        mockMvc.perform(post("/applyActivityUser/cancelApply").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + applyUserId + ",\"cancelReason\":\"busy\"}")).andExpect(jsonPath("$.code").value("0"));
        // Cancelling the second application brings that activity's count to 0, while the first
        // keeps its one applicant.
        assertEquals(0, applyActivityService.getById(ids[1]).getUserNum());
        assertEquals(1, applyActivityService.getById(ids[0]).getUserNum());
    }

    @Test
    void anApplicationIsTheSignedInUsersOwn() throws Exception {
        // Drawn like the user in the test above, so that each run has its own users and activity.
        long user = System.nanoTime() % 1_000_000_000L + 1_000_000L;
        Cookie ut = new Cookie("ut", String.valueOf(user));
        Cookie other = new Cookie("ut", String.valueOf(user + 1));
        ApplyActivityDTO vo = new ApplyActivityDTO();
        vo.setName("Walk" + user);
        vo.setChannelCodes("[\"ch" + user + "\"]");
        vo.setStartApplyTime(new Date(System.currentTimeMillis() - 3_600_000L));
        vo.setEndApplyTime(new Date(System.currentTimeMillis() + 3_600_000L));
        SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
        // The activity is named and channelled after the user, so it is new for each run.
        Long id = applyActivityService.addWithTx(vo);
        // the application is the signed-in user's, whatever user the body names
        mockMvc.perform(post("/applyActivityUser/applyActivity").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"applyId\":" + id + ",\"userId\":" + (user + 1) + ",\"applyUser\":\"Ann\",\"applyUserMobile\":\"13800000001\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        // The application is found through the signed-in user's view of the activity, even though
        // the body named user+1.
        String body = mockMvc.perform(get("/applyActivity/getById").cookie(ut).param("id", String.valueOf(id)))
                .andReturn().getResponse().getContentAsString();
        String applyUserId = com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("userApplyId");
        // another user can neither read nor cancel it
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/applyActivityUser/getById").cookie(other).param("id", applyUserId)));
        // Reading another user's application is refused with the same code as editing one.
        assertEquals("020608", ((BusinessException) e.getCause()).getCode());
        e = assertThrows(NestedServletException.class, () -> mockMvc.perform(post("/applyActivityUser/cancelApply").cookie(other)
                .contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + applyUserId + ",\"cancelReason\":\"busy\"}")));
        // Cancelling another user's application is refused with that code as well.
        assertEquals("020608", ((BusinessException) e.getCause()).getCode());
        // The stored userId is the cookie's user, not the user+1 named in the body, and status 1
        // shows the refused cancel changed nothing.
        mockMvc.perform(get("/applyActivityUser/getById").cookie(ut).param("id", applyUserId))
                .andExpect(jsonPath("$.data.userId").value(user)).andExpect(jsonPath("$.data.status").value(1));
    }
}
