package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.sms.mp.core.OutboxSmsApi;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import ody.soa.social.SmsWriteService;
import ody.soa.social.request.SmsSendSmsRequest;
import ody.soa.social.request.model.SmsBatchSendSmsDTO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Messages go out on every channel the input reaches (mobile, in-site by user id, WeChat by open id), through the senders the setting names. */
class SmsWriteServiceTest extends FrontTestBase {

    @Autowired
    private SmsWriteService smsWriteService;

    @Test
    void eachChannelOfTheInputGetsTheMessage() {
        // A run-specific node code picks this test's messages out of the shared outbox.
        String node = "N" + System.nanoTime();
        SmsSendSmsRequest all = new SmsSendSmsRequest();
        all.setMobile("13800000001");
        all.setUserId(9101L);
        all.setOpenId("open-" + node);
        all.setNodeCode(node);
        all.setParam("{\"code\":\"4321\"}");
        assertTrue(smsWriteService.sendSms(new InputDTO<>(all)).getData());
        // One message per reachable channel, in the order mobile, in-site, WeChat.
        assertEquals(Arrays.asList("MOBILE:13800000001", "INNER:9101", "WECHAT:open-" + node), sent(node));

        // a mobile alone still goes out, but without a user id the in-site part fails the answer
        String node2 = node + "b";
        SmsSendSmsRequest mobileOnly = new SmsSendSmsRequest();
        mobileOnly.setMobile("13800000002");
        mobileOnly.setNodeCode(node2);
        // The mobile message is still sent, but the missing user id makes the answer false.
        assertFalse(smsWriteService.sendSms(new InputDTO<>(mobileOnly)).getData());
        assertEquals(Arrays.asList("MOBILE:13800000002"), sent(node2));

        // a batch of two: both go out; one without node code is refused by the senders and fails the batch
        String node3 = node + "c";
        assertTrue(smsWriteService.batchSendSms(new InputDTO<>(Arrays.asList(item("13800000003", 9103L, node3), item("13800000004", 9104L, node3)))).getData());
        // The items go out in list order, each with its mobile then its in-site message.
        assertEquals(Arrays.asList("MOBILE:13800000003", "INNER:9103", "MOBILE:13800000004", "INNER:9104"), sent(node3));
        // An item without a node code makes the whole batch answer false.
        assertFalse(smsWriteService.batchSendSms(new InputDTO<>(Arrays.asList(item("13800000005", 9105L, null)))).getData());
    }

    private static SmsBatchSendSmsDTO item(String mobile, Long userId, String node) {
        SmsBatchSendSmsDTO dto = new SmsBatchSendSmsDTO();
        dto.setMobile(mobile);
        dto.setUserId(userId);
        dto.setNodeCode(node);
        return dto;
    }

    private static List<String> sent(String node) {
        // Each outbox entry is a map whose channel and receiver give strings such as
        // "MOBILE:13800000001".
        return OutboxSmsApi.outbox().stream().filter(m -> node.equals(m.get("nodeCode")))
                .map((Map<String, Object> m) -> m.get("channel") + ":" + m.get("receiver")).collect(Collectors.toList());
    }
}
