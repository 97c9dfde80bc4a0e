/*
 * Checks two read paths over comment rows that the tests insert with SQL. getMpCommentCountType
 * counts a user's editable comments, and SocialRemoteService.queryCommentList returns the comments
 * of given order items through this program's service. User ids come from nanoTime so that rows
 * from earlier runs are not counted. The inserted rows use company 40, the same company that
 * request() puts in the query.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.business.remote.SocialRemoteService;
import com.calvatro.social.model.dto.MpCommentDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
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
    @Autowired
    private SocialRemoteService socialRemoteService;

    @Test
    void countsTheCommentsAUserCanStillEdit() {
        long user = System.nanoTime() % 1_000_000_000_000L;
        // Two rows for this user are editable and not deleted. The rows that follow are one
        // non-editable row, one deleted editable row, and one editable row of another user.
        comment(user, 1, 0);
        comment(user, 1, 0);
        comment(user, 0, 0);
        comment(user, 1, 1);
        comment(user + 1, 1, 0);

        OutputDTO<List<MpCommentGetMpCommentCountTypeResponse>> out = mpCommentReadService.getMpCommentCountType(new InputDTO<>(request(user)));
        assertEquals("0", out.getCode());
        // Only one entry comes back although types 1 and 0 are asked for. It holds 2: only this
        // user's editable, non-deleted rows are counted.
        assertEquals(1, out.getData().size());
        assertEquals(2, out.getData().get(0).getCount());

        // a user without editable comments: no entry at all
        assertTrue(mpCommentReadService.getMpCommentCountType(new InputDTO<>(request(user + 2))).getData().isEmpty());
        // no request data: its own error answer
        assertEquals("-1", mpCommentReadService.getMpCommentCountType(new InputDTO<>()).getCode());
    }

    /** The comments of order items that the business code asks for through SoaSdk come from this program's service. */
    @Test
    void theCommentsOfOrderItemsComeFromThisService() {
        long user = System.nanoTime() % 1_000_000_000_000L;
        // Three consecutive item ids for one user. Each row gets content "c" plus the item id, the
        // company taken from SystemContext, and channel 110001.
        for (long item : new long[] {user, user + 1, user + 2}) {
            // of the shop's channel, as the program stores a comment
            jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, user_id, so_item_id, content, is_deleted, mp_id, channel_code, create_time)"
                    + " VALUES (?, ?, ?, ?, 0, 1, '110001', NOW())", SystemContext.getCompanyId(), user, item, "c" + item);
        }
        List<MpCommentDTO> list = socialRemoteService.queryCommentList(Arrays.asList(user, user + 2), user);
        // Asking for items user and user + 2 returns exactly their contents in that order, and the
        // middle item is left out.
        assertEquals(Arrays.asList("c" + user, "c" + (user + 2)), list.stream().map(MpCommentDTO::getContent).collect(Collectors.toList()));
    }

    private static MpCommentGetMpCommentCountTypeRequest request(long user) {
        MpCommentGetMpCommentCountTypeRequest r = new MpCommentGetMpCommentCountTypeRequest();
        // Company 40 matches the rows that comment() inserts.
        r.setCompanyId(40L);
        r.setUserId(user);
        r.setType(Arrays.asList(1, 0));
        return r;
    }

    /**
     * Inserts a minimal row with company 40 and mp 1. Only the user and the can_edit and
     * is_deleted flags vary.
     */
    private void comment(long user, int canEdit, int deleted) {
        jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, user_id, can_edit, is_deleted, mp_id) VALUES (40, ?, ?, ?, 1)",
                user, canEdit, deleted);
    }
}
