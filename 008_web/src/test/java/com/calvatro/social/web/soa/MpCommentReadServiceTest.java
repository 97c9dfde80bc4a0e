package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.List;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.request.MpCommentGetMpCommentCountTypeRequest;
import ody.soa.social.response.MpCommentGetMpCommentCountTypeResponse;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class MpCommentReadServiceTest extends FrontTestBase {

    @Autowired
    private MpCommentReadService mpCommentReadService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void countsTheCommentsAUserCanStillEdit() {
        long user = System.nanoTime() % 1_000_000_000_000L;
        comment(user, 1, 0);
        comment(user, 1, 0);
        comment(user, 0, 0);
        comment(user, 1, 1);
        comment(user + 1, 1, 0);

        OutputDTO<List<MpCommentGetMpCommentCountTypeResponse>> out = mpCommentReadService.getMpCommentCountType(new InputDTO<>(request(user)));
        assertEquals("0", out.getCode());
        assertEquals(1, out.getData().size());
        assertEquals(2, out.getData().get(0).getCount());

        // a user without editable comments: no entry at all
        assertTrue(mpCommentReadService.getMpCommentCountType(new InputDTO<>(request(user + 2))).getData().isEmpty());
        // no request data: its own error answer
        assertEquals("-1", mpCommentReadService.getMpCommentCountType(new InputDTO<>()).getCode());
    }

    private static MpCommentGetMpCommentCountTypeRequest request(long user) {
        MpCommentGetMpCommentCountTypeRequest r = new MpCommentGetMpCommentCountTypeRequest();
        r.setCompanyId(40L);
        r.setUserId(user);
        r.setType(Arrays.asList(1, 0));
        return r;
    }

    private void comment(long user, int canEdit, int deleted) {
        jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, user_id, can_edit, is_deleted, mp_id) VALUES (40, ?, ?, ?, 1)",
                user, canEdit, deleted);
    }
}
