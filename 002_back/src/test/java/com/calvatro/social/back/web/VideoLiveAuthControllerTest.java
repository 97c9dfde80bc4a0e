package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

/** Video live authorisation of users: a batch change of the auth type, counted per unique user. */
class VideoLiveAuthControllerTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void authTypesChangeOncePerUser() throws Exception {
        long a = System.nanoTime() % 1_000_000_000_000L, b = a + 1, other = a + 2;
        for (long user : new long[] {a, b, other}) {
            jdbc.update("insert into sns_video_auth (user_id, auth_type, user_name) values (?, 2, ?)", user, "u" + user);
        }
        // a listed twice: counted once as invalid; both are forbidden (0), the unlisted user keeps 2
        mockMvc.perform(post("/videoAuth/update").cookie(ut(7613))
                        .param("userList", a + "," + b + "," + a).param("authType", "0"))
                .andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.invalidCount").value(1))
                .andExpect(jsonPath("$.data.successCount").value(2));
        assertEquals(Arrays.asList(0, 0, 2), jdbc.queryForList(
                "select auth_type from sns_video_auth where user_id in (?, ?, ?) order by user_id", Integer.class, a, b, other));
        assertEquals("7613", jdbc.queryForObject("select auth_opt_user_name from sns_video_auth where user_id = ?", String.class, b));
        // an auth type the enum does not know is refused by the controller's own check, nothing changes
        assertThrows(Exception.class, () -> mockMvc.perform(post("/videoAuth/update").cookie(ut(7613))
                .param("userList", String.valueOf(other)).param("authType", "7")));
        assertEquals(2, jdbc.queryForObject("select auth_type from sns_video_auth where user_id = ?", Integer.class, other));
        // users given by id only are looked up first; the user centre holds none of them
        mockMvc.perform(post("/videoAuth/insert").cookie(ut(7613)).param("userList", a + "," + b))
                .andExpect(jsonPath("$.data.totalCount").value(2))
                .andExpect(jsonPath("$.data.invalidCount").value(2));
    }

    /** Users given by id or by mobile (an Excel column under the header) are authorised with their user centre data (users.json); unknown ones are invalid. */
    @Test
    void usersOfTheUserCentreAreAuthorisedByIdAndByMobile() throws Exception {
        long operator = System.nanoTime() % 1_000_000_000L + 5_000_000_000L;
        mockMvc.perform(post("/videoAuth/insert").cookie(ut(operator)).param("userList", "1001,1002,7925"))
                .andExpect(jsonPath("$.data.invalidCount").value(1))
                .andExpect(jsonPath("$.data.successCount").value(2));
        HSSFWorkbook book = new HSSFWorkbook();
        HSSFSheet sheet = book.createSheet();
        String[] column = {"手机号", "13800001003", "13800001004", "13800009999"};
        for (int i = 0; i < column.length; i++) {
            sheet.createRow(i).createCell(0).setCellValue(column[i]);
        }
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        book.write(xls);
        mockMvc.perform(multipart("/videoAuth/import").file(new MockMultipartFile("file", "mobiles.xls", null, xls.toByteArray())).cookie(ut(operator)))
                .andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.invalidCount").value(1));
        assertEquals(Arrays.asList("1001 alice 13800001001", "1002 bob 13800001002", "1003 carol 13800001003", "1004 dave 13800001004"), jdbc.queryForList(
                "select concat(user_id, ' ', user_name, ' ', user_mobile) from sns_video_auth where auth_opt_user_name = ? order by user_id", String.class, String.valueOf(operator)));
    }

    /** A user authorised again is updated in place: one row per user, carrying the last operator. */
    @Test
    void authorisingAUserAgainUpdatesHisRow() throws Exception {
        long first = System.nanoTime() % 1_000_000_000L + 6_000_000_000L, second = first + 1;
        for (long operator : new long[] {first, second}) {
            mockMvc.perform(post("/videoAuth/insert").cookie(ut(operator)).param("userList", "1002"))
                    .andExpect(jsonPath("$.data.successCount").value(1));
        }
        assertEquals(Arrays.asList(String.valueOf(second)), jdbc.queryForList(
                "select auth_opt_user_name from sns_video_auth where user_id = 1002 and auth_opt_user_name in (?, ?)", String.class,
                String.valueOf(first), String.valueOf(second)));
    }
}
