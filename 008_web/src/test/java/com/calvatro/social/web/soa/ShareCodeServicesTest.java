/*
 * Exercises the share code write and read services, plus one front endpoint that mints codes. The
 * first test sets the company in SystemContext, asks codes for two users, checks that each code is
 * 32 characters long, unique and stable on repeat, and reads a user back by code. It then checks
 * the error answers for a code asked under another company, an unknown code and a missing company.
 * defaultCompany clears the context company after each test. The second test mints a code by
 * posting to /weixin/getQrImgBase64, finds it in the share_code table by its business value and
 * reads its user back.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import ody.soa.social.ShareCodeReadService;
import ody.soa.social.ShareCodeWriteService;
import ody.soa.social.response.ShareCodeQueryUserByShareCodeResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class ShareCodeServicesTest extends FrontTestBase {

    private static final long COMPANY = 30L;

    @Autowired
    private ShareCodeWriteService shareCodeWriteService;
    @Autowired
    private ShareCodeReadService shareCodeReadService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void eachUserGetsOneShareCodeThatLeadsBackToTheUser() {
        // The nano clock modulo 10^12 gives a user id below one trillion that differs between
        // runs; bob is the next id.
        long alice = System.nanoTime() % 1_000_000_000_000L;
        long bob = alice + 1;
        // the calls run in the company they name, as the SOA host runs them (SystemContext): the rows are written in it
        SystemContext.setCompanyId(COMPANY);

        String aliceCode = shareCodeWriteService.getShareCodeByUserId(in(alice, COMPANY)).getData().getShareCode();
        String bobCode = shareCodeWriteService.getShareCodeByUserId(in(bob, COMPANY)).getData().getShareCode();
        assertEquals(32, aliceCode.length());
        // Different users get different codes.
        assertNotEquals(aliceCode, bobCode);
        // asking again gives the same code
        assertEquals(aliceCode, shareCodeWriteService.getShareCodeByUserId(in(alice, COMPANY)).getData().getShareCode());

        // The lookup by code returns the code's user id and the code itself.
        ShareCodeQueryUserByShareCodeResponse back = shareCodeReadService.queryUserByShareCode(in(bobCode, COMPANY)).getData();
        assertEquals(bob, back.getUserId());
        assertEquals(bobCode, back.getShareCode());

        // a code of another company or an unknown code: error answers
        assertFalse(shareCodeReadService.queryUserByShareCode(in(aliceCode, COMPANY + 1)).isServiceSucceed());
        // An unknown code gives an error answer rather than an exception.
        assertFalse(shareCodeReadService.queryDistributorByShareCode(in("no-such-code", COMPANY)).isServiceSucceed());
        // no company: error answer of the write service
        OutputDTO<?> missing = shareCodeWriteService.getShareCodeByUserId(in(alice, null));
        assertFalse(missing.isServiceSucceed());
    }

    @AfterEach
    void defaultCompany() {
        // The first test sets company 30 in SystemContext, and this reset keeps later tests from
        // running in it.
        SystemContext.setCompanyId(null);
    }

    /** A code that the front mints for a QR image (/weixin/getQrImgBase64) is found again: a new code is available. */
    @Test
    void aCodeMintedForAQrImageLeadsBackToItsUser() throws Exception {
        long user = System.nanoTime() % 1_000_000_000_000L;
        // The value is the JSON text {"mpId":user}; it is sent as a JSON string, so the stored
        // biz_value equals this text and the query below can match it.
        String value = "{\"mpId\":" + user + "}";
        mockMvc.perform(post("/weixin/getQrImgBase64").contentType(MediaType.APPLICATION_JSON)
                .content("{\"bizType\":19,\"userId\":" + user + ",\"bizValue\":" + JSON.toJSONString(value) + "}")).andExpect(jsonPath("$.code").value("0"));
        String code = jdbc.queryForObject("SELECT share_code FROM share_code WHERE biz_value = ?", String.class, value);
        // The code minted through the front is read back under company 1.
        ShareCodeQueryUserByShareCodeResponse back = shareCodeReadService.queryUserByShareCode(in(code, 1L)).getData();
        assertEquals(user, back.getUserId());
        // The business type 19 sent to the front is stored with the code and returned by the
        // lookup.
        assertEquals(19, back.getBizType());
    }

    private static <T> InputDTO<T> in(T data, Long companyId) {
        InputDTO<T> in = new InputDTO<>(data);
        in.setCompanyId(companyId);
        return in;
    }
}
