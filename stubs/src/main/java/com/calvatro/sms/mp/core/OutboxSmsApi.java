// Stand-in for the platform's SMS / in-site / WeChat message senders: records each message in an in-memory outbox instead of sending it.
package com.calvatro.sms.mp.core;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.sms.mp.model.TemplateTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutboxSmsApi implements SmsApi {

    private static final int KEEP = 500;
    private static final List<Map<String, Object>> OUTBOX = Collections.synchronizedList(new ArrayList<>());

    private final TemplateTypeEnum channel;

    public OutboxSmsApi(TemplateTypeEnum channel) {
        this.channel = channel;
    }

    public TemplateTypeEnum getChannel() {
        return channel;
    }

    private boolean record(Object receiver, String nodeCode, Object params) {
        if (receiver == null || String.valueOf(receiver).trim().isEmpty() || nodeCode == null) {
            return false;
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("channel", channel.name());
        message.put("receiver", String.valueOf(receiver));
        message.put("nodeCode", nodeCode);
        message.put("params", params == null ? null : JSON.toJSONString(params));
        message.put("companyId", SystemContext.getCompanyId());
        message.put("time", System.currentTimeMillis());
        synchronized (OUTBOX) {
            OUTBOX.add(message);
            while (OUTBOX.size() > KEEP) {
                OUTBOX.remove(0);
            }
        }
        return true;
    }

    @Override
    public boolean sendSms(String receiver, String nodeCode, Object params) {
        return record(receiver, nodeCode, params);
    }

    @Override
    public boolean sendSms(Long userId, String nodeCode, Object params) {
        return record(userId, nodeCode, params);
    }

    /** Everything sent so far, oldest first. */
    public static List<Map<String, Object>> outbox() {
        synchronized (OUTBOX) {
            return new ArrayList<>(OUTBOX);
        }
    }
}
