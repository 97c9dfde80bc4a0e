/*
 * Tests consultation types and consultations in the back office, each test using a company number
 * derived from nanoTime. Type tests add, list and delete types per header type. Consultation tests
 * seed header and item rows by SQL, then call the answer, audit and list endpoints and read the
 * outcome back by SQL. send and list post JSON with operator 7605's cookie and the company header,
 * and the merchant-filtered list uses user 1001 instead. The channel test calls the channel remote
 * service directly.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;
import com.calvatro.social.business.remote.ChannelRemoteService;
import com.calvatro.social.model.remote.user.ChannelInDTO;
import com.calvatro.social.model.remote.user.ChannelOutDTO;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/** Consultation types and consultations of the back office, in a fresh company. */
class ConsultControllerTest extends BackTestBase {

    /**
     * A value from 3,000,000 to 1,002,999,999, kept as a string because it goes into the JSON
     * bodies and the header.
     */
    private final String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 3_000_000L);

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ChannelRemoteService channelRemoteService;

    @Test
    void consultTypesAreKeptPerHeaderType() throws Exception {
        // Two types with header type 1 and one with header type 0, so the lists below count 2 and
        // 1.
        for (int i = 0; i < 2; i++) {
            send("/consultType/insertNewConsultType", "{\"headerType\":1,\"companyId\":" + company + "}")
                    .andExpect(jsonPath("$.code").value("0"));
        }
        send("/consultType/insertNewConsultType", "{\"headerType\":0,\"companyId\":" + company + "}");

        list(1).andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].companyId").value(Long.parseLong(company)));
        // Deletion is by header type within the company, so both type-1 entries go and the type-0
        // entry stays.
        send("/consultType/deleteConsultType", "{\"headerType\":1,\"companyId\":" + company + "}")
                .andExpect(jsonPath("$.code").value("0"));
        list(1).andExpect(jsonPath("$.data.total").value(0));
        list(0).andExpect(jsonPath("$.data.total").value(1));
        // a list request without paging is answered with the controller's error
        send("/consultType/getConsultTypeList", "{\"headerType\":0}").andExpect(jsonPath("$.code").value("-1"));
    }

    @Test
    void consultationsNeedAKnownProductAndAnItemToAudit() throws Exception {
        // the product platform knows no product, so the consultation is refused and none is listed
        send("/consult/insertNewConsult", "{\"merchantProductId\":1,\"content\":\"Is it big?\"}")
                .andExpect(jsonPath("$.code").value("-1"));
        // With nothing stored for the company, the list succeeds with total 0.
        send("/consult/getConsultList", "{\"headerType\":0,\"currentPage\":1,\"itemsPerPage\":10}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(0));
        // No consultItemId is given, so the audit is refused with code "-1".
        send("/consult/auditStatus", "{\"status\":0}").andExpect(jsonPath("$.code").value("-1"));
    }

    @Test
    void storedConsultationsAreAnsweredAfterTheContentRules() throws Exception {
        jdbc.update("INSERT INTO mechant_prod_consult_items (company_id, content, user_id, is_available, status) VALUES (?, 'Big?', 7701, 1, 1)", company);
        // MAX(id) picks the item just inserted, the only item of this company.
        Long item = jdbc.queryForObject("SELECT MAX(id) FROM mechant_prod_consult_items WHERE company_id = ?", Long.class, company);
        send("/consult/answerTheConsult", "{\"consultItemId\":" + item + ",\"content\":\"Yes\"}").andExpect(jsonPath("$.code").value("0"));
        // The answer is stored as a new item whose parent_id is the question's id.
        assertEquals("Yes", jdbc.queryForObject("SELECT content FROM mechant_prod_consult_items WHERE parent_id = ?", String.class, item));
    }

    /** A question passed by audit is shown; the answerers it invites (qaConfig replyConfig) come from the front's comment service. */
    @Test
    void anAuditedQuestionIsShown() throws Exception {
        // A header whose status is 2 and is_available is 0. Its product id reuses the company
        // number.
        jdbc.update("insert into mechant_prod_consult_header (company_id, merchant_product_id, header_type, status, is_available) values (?, ?, 1, 2, 0)", company, company);
        // The insert-select copies the header's company and id into one item, so the item belongs
        // to that header.
        jdbc.update("insert into mechant_prod_consult_items (company_id, merchant_product_consult_header_id, content, status, is_available)"
                + " select company_id, id, 'Is it big?', 2, 0 from mechant_prod_consult_header where company_id = ?", company);
        Long item = jdbc.queryForObject("SELECT id FROM mechant_prod_consult_items WHERE company_id = ?", Long.class, company);
        send("/consult/auditStatus", "{\"consultItemId\":" + item + "}").andExpect(jsonPath("$.code").value("0"));
        // The audit sets the item's is_available to 1.
        assertEquals(1, jdbc.queryForObject("SELECT is_available FROM mechant_prod_consult_items WHERE id = ?", Integer.class, item));
    }

    @Test
    void consultationsAreListedForTheMerchantsOfTheUser() throws Exception {
        // Merchants 1 and 3 each get one header and one item. Only merchant 1 is among user 1001's
        // merchants, so the list holds a single entry.
        for (long merchant : new long[] {1, 3}) {
            jdbc.update("insert into mechant_prod_consult_header (company_id, merchant_id, header_type) values (?, ?, 0)", company, merchant);
            jdbc.update("insert into mechant_prod_consult_items (company_id, merchant_product_consult_header_id, content, create_time)"
                    + " select company_id, id, 'Is it big?', now() from mechant_prod_consult_header where company_id = ? and merchant_id = ?", company, merchant);
        }
        // user 1001 manages merchants 1 and 2 (application.properties, social.auth-merchants.1001)
        mockMvc.perform(post("/consult/getConsultList").cookie(ut(1001)).header("companyId", company).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"headerType\":0,\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].merchantId").value(1));
    }

    /** The channel names of the consultation export (read through its service: the export's answer breaks off after the workbook). */
    @Test
    void consultationChannelsAreNamedByTheMerchantPlatform() {
        // An empty query object returns the channel map keyed by channel code.
        Map<String, ChannelOutDTO> channels = channelRemoteService.queryChannel(new ChannelInDTO());
        assertEquals("Shop app", channels.get("110001").getChannelName());
        assertFalse(channels.containsKey("110099"));
    }

    /**
     * Lists types of one header type, first page of ten.
     */
    private ResultActions list(int headerType) throws Exception {
        return send("/consultType/getConsultTypeList", "{\"headerType\":" + headerType + ",\"currentPage\":1,\"itemsPerPage\":10}");
    }

    /**
     * Posts with operator 7605's cookie and the company header, and returns the actions so each
     * caller can set its own expectations.
     */
    private ResultActions send(String url, String body) throws Exception {
        return mockMvc.perform(post(url).cookie(ut(7605)).header("companyId", company)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
