/*
 * Reads the area tree through the area endpoints. It checks the children of a given code, the
 * children of the default top code when none is given, one area looked up by code with its parent,
 * and an empty result for a code that does not exist.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;

/** Areas, from the area settings. */
class AreaReadControllerTest extends BackTestBase {

    @Test
    void areasAreListedUnderTheirParent() throws Exception {
        // Code 320000 is the parent of both listed cities. containsInAnyOrder ignores the order
        // the list comes back in.
        mockMvc.perform(get("/read/area/list").param("areaCode", "320000"))
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("Nanjing", "Suzhou")));
        // without a code the children of the default top code are listed
        mockMvc.perform(get("/read/area/list")).andExpect(jsonPath("$.data[*].name", containsInAnyOrder("Jiangsu", "Zhejiang")));
        // parentCode comes back as a number, so it is compared with 320000 rather than the string.
        mockMvc.perform(get("/read/area/getAreaByCode").param("areaCode", "320500"))
                .andExpect(jsonPath("$.data.name").value("Suzhou"))
                .andExpect(jsonPath("$.data.parentCode").value(320000));
        // an unknown code finds no area
        mockMvc.perform(get("/read/area/getAreaByCode").param("areaCode", "999999")).andExpect(jsonPath("$.data").doesNotExist());
    }
}
