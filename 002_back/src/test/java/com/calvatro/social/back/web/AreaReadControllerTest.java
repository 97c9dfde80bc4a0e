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
        String[][] areas = {{"991000", "Testland|100000|1"}, {"991001", "North|991000|2"}, {"991002", "South|991000|2"}};
        for (String[] a : areas) {
            System.setProperty("project.area." + a[0], a[1]);
        }
        try {
            mockMvc.perform(get("/read/area/list").param("areaCode", "991000"))
                    .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("North", "South")));
            // without a code the children of the default top code are listed
            mockMvc.perform(get("/read/area/list")).andExpect(jsonPath("$.data[?(@.code==991000)].name").value("Testland"));
            mockMvc.perform(get("/read/area/getAreaByCode").param("areaCode", "991002"))
                    .andExpect(jsonPath("$.data.name").value("South"))
                    .andExpect(jsonPath("$.data.parentCode").value(991000));
            // an unknown code finds no area
            mockMvc.perform(get("/read/area/getAreaByCode").param("areaCode", "999999")).andExpect(jsonPath("$.data").doesNotExist());
        } finally {
            for (String[] a : areas) {
                System.clearProperty("project.area." + a[0]);
            }
        }
    }
}
