/*
 * Exercises the product question endpoints under /social/consultAppAction/ through MockMvc, with
 * the user chosen by the ut cookie, and checks the rows they leave behind through JdbcTemplate.
 * Questions are either seeded directly by the question helper or posted through the insert
 * endpoints, then answered, listed and offered to answerers. The invitation test calls the mapper
 * and manage beans directly instead of HTTP and polls the database, since its invitation rows are
 * expected to appear only some time after batchInsertAnswerer returns. Product and user ids come
 * from System.nanoTime in a separate range per test, so rows left by earlier runs don't match.
 */
package com.calvatro.social.web.consult;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultItemsPOMapper;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultManage;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.HashSet;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/** Product questions: stored questions answered through /answerTheConsult.do, read through /getOwnerConsultAndQaList.do. */
class ConsultGroupTest extends FrontTestBase {

    private static final String BASE = "/social/consultAppAction/";

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ValidateConsultManage validateConsultManage;
    @Autowired
    private ConsultManage consultManage;
    @Autowired
    private MechantProdConsultItemsPOMapper itemsMapper;

    @Test
    void storedQuestionsAreAnsweredAndListedWithTheirAnswers() throws Exception {
        // The nanoTime remainder is below one billion, so mp lies between 3,000,000,000 and
        // 3,999,999,999: beyond the int range, fresh on each run and apart from the 4,000,000,000
        // range used by the invitation test.
        long mp = System.nanoTime() % 1_000_000_000L + 3_000_000_000L;
        // Two questions on the same product from different phones; q1 is inserted first and so
        // gets the smaller id.
        int q1 = question(mp, "13812345678"), q2 = question(mp, "13987654321");
        for (String text : new String[] {"A1", "A2"}) {
            // User 7702 answers q1 twice, and each answer is stored as an item whose parent is q1.
            mockMvc.perform(post(BASE + "answerTheConsult.do").cookie(new Cookie("ut", "7702")).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"consultItemId\":" + q1 + ",\"content\":\"" + text + "\"}")).andExpect(jsonPath("$.code").value("0"));
        }
        // Answers are numbered in the order they arrive, so A1 gets sort_value 1 and A2 gets 2
        // when read back by insertion id.
        assertEquals(Arrays.asList(1, 2), jdbc.queryForList(
                "SELECT sort_value FROM mechant_prod_consult_items WHERE parent_id = ? ORDER BY id", Integer.class, q1));
        // The listing is expected newest first (q2, then q1), with the phone masked to its first
        // three and last four digits and each question's answers nested in its own listObj; q2 has
        // none.
        mockMvc.perform(post(BASE + "getOwnerConsultAndQaList.do").cookie(new Cookie("ut", "7701")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantProductId\":" + mp + ",\"headerType\":1,\"qaType\":0,\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].id", contains(q2, q1)))
                .andExpect(jsonPath("$.data.listObj[0].userTelephone").value("139****4321"))
                .andExpect(jsonPath("$.data.listObj[0].content").value("Q13987654321" + mp))
                .andExpect(jsonPath("$.data.listObj[1].listObj[*].content", contains("A1", "A2")))
                .andExpect(jsonPath("$.data.listObj[0].listObj", empty()))
                .andExpect(jsonPath("$.data.listObj[1].listObj[*].parentId", contains(q1, q1)));
        // the question that 7702 is invited to and has not answered yet is listed with its text
        jdbc.update("INSERT INTO mechant_prod_consult_answer_user (merchant_product_consult_items_id, user_id, is_available) VALUES (?, 7702, 1)", q2);
        // The list reads the invitation row inserted just above for q2, so that insert has to come
        // first.
        mockMvc.perform(post(BASE + "getToAnswerlist.do").cookie(new Cookie("ut", "7702")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"headerType\":1}")).andExpect(jsonPath("$.data.listObj[0].content").value("Q13987654321" + mp));
        // a consultation without content is refused before anything is stored
        mockMvc.perform(post(BASE + "insertNewConsult.do").cookie(new Cookie("ut", "7701")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantProductId\":" + mp + ",\"content\":\" \"}"))
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("咨询内容不能为空"));
        // Still two headers for the product, the two seeded by the helper, so the blank
        // consultation stored none.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM mechant_prod_consult_header WHERE merchant_product_id = ?", Integer.class, mp));
    }

    /** A consultation and a question of a user carry their product's merchant, category and names from the product centre and are listed back; an unknown product is refused. */
    @Test
    void askedQuestionsCarryTheirProductAndAreListedBack() throws Exception {
        // The user id lies between 5,000,000,000 and 5,999,999,999, a fresh user on each run, so
        // the user_id filter below sees only this test's rows.
        Cookie ut = new Cookie("ut", String.valueOf(System.nanoTime() % 1_000_000_000L + 5_000_000_000L));
        mockMvc.perform(post(BASE + "insertNewConsult.do").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantProductId\":1001,\"content\":\"From this year?\"}")).andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(post(BASE + "insertNewQA.do").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantProductId\":1003,\"content\":\"Dishwasher safe?\"}")).andExpect(jsonPath("$.code").value("0"));
        // Product 999 is unknown to the product centre, so it is refused with -1 and leaves no
        // header; the query below expects exactly two rows.
        mockMvc.perform(post(BASE + "insertNewConsult.do").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantProductId\":999,\"content\":\"Anything?\"}")).andExpect(jsonPath("$.code").value("-1"));
        Long user = Long.valueOf(ut.getValue());
        // CONCAT_WS joins product id, merchant id, category id, category name and mp code with
        // spaces; the expected values are those the product centre holds for 1001 and 1003.
        assertEquals(Arrays.asList("1001 1 11 Tea P1001", "1003 2 12 Tea sets P1003"), jdbc.queryForList("SELECT CONCAT_WS(' ', merchant_product_id, merchant_id,"
                + " category_id, category_name, mp_code) FROM mechant_prod_consult_header WHERE user_id = ? ORDER BY id", String.class, user));
        // The consultation is listed with headerType 0 and the question with headerType 1,
        // matching the endpoint each was posted through.
        for (String[] asked : new String[][] {{"1001", "0", "From this year?"}, {"1003", "1", "Dishwasher safe?"}}) {
            mockMvc.perform(post(BASE + "getOwnerConsultAndQaList.do").cookie(ut).contentType(MediaType.APPLICATION_JSON).content("{\"merchantProductId\":"
                    + asked[0] + ",\"headerType\":" + asked[1] + ",\"qaType\":0,\"currentPage\":1,\"itemsPerPage\":10}"))
                    .andExpect(jsonPath("$.data.listObj[*].content", contains(asked[2])));
        }
    }

    /**
     * The answerers a new question invites (insertNewQA from the stored question on; the product centre stands empty):
     * the product's commenters, whom this program's own comment service names (the settings' qaConfig goodPraise),
     * invited to the question row that was just stored.
     */
    @Test
    void aNewQuestionIsOfferedToThoseWhoCommentedOnTheProduct() throws Exception {
        // This range starts at 4,000,000,000, so these product ids never meet those of the first
        // test.
        long mp = System.nanoTime() % 1_000_000_000L + 4_000_000_000L;
        // passed by a person (2) and by the system (0); the one still waiting for review (1) is not offered
        for (long[] user : new long[][] {{7711, 2}, {7712, 0}, {7713, 1}}) {
            // The comments are stored in the company that FrontTestBase put in the context, the
            // one the invitation rule reads under.
            jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, mp_id, user_id, check_flag, is_add, is_deleted, create_time)"
                    + " VALUES (?, ?, ?, ?, 0, 0, NOW())", SystemContext.getCompanyId(), mp, user[0], user[1]);
        }
        MerchantProdConsultVO question = new MerchantProdConsultVO();
        question.setMerchantProductId(mp);
        question.setHeaderType(1);
        question.setContent("Q" + mp);
        // After the insert the test reads the generated id back from the VO and copies it into
        // consultItemId, the row the invitations point to.
        itemsMapper.insertNewConsultPO(question);
        question.setConsultItemId(question.getId());
        HashSet<Long> invited = validateConsultManage.validateInviteRuleWithTx(question, null);
        assertEquals(new HashSet<>(Arrays.asList(7711L, 7712L)), invited);
        consultManage.batchInsertAnswerer(question, invited);
        // the invitations are written on the consultations' pool, in the asking request's company
        String sql = "SELECT COUNT(*) FROM mechant_prod_consult_answer_user a JOIN mechant_prod_consult_items i"
                + " ON i.id = a.merchant_product_consult_items_id WHERE i.content = ? AND a.company_id = " + SystemContext.getCompanyId();
        // Polls up to 50 times at 100 ms, about five seconds, until both invitation rows appear;
        // the assertion after the loop then fails with the actual count if they never do.
        for (int i = 0; i < 50 && jdbc.queryForObject(sql, Integer.class, "Q" + mp) < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, jdbc.queryForObject(sql, Integer.class, "Q" + mp));
    }

    /** A question of user 7701 on the product, as the asking page stores it. */
    private int question(long mp, String phone) {
        // The company is taken from the context FrontTestBase set, so the seeded rows belong to
        // the company the endpoints read.
        Long company = SystemContext.getCompanyId();
        // Content made of Q, the phone and the product id is unique per call, which lets the item
        // id be found by content below.
        String content = "Q" + phone + mp;
        jdbc.update("INSERT INTO mechant_prod_consult_header (company_id, merchant_product_id, header_type, user_id, is_available, create_time)"
                + " VALUES (?, ?, 1, 7701, 1, NOW())", company, mp);
        // MAX(id) picks the header just inserted, since both questions of a test share the
        // product.
        Long header = jdbc.queryForObject("SELECT MAX(id) FROM mechant_prod_consult_header WHERE merchant_product_id = ?", Long.class, mp);
        jdbc.update("INSERT INTO mechant_prod_consult_items (company_id, merchant_product_consult_header_id, content, user_id, user_telephone,"
                + " is_available, status, create_time) VALUES (?, ?, ?, 7701, ?, 1, 1, NOW())", company, header, content, phone);
        return jdbc.queryForObject("SELECT id FROM mechant_prod_consult_items WHERE content = ?", Integer.class, content);
    }
}
