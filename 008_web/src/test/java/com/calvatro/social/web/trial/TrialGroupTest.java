package com.calvatro.social.web.trial;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.model.remote.user.UserIdentityInfoOutputDTO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.web.FrontTestBase;
import com.calvatro.user.client.model.dto.UserInfo;
import java.util.Map;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** Trials and trial reports: applications counted per product, a user's reports listed, read and filled in. */
class TrialGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private UserInfoRemoteService userInfoRemoteService;
    @Autowired
    private TrialApplicedWriteManage trialApplicedWriteManage;

    @Test
    void applicationsAreCountedAndReportsFilledIn() throws Exception {
        long activityId = System.nanoTime() % 1_000_000_000_000L;
        long user = activityId % 1_000_000_000L + 1_000_000L;
        Cookie ut = new Cookie("ut", String.valueOf(user));
        jdbc.update("INSERT INTO trial_activity (company_id, activity_id, mp_id, merchant_product_id, status) VALUES (5, ?, 9, 9, 1)", activityId);
        Long trialId = jdbc.queryForObject("SELECT id FROM trial_activity WHERE activity_id = ?", Long.class, activityId);
        for (long u = user; u < user + 2; u++) {
            jdbc.update("INSERT INTO trial_appliced (company_id, trial_activity_id, user_id, status) VALUES (5, ?, ?, 1)", trialId, u);
        }
        String trial = "{\"activityId\":" + activityId + ",\"mpId\":9}";
        mockMvc.perform(get("/social/trialAppliced/getTrialApplicedCount").contentType(MediaType.APPLICATION_JSON).content(trial))
                .andExpect(jsonPath("$.data").value(2));
        mockMvc.perform(get("/social/trialAppliced/getTrialApplicedCount").contentType(MediaType.APPLICATION_JSON)
                .content("{\"activityId\":" + activityId + "}")).andExpect(jsonPath("$.code").value("-1"));
        // the user's own applications: the query is copied by cglib's BeanCopier
        mockMvc.perform(get("/social/trialAppliced/myAppliced").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"backFrontFlag\":0,\"status\":1,\"pageNo\":1,\"pageSize\":10}")).andExpect(jsonPath("$.code").value("0"));

        // two visible reports of the user and one marked sensitive
        for (int sensitive : new int[] {0, 0, 1}) {
            jdbc.update("INSERT INTO trial_report (company_id, user_id, trial_appliced_id, status, is_sensitive, mp_id, variables) "
                    + "VALUES (5, ?, 1, 0, ?, 9, '{}')", user, sensitive);
        }
        Long reportId = jdbc.queryForObject("SELECT MIN(id) FROM trial_report WHERE user_id = ?", Long.class, user);
        mockMvc.perform(post("/social/trialReport/trialReportList").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"isReportPageDetail\":1,\"pageNum\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // any status but 0 (draft) is stored as 1 (submitted)
        mockMvc.perform(post("/social/trialReport/updateTrialReport").cookie(ut).param("id", String.valueOf(reportId))
                .param("variables", "{\"taste\":\"sweet\"}").param("status", "7")).andExpect(jsonPath("$.code").value("0"));
        // another user's update of the report is refused
        mockMvc.perform(post("/social/trialReport/updateTrialReport").cookie(new Cookie("ut", String.valueOf(user + 1))).param("id", String.valueOf(reportId))
                .param("variables", "{\"taste\":\"sour\"}").param("status", "0")).andExpect(jsonPath("$.code").value("-1"));
        mockMvc.perform(post("/social/trialReport/trialReportInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + reportId + "}"))
                .andExpect(jsonPath("$.data.variables").value("{\"taste\":\"sweet\"}"))
                .andExpect(jsonPath("$.data.status").value(1))
                .andExpect(jsonPath("$.data.userId").value(user));
        mockMvc.perform(post("/social/trialReport/updateTrialReport").cookie(ut).param("id", String.valueOf(reportId))
                .param("status", "1")).andExpect(jsonPath("$.code").value("-1"));
    }

    /**
     * A user's application to a running trial waits for audit (status 0) in the user's own list, with its address of the
     * user centre (users.json); a second one is refused, and so is an address the user centre doesn't hold.
     */
    @Test
    void anApplicationWaitsForAuditInTheUsersOwnList() throws Exception {
        long activityId = System.nanoTime() % 1_000_000_000_000L;
        UserInfo user = new UserInfo();
        user.setUserId(activityId % 1_000_000_000L + 2_000_000L);
        Cookie ut = new Cookie("ut", String.valueOf(user.getUserId()));
        jdbc.update("INSERT INTO trial_activity (company_id, activity_id, mp_id, merchant_product_id, status, end_time) VALUES (?, ?, 1003, 1003, 1, NOW() + INTERVAL 1 DAY)",
                SystemContext.getCompanyId(), activityId);
        TrialApplicedVO unknownAddress = new TrialApplicedVO();
        unknownAddress.setActivityId(activityId);
        unknownAddress.setMpId(1003L);
        unknownAddress.setAddressId(99999L);
        BusinessException e = assertThrows(BusinessException.class,
                () -> trialApplicedWriteManage.saveTrialApplicedWithTx(SystemContext.getCompanyId(), user, unknownAddress));
        assertEquals("020069", ((BusinessException) e.getCause()).getCode());
        for (String code : new String[] {"0", "-1"}) {
            mockMvc.perform(post("/social/trialAppliced/saveTrilaAppliced").cookie(ut)
                    .param("activityId", String.valueOf(activityId)).param("mpId", "1003").param("addressId", "10021"))
                    .andExpect(jsonPath("$.code").value(code));
        }
        mockMvc.perform(get("/social/trialAppliced/myAppliced").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"backFrontFlag\":0,\"status\":0,\"pageNo\":1,\"pageSize\":10}")).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].addressId").value(10021)).andExpect(jsonPath("$.data.listObj[0].userId").value(user.getUserId()));
    }

    /** Reports of two users of the user centre (users.json) are listed and read with each writer's profile; "my info" is the signed-in user's. */
    @Test
    void reportsCarryTheirWritersProfiles() throws Exception {
        long applied = System.nanoTime() % 1_000_000_000_000L;
        for (long user : new long[] {1001, 1002}) {
            jdbc.update("INSERT INTO trial_report (company_id, user_id, trial_appliced_id, status, is_sensitive, mp_id, variables) VALUES (1, ?, ?, 1, 0, 1001, '{}')",
                    user, applied + user);
        }
        mockMvc.perform(post("/social/trialReport/trialReportList").contentType(MediaType.APPLICATION_JSON).content("{\"isReportPageDetail\":0,\"trialApplicedIds\":["
                        + (applied + 1001) + "," + (applied + 1002) + "],\"pageNum\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].socialUUserVo.nickname").value("Bob"))
                .andExpect(jsonPath("$.data.listObj[0].mobile").value("13800001002"))
                .andExpect(jsonPath("$.data.listObj[1].socialUUserVo.nickname").value("Alice"));
        Long reportId = jdbc.queryForObject("SELECT id FROM trial_report WHERE trial_appliced_id = ?", Long.class, applied + 1001);
        mockMvc.perform(post("/social/trialReport/trialReportInfo").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + reportId + "}"))
                .andExpect(jsonPath("$.data.socialUUserVo.username").value("alice"))
                .andExpect(jsonPath("$.data.socialUUserVo.headPicUrl").value("https://img.example.com/user/1001.png"));
        mockMvc.perform(get("/social/trialAppliced/getMyInfo").cookie(new Cookie("ut", "1003")))
                .andExpect(jsonPath("$.data.nickname").value("Carol")).andExpect(jsonPath("$.data.mobile").value("13800001003"));
        // a signed-in user the user centre doesn't hold has no info
        NestedServletException e = assertThrows(NestedServletException.class,
                () -> mockMvc.perform(get("/social/trialAppliced/getMyInfo").cookie(new Cookie("ut", "7802"))));
        assertEquals("020039", ((BusinessException) e.getCause()).getCode());
    }

    /** The rule check's user part (the trial's rules are the promotion platform's): new-member flag from the user centre, member type and level from the CRM. */
    @Test
    void theRuleCheckReadsTheUsersMembership() {
        UserIdentityInfoOutputDTO dave = userInfoRemoteService.getUserIdentity(1004L);
        assertTrue(dave.getUserInfo().isNewMember());
        assertEquals("1", dave.getMemberInfo().getMemberLevelCode());
        UserIdentityInfoOutputDTO alice = userInfoRemoteService.getUserIdentity(1001L);
        assertFalse(alice.getUserInfo().isNewMember());
        assertEquals(Integer.valueOf(1), alice.getMemberInfo().getMemberType());
        assertEquals("Gold", alice.getMemberInfo().getMemberLevelName());
        // a user neither holds: no user id and no member info
        UserIdentityInfoOutputDTO unknown = userInfoRemoteService.getUserIdentity(7801L);
        assertNull(unknown.getUserInfo().getUserId());
        assertNull(unknown.getMemberInfo());
    }

    /** A trial product's detail and the user's applications, a page at a time, show the product centre's name, price and picture; an unknown product or promotion is refused. */
    @Test
    void trialProductsAreShownFromTheProductCentre() throws Exception {
        mockMvc.perform(post("/social/trialActivity/trialMpInfo").contentType(MediaType.APPLICATION_JSON).content("{\"activityId\":501,\"mpId\":1001}"))
                .andExpect(jsonPath("$.data.mpName").value("绿茶 250g")).andExpect(jsonPath("$.data.price").value(39.9))
                .andExpect(jsonPath("$.data.categoryId").value(11)).andExpect(jsonPath("$.data.picUrl").value("/files/products/1001.jpg"));
        mockMvc.perform(post("/social/trialActivity/trialMpInfo").contentType(MediaType.APPLICATION_JSON).content("{\"activityId\":501,\"mpId\":999}"))
                .andExpect(jsonPath("$.message").value("020028"));
        // a promotion that the platform doesn't hold: its error answer is the code's own
        mockMvc.perform(post("/social/trialActivity/trialMpInfo").contentType(MediaType.APPLICATION_JSON).content("{\"activityId\":599,\"mpId\":1001}"))
                .andExpect(jsonPath("$.message").value("020067"));
        long activityId = System.nanoTime() % 1_000_000_000_000L, user = activityId % 1_000_000_000L + 3_000_000L;
        for (long mp : new long[] {1001, 1003}) {
            jdbc.update("INSERT INTO trial_activity (company_id, activity_id, mp_id, status) VALUES (?, ?, ?, 4)", SystemContext.getDefaultCompanyId(), activityId, mp);
            jdbc.update("INSERT INTO trial_appliced (company_id, trial_activity_id, user_id, status, channel_code) SELECT company_id, id, ?, 1, '110001'"
                    + " FROM trial_activity WHERE activity_id = ? AND mp_id = ?", user, activityId, mp);
        }
        mockMvc.perform(get("/social/trialAppliced/myAppliced").cookie(new Cookie("ut", String.valueOf(user))).contentType(MediaType.APPLICATION_JSON)
                .content("{\"backFrontFlag\":0,\"status\":1,\"pageNo\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.listObj[*].price", containsInAnyOrder(39.9, 25.5)))
                .andExpect(jsonPath("$.data.listObj[*].picUrl", containsInAnyOrder("/files/products/1001.jpg", "/files/products/1003.jpg")));
        // a page of one: one application of the two
        mockMvc.perform(get("/social/trialAppliced/myAppliced").cookie(new Cookie("ut", String.valueOf(user))).contentType(MediaType.APPLICATION_JSON)
                .content("{\"backFrontFlag\":0,\"status\":1,\"pageNo\":1,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.listObj.length()").value(1));
    }

    /** Applying for trial 501 in a company that holds no copy of it yet: the promotion platform's title, end and limit are stored with the product. */
    @Test
    void applyingCopiesThePromotionIntoTheTrial() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        jdbc.update("INSERT INTO trial_template (company_id, variables) VALUES (?, '[]')", company);
        // 501 for 1001: applied; a promotion that the platform doesn't hold, and a product outside 501: the code's own errors
        for (String[] apply : new String[][] {{"501", "1001", "0"}, {"599", "1001", "-1"}, {"501", "1002", "-1"}}) {
            mockMvc.perform(post("/social/trialAppliced/saveTrilaAppliced").cookie(new Cookie("ut", company)).header("companyId", company)
                    .param("activityId", apply[0]).param("mpId", apply[1]).param("addressId", "10011"))
                    .andExpect(jsonPath("$.code").value(apply[2]));
        }
        Map<String, Object> trial = jdbc.queryForMap("SELECT activity_title, total_limit, mp_name, "
                + "DATE_FORMAT(end_time, '%Y-%m-%d %H:%i') AS end_time FROM trial_activity WHERE company_id = ?", company);
        assertEquals("Free trial: spring tea", trial.get("activity_title"));
        assertEquals(20, ((Number) trial.get("total_limit")).intValue());
        assertEquals("绿茶 250g", trial.get("mp_name"));
        assertEquals("2030-12-31 23:59", trial.get("end_time"));
    }

    /** A trial product's detail marks the trial as applied for the user who applied, not for the next user who opens it. */
    @Test
    void theAppliedMarkIsTheViewersOwn() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 3_000_000_000L);
        jdbc.update("INSERT INTO trial_template (company_id, variables) VALUES (?, '[]')", company);
        mockMvc.perform(post("/social/trialAppliced/saveTrilaAppliced").cookie(new Cookie("ut", company)).header("companyId", company)
                .param("activityId", "501").param("mpId", "1001").param("addressId", "10011")).andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(post("/social/trialActivity/trialMpInfo").cookie(new Cookie("ut", company)).header("companyId", company)
                .contentType(MediaType.APPLICATION_JSON).content("{\"activityId\":501,\"mpId\":1001}")).andExpect(jsonPath("$.data.applicedFlag").value(1));
        mockMvc.perform(post("/social/trialActivity/trialMpInfo").cookie(new Cookie("ut", company + "1")).header("companyId", company)
                .contentType(MediaType.APPLICATION_JSON).content("{\"activityId\":501,\"mpId\":1001}")).andExpect(jsonPath("$.data.applicedFlag").doesNotExist());
    }

    /** The rule check of a trial that has no local row: its end and user rules come from the promotion platform (502: new members only). */
    @Test
    void aTrialsRuleIsCheckedAgainstThePromotionPlatform() throws Exception {
        String mpId = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        mockMvc.perform(get("/social/trialAppliced/queryUserAccordActivityRule").cookie(new Cookie("ut", "1001"))
                .param("activityId", "502").param("mpId", mpId))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.message").value("您不符合试用条件不能申请试用"));
        mockMvc.perform(get("/social/trialAppliced/queryUserAccordActivityRule").cookie(new Cookie("ut", "1004"))
                .param("activityId", "502").param("mpId", mpId)).andExpect(jsonPath("$.success").value(true));
        // a promotion that the platform doesn't hold, for its end and, where a trial copied it, for its rules: the code's own errors
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/social/trialAppliced/queryUserAccordActivityRule").cookie(new Cookie("ut", "1001")).param("activityId", "599").param("mpId", mpId)));
        assertEquals("020067", ((BusinessException) e.getCause()).getCode());
        jdbc.update("INSERT INTO trial_activity (company_id, activity_id, mp_id, status, end_time) VALUES (?, ?, ?, 4, NOW() + INTERVAL 1 DAY)",
                SystemContext.getDefaultCompanyId(), mpId, mpId);
        e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/social/trialAppliced/queryUserAccordActivityRule").cookie(new Cookie("ut", "1001")).param("activityId", mpId).param("mpId", mpId)));
        assertEquals("020040", ((BusinessException) e.getCause()).getCode());
    }
}
