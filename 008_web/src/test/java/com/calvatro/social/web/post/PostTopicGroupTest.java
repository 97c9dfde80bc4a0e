/*
 * Creates three topics through PostTopicService, opens two of them and gives them pin flags 0 and
 * 1. It then lists through /postTopic/listPage with the client asking for isAvailable 0, sorted by
 * id ascending. The answer must hold only the two open topics, with Ink before Tea and no isTop
 * field.
 */
package com.calvatro.social.web.post;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.business.service.PostTopicService;
import com.calvatro.social.model.dto.PostTopicDTO;
import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/** Topics: the front page lists only open topics, pinned first, whatever the client asks for. */
class PostTopicGroupTest extends FrontTestBase {

    @Autowired
    private PostTopicService topicService;

    @Test
    void onlyOpenTopicsAreListedPinnedFirst() throws Exception {
        // The tag keeps the name filter to this run's three topics.
        String tag = String.valueOf(System.nanoTime());
        String[] names = {"Tea" + tag, "Ink" + tag, "Fog" + tag};
        for (int i = 0; i < names.length; i++) {
            PostTopicDTO dto = new PostTopicDTO();
            dto.setTopicName(names[i]);
            // The returned id is set on the same DTO, so the status and pin changes apply to this
            // topic.
            Long id = topicService.addTopicInfoWithTx(dto);
            if (i < 2) { // Fog stays closed, as new topics start
                dto.setId(id);
                dto.setIsAvailable(1);
                topicService.changeStatusWithTx(dto);
                // isTop = i gives Tea 0 and Ink 1. Ink was created later, so its id is larger and
                // sorting by id would put Tea first. Ink leading the list therefore shows that
                // pinning wins over the client's sort.
                dto.setIsTop(i);
                topicService.changeTopicTopWithTx(dto);
            }
        }
        // the client's isAvailable=0 filter is overridden with "open"
        mockMvc.perform(post("/postTopic/listPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"filters\":{\"topicName\":[\"" + String.join("\",\"", names) + "\"],\"isAvailable\":0},"
                        + "\"sorts\":[{\"field\":\"id\",\"asc\":true}],\"page\":1,\"limit\":10}"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[0].topicName").value("Ink" + tag))
                .andExpect(jsonPath("$.data[1].topicName").value("Tea" + tag))
                .andExpect(jsonPath("$.data[0].isTop").doesNotExist());
    }
}
