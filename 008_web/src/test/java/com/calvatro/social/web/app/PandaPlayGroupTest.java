package com.calvatro.social.web.app;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;

/** Panda-play ad channel: clicks record a device (idfa), activation marks it, the check tells a repeat registration. */
class PandaPlayGroupTest extends FrontTestBase {

    @Test
    void clickedDevicesAreActivatedOnce() throws Exception {
        String a = "IDFA-A-" + System.nanoTime();
        String b = "IDFA-B-" + System.nanoTime();
        mockMvc.perform(post("/social/write/pandaPlay/click").param("idfa", a)).andExpect(jsonPath("$.status").value(1));
        mockMvc.perform(post("/social/write/pandaPlay/click").param("idfa", b)).andExpect(jsonPath("$.status").value(1));
        // clicked, not yet activated: no repeat, and submit finds no active record
        mockMvc.perform(get("/social/read/pandaPlay/check").param("idfa", a)).andExpect(jsonPath("$.status").value(0));
        mockMvc.perform(post("/social/write/pandaPlay/submit").param("idfa", a)).andExpect(jsonPath("$.status").value(0));
        mockMvc.perform(post("/social/write/pandaPlay/activateApp").param("idfa", a))
                .andExpect(jsonPath("$.data.operatorCode").value(0));
        mockMvc.perform(get("/social/read/pandaPlay/check").param("idfa", a)).andExpect(jsonPath("$.status").value(1));
        mockMvc.perform(post("/social/write/pandaPlay/submit").param("idfa", a)).andExpect(jsonPath("$.status").value(1));
        mockMvc.perform(get("/social/read/pandaPlay/check").param("idfa", b)).andExpect(jsonPath("$.status").value(0));
        // a submit without the device id is refused
        mockMvc.perform(post("/social/write/pandaPlay/submit")).andExpect(jsonPath("$.status").value(0));
    }

    /** An activation that the database can't store (a device id longer than its column) is not answered as done. */
    @Test
    void aFailedActivationIsNotReportedAsDone() throws Exception {
        String idfa = "IDFA-L-" + System.nanoTime() + "0".repeat(300);
        mockMvc.perform(post("/social/write/pandaPlay/activateApp").param("idfa", idfa))
                .andExpect(jsonPath("$.data.operatorCode").value(-99));
    }
}
