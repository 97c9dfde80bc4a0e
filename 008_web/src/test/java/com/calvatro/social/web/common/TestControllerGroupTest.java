/*
 * Posts type values to /test/testError.do through MockMvc and checks each outcome: types 5 and 2
 * answer the data test, while 1, 3, 4 and a missing type throw out of MockMvc. The cause of each
 * throw is read to tell a BusinessException and its code from an IllegalArgumentException.
 */
package com.calvatro.social.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.web.util.NestedServletException;

/** The error-rendering probe /test/testError.do: each type ends in its own answer. */
class TestControllerGroupTest extends FrontTestBase {

    @Test
    void eachTypeGivesItsOwnAnswer() throws Exception {
        mockMvc.perform(post("/test/testError.do").param("type", "5")).andExpect(jsonPath("$.data").value("test"));
        mockMvc.perform(post("/test/testError.do").param("type", "2")).andExpect(jsonPath("$.data").value("test"));
        assertEquals("020151", ((BusinessException) failure("1")).getCode());
        assertEquals("020152", ((BusinessException) failure("3")).getCode());
        assertTrue(failure("4") instanceof IllegalArgumentException);
        // no type at all
        assertTrue(failure(null) instanceof IllegalArgumentException);
    }

    /**
     * MockMvc wraps the controller's exception in NestedServletException, so getCause yields the
     * controller's own exception; a null type sends the request with no type parameter at all.
     */
    private Throwable failure(String type) {
        return assertThrows(NestedServletException.class, () -> mockMvc.perform(
                type == null ? post("/test/testError.do") : post("/test/testError.do").param("type", type))).getCause();
    }
}
