/*
 * Drives the activity endpoints end to end for one run-specific company. Two activities are
 * created, listed and name-checked, and the second is applied for until its two places run out.
 * Its detail is then read, an application without an organisation is refused, and a bulk delete
 * removes it. Each step relies on rows written by the steps before it, so the order of calls
 * matters; the acting user comes from the ut cookie.
 */
package com.calvatro.social.web.live;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.web.FrontTestBase;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

/** Activities and applicants: made through /create, applied for through /apply, read through /list, /detail, /userlist. */
class ActivityGroupTest extends FrontTestBase {

    @Test
    void createdActivitiesAreListedAndAppliedFor() throws Exception {
        // nanoTime modulo one billion plus one million lies between 1,000,000 and 1,000,999,999
        // and differs between runs. Every list below is scoped to this id, so totals count only
        // this run's rows.
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7601");
        // Times are sent in this pattern. Registration closes one day from now, and the activity
        // runs from day two to day three.
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        long day = 86_400_000L, now = System.currentTimeMillis();
        String id = null;
        for (String name : new String[] {"Hike", "Swim"}) {
            String body = mockMvc.perform(post("/social/live/activity/create").cookie(ut).param("companyId", company)
                    .param("groupId", "3").param("activityName", name).param("startTime", f.format(new Date(now + 2 * day)))
                    .param("endTime", f.format(new Date(now + 3 * day))).param("regDeadline", f.format(new Date(now + day)))
                    .param("provinceCode", "1").param("location", "Park").param("contactPhone", "555")
                    .param("activityCoverUrl", "http://localhost/a.png").param("avgConsumption", "12.5")
                    .param("activityDetail", name + " day").param("maxApplicants", "2"))
                    .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString();
            // id is overwritten on each pass, so after the loop it holds the id of the last
            // activity, Swim.
            id = JSON.parseObject(body).getJSONObject("data").getString("id");
        }
        String swim = id;
        mockMvc.perform(get("/social/live/activity/list").cookie(ut).param("companyId", company).param("groupId", "3"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].activityName", containsInAnyOrder("Hike", "Swim")));
        // The check counts activities of that name in group 3 of this company; 1 means Swim is
        // already taken.
        mockMvc.perform(get("/social/live/activity/check").cookie(ut).param("companyId", company).param("groupId", "3")
                .param("activityName", "Swim")).andExpect(jsonPath("$.data").value(1));
        // two places: the first two applicants get them, the third is told the activity is full
        for (String user : new String[] {"7602", "7603", "7604"}) {
            // maxApplicants was 2, so users 7602 and 7603 get code 0 and 7604 gets code 1.
            mockMvc.perform(apply(id, company, user, "Org")).andExpect(jsonPath("$.code").value(user.equals("7604") ? "1" : "0"));
        }
        // The detail is read with the creator's cookie, and the creator never applied, hence
        // applyStatus 0. Two applicants fill both places, so isPersonFull is 1.
        mockMvc.perform(get("/social/live/activity/detail").cookie(ut).param("id", id).param("companyId", company))
                .andExpect(jsonPath("$.data.activityName").value("Swim"))
                .andExpect(jsonPath("$.data.hearts").value(0))
                .andExpect(jsonPath("$.data.applicantsCount").value(2))
                .andExpect(jsonPath("$.data.applyStatus").value(0))
                .andExpect(jsonPath("$.data.isPersonFull").value(1));
        // an applicant without an organisation is refused by the controller
        NestedServletException e = assertThrows(NestedServletException.class,
                () -> mockMvc.perform(apply(swim, company, "7605", null)));
        // MockMvc wraps the controller's exception in NestedServletException, so the cause is what
        // the controller threw.
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
        // the deleted activity ("Swim") is gone from the list
        mockMvc.perform(post("/social/live/activity/deletelist").cookie(ut).param("companyId", company).param("ids", swim));
        mockMvc.perform(get("/social/live/activity/list").cookie(ut).param("companyId", company).param("groupId", "3"))
                .andExpect(jsonPath("$.data.listObj[*].activityName", containsInAnyOrder("Hike")));
    }

    /**
     * Builds an apply request for the given user, deriving name, phone and email from the user id.
     * orgName is added only when org is non-null, which lets a caller send a request without an
     * organisation.
     */
    private MockHttpServletRequestBuilder apply(String id, String company, String user, String org) {
        MockHttpServletRequestBuilder b = post("/social/live/activity/apply").cookie(new Cookie("ut", user)).param("companyId", company)
                .param("activityId", id).param("name", "N" + user).param("phone", "1" + user).param("email", user + "@localhost")
                .param("title", "Dr");
        return org == null ? b : b.param("orgName", org);
    }
}
