/*
 * Covers the applicant side of an activity. It creates an activity whose application window is
 * open now, enrols two applicants, finds one by mobile number in the paged applicant list, cancels
 * that applicant with a reason, and checks the activity's counts. The activity id from the add
 * answer links every later call, and the applicant id is read out of the list page before the
 * cancel uses it.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class ApplyActivityUserActionTest extends BackTestBase {

    @Test
    void applicantsAreListedByMobileAndCancelled() throws Exception {
        // The window runs from one hour before now to one hour after, so the applications below
        // fall inside it.
        long now = System.currentTimeMillis();
        String answer = mockMvc.perform(post("/applyActivity/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"apply" + now + "\",\"type\":1,\"limitNum\":5,\"startApplyTime\":" + (now - 3_600_000L)
                                + ",\"endApplyTime\":" + (now + 3_600_000L) + "}"))
                .andReturn().getResponse().getContentAsString();
        long activity = JSON.parseObject(answer).getLongValue("data");
        // Two applicants with user ids now and now+1 and mobiles 13900000000 and 13900000001. The
        // filter below matches only the second.
        for (int i = 0; i < 2; i++) {
            send("/applyActivityUser/applyActivity", "{\"applyId\":" + activity + ",\"userId\":" + (now + i)
                    + ",\"applyUser\":\"user" + i + "\",\"applyUserMobile\":\"1390000000" + i + "\"}");
        }

        // the mobile filter goes through the same encryption as the stored value
        String page = mockMvc.perform(post("/applyActivityUser/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"applyId\":" + activity + ",\"applyUserMobile\":\"13900000001\"},\"page\":1,\"limit\":10}"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].applyUser").value("user1"))
                .andReturn().getResponse().getContentAsString();
        // Takes the id of the single listed applicant, "user1", for the cancel and the read that
        // follow.
        long applicant = JSON.parseObject(page).getJSONArray("data").getJSONObject(0).getLongValue("id");
        send("/applyActivityUser/cancelApply", "{\"id\":" + applicant + ",\"cancelReason\":\"busy\"}");
        mockMvc.perform(get("/applyActivityUser/getById").param("id", String.valueOf(applicant)))
                .andExpect(jsonPath("$.data.cancelReason").value("busy"));
        mockMvc.perform(get("/applyActivity/getById").param("id", String.valueOf(activity)))
                // a back-office cancel takes the applicant off the passed count only
                .andExpect(jsonPath("$.data.userNum").value(2))
                .andExpect(jsonPath("$.data.passUserNum").value(1));
        // a cancel without its reason is refused by the controller's own check
        assertThrows(Exception.class, () -> mockMvc.perform(post("/applyActivityUser/cancelApply")
                .contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + applicant + "}")));
    }

    /**
     * Posts a JSON body and requires code "0", so any refused step fails the test at once.
     */
    private void send(String url, String body) throws Exception {
        mockMvc.perform(post(url)
                .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(jsonPath("$.code").value("0"));
    }
}
