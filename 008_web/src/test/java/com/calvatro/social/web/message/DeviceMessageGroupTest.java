/*
 * Checks device alias binding, unbinding and the message list page through MockMvc, with users
 * told apart by the value of the ut cookie. The alias helper binds a device number and returns the
 * alias from data; the test compares aliases across devices and across repeated binds before
 * trying to unbind as two different users.
 */
package com.calvatro.social.web.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;

/** Device registration and the message list: /social/vl/device and /social/vl/message. */
class DeviceMessageGroupTest extends FrontTestBase {

    @Test
    void eachDeviceKeepsOneAliasAndTheMessageListPagesAsAsked() throws Exception {
        Cookie ut = new Cookie("ut", "8301");
        // nanoTime makes the device numbers new on each run, so the first bind starts with no
        // earlier alias.
        String tag = String.valueOf(System.nanoTime());
        String first = alias(ut, "phone-" + tag);
        String second = alias(ut, "tablet-" + tag);
        assertNotEquals(first, second);
        // Binding the same device a second time returns the alias it already has, not a new one.
        assertEquals(first, alias(ut, "phone-" + tag));
        // another user's unbind of the device is refused; its own user's is done
        mockMvc.perform(post("/social/vl/device/unbundleAlias").cookie(new Cookie("ut", "8302")).param("deviceNo", "phone-" + tag))
                .andExpect(jsonPath("$.code").value("1"));
        // The owner's unbind succeeds with code 0, after the other user's attempt got code 1.
        mockMvc.perform(post("/social/vl/device/unbundleAlias").cookie(ut).param("deviceNo", "phone-" + tag))
                .andExpect(jsonPath("$.code").value("0"));
        // a device without its number is refused with a business error
        mockMvc.perform(get("/social/vl/device/bundleAlias").cookie(ut))
                .andExpect(jsonPath("$.code").value("1"));
        // This user has no messages, yet the page still echoes pageNo 2 and pageSize 7 as asked,
        // with a total of 0.
        mockMvc.perform(get("/social/vl/message/getMsgList").cookie(ut).param("pageNo", "2").param("pageSize", "7")
                .param("isUpdate", "false").param("messageType", "1"))
                .andExpect(jsonPath("$.data.pageNo").value(2))
                .andExpect(jsonPath("$.data.pageSize").value(7))
                .andExpect(jsonPath("$.data.totalCount").value(0));
    }

    private String alias(Cookie ut, String deviceNo) throws Exception {
        String body = mockMvc.perform(get("/social/vl/device/bundleAlias").cookie(ut).param("deviceNo", deviceNo).param("appType", "1"))
                .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString();
        // When code is 0, data holds the alias as a plain string.
        return JSON.parseObject(body).getString("data");
    }
}
