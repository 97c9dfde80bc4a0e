/*
 * Inserts small area trees with fresh ids into the area and epidemic_area tables. It checks the
 * endpoints that list one level by parent and those that build the nested tree. Cities are
 * inserted out of id order, and the contains matchers expect them sorted by id. The provinces
 * endpoint is checked against a fixed pair of names.
 */
package com.calvatro.social.web.location;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Areas from the own area tables: one level through /location/getAreaListByParentCode, the three-level tree through /location/areaList, and the same of the epidemic areas. */
class LocationGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void areaRowsAreListedByParentAndAsATree() throws Exception {
        // The cast applies before the multiplication, so p is a multiple of 10 plus 1,000,000,000,
        // at most 1,999,999,990, and fits in an int. A remainder of 12,345,678, for example, gives
        // 1,123,456,780, and p+1 to p+3 stay inside that block of ten.
        int p = (int) (System.nanoTime() % 100_000_000L) * 10 + 1_000_000_000;
        // a province with two cities; the first city has a district
        area(p, 100000, 1);
        // p+2 is inserted before p+1, so the expected order p+1, p+2 cannot come from insertion
        // order.
        area(p + 2, p, 2);
        area(p + 1, p, 2);
        // The district hangs under p+1, the first city by id, which the tree check reads as
        // childNodes[0].
        area(p + 3, p + 1, 3);
        mockMvc.perform(post("/location/getAreaListByParentCode").param("topId", String.valueOf(p)))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data[*].divisionId", contains(p + 1, p + 2)))
                .andExpect(jsonPath("$.data[*].divisionName", contains("D" + (p + 1), "D" + (p + 2))));
        // The tree holds every province in the table, so a filter picks out this run's province.
        // Filter results are arrays, which is why single values are matched with contains.
        mockMvc.perform(post("/location/areaList"))
                .andExpect(jsonPath("$.data[?(@.divisionId == " + p + ")].childNodes[*].divisionId", contains(p + 1, p + 2)))
                .andExpect(jsonPath("$.data[?(@.divisionId == " + p + ")].childNodes[0].childNodes[*].divisionId", contains(p + 3)))
                .andExpect(jsonPath("$.data[?(@.divisionId == " + p + ")].divisionName", contains("D" + p)))
                .andExpect(jsonPath("$.data[?(@.divisionId == " + p + ")].childNodes[1].childNodes[*]", empty()));
        // the parent code is required
        mockMvc.perform(post("/location/getAreaListByParentCode")).andExpect(status().isBadRequest());
        // the provinces of the area settings
        mockMvc.perform(get("/location/provinces")).andExpect(jsonPath("$.data.all[*].provinceName", contains("Jiangsu", "Zhejiang")));
    }

    @Test
    void epidemicAreasAreListedByProvinceAndParentWithTheirNames() throws Exception {
        // a province (its 12-digit division id is the code padded with zeros) with two cities, the first with a district
        long code = 900_000_000L + System.nanoTime() % 100_000_000L;
        // code lies between 900,000,000 and 999,999,999, so p has 12 digits; 912,345,678, for
        // example, becomes 912,345,678,000.
        long p = code * 1000;
        epidemicArea(p, 100000, 1);
        epidemicArea(p + 2, p, 2);
        epidemicArea(p + 1, p, 2);
        epidemicArea(p + 3, p + 1, 3);
        // Only the province whose id is the code times 1000 comes back, with its cities and
        // district nested as childNodes.
        mockMvc.perform(post("/location/epidemicAreaList").param("provinceCode", String.valueOf(code)))
                .andExpect(jsonPath("$.data[*].divisionId", contains(p)))
                .andExpect(jsonPath("$.data[0].divisionName").value("E" + p))
                .andExpect(jsonPath("$.data[0].childNodes[*].divisionName", contains("E" + (p + 1), "E" + (p + 2))))
                .andExpect(jsonPath("$.data[0].childNodes[0].childNodes[*].divisionName", contains("E" + (p + 3))));
        mockMvc.perform(post("/location/getEpidemicAreaListByParentCode").param("topId", String.valueOf(p)))
                .andExpect(jsonPath("$.data[*].divisionName", contains("E" + (p + 1), "E" + (p + 2))));
        // a province code that the table does not hold: none
        mockMvc.perform(post("/location/epidemicAreaList").param("provinceCode", String.valueOf(code + 1)))
                .andExpect(jsonPath("$.data", empty()));
    }

    /**
     * Each name is D plus the id, so every assertion can derive the expected name from the id.
     */
    private void area(int id, int parent, int level) {
        jdbc.update("INSERT INTO area (division_id, top_id, division_name, division_level) VALUES (?, ?, ?, ?)", id, parent, "D" + id, level);
    }

    /**
     * Same as area but with E names and long ids, since 12-digit ids do not fit in an int.
     */
    private void epidemicArea(long id, long parent, int level) {
        jdbc.update("INSERT INTO epidemic_area (division_id, top_id, division_name, division_level) VALUES (?, ?, ?, ?)",
                id, parent, "E" + id, level);
    }
}
