/*
 * Checks that order-status messages for received orders of trial applications create one empty
 * trial report per application. The test inserts a template, a trial activity and two applications
 * under a fresh company id, then sends four messages on the order status topic: two receipts, a
 * repeated receipt and a cancel. It then reads the reports back to check their count, the copied
 * template variables and product name, and their starting status, and finally runs the black-list
 * scheduler over them.
 */
package com.calvatro.social.back.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.social.back.BackTestBase;
import com.calvatro.social.model.remote.order.OrderStatusChangeNotifyInputDTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

class ReceiveOrderInfoMQTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private TrialActivityUpdateScheduler scheduler;

    @Test
    void receivedOrdersOfTrialsGetOneEmptyReportEach() throws Exception {
        // reports written by hand elsewhere (or before create times were filled) carry none
        jdbc.update("update trial_report set create_time = now() where create_time is null");
        // Company id from 700,000,000 up to 799,999,999 taken from the clock, so each run works on
        // its own rows and earlier reports do not enter the assertions.
        long companyId = 700_000_000L + System.currentTimeMillis() % 100_000_000L;
        // The variables text is checked later to be copied into the report of an application under
        // this template.
        long templateId = insert("trial_template", row("company_id", companyId, "variables", "[\"v" + companyId + "\"]"));
        long activity = insert("trial_activity", row("company_id", companyId, "activity_id", companyId, "mp_id", 7L,
                "template_id", templateId, "mp_name", "mp" + companyId, "status", 4));
        // Both applications use channel "110001", the same value the messages send as their system
        // source.
        long first = insert("trial_appliced", row("company_id", companyId, "trial_activity_id", activity, "user_id", 11L,
                "order_code", "A" + companyId, "channel_code", "110001", "is_black", 0, "status", 1));
        long second = insert("trial_appliced", row("company_id", companyId, "trial_activity_id", activity, "user_id", 12L,
                "order_code", "B" + companyId, "channel_code", "110001", "is_black", 0, "status", 1));

        Producer producer = ProducerFactoryImpl.getInstance().createProducer(Destination.topic("order_status_change"), null);
        producer.sendMessage(order(companyId, "confirmReceipt", "A" + companyId, 11L), ProtocolType.JSON);
        producer.sendMessage(order(companyId, "completed", "B" + companyId, 12L), ProtocolType.JSON);
        // A second receipt message for order A must not add another report.
        producer.sendMessage(order(companyId, "completed", "A" + companyId, 11L), ProtocolType.JSON); // already has one
        // A cancel, sent with status 99, must create no report for order B.
        producer.sendMessage(order(companyId, "cancel", "B" + companyId, 12L), ProtocolType.JSON);    // not a receipt

        // Exactly one report per application, and only for the two applications whose orders were
        // received.
        assertEquals(Arrays.asList(first, second), jdbc.queryForList(
                "select trial_appliced_id from trial_report where company_id = ? order by trial_appliced_id", Long.class, companyId));
        // The report carries the template's variables and the activity's mp_name.
        assertEquals(Arrays.asList("[\"v" + companyId + "\"]", "mp" + companyId), Arrays.asList(jdbc.queryForObject(
                "select variables, mp_name from trial_report where trial_appliced_id = ?",
                (rs, i) -> new String[] {rs.getString(1), rs.getString(2)}, second)));
        // Both new reports start with status 0.
        assertEquals(Arrays.asList(0, 0), jdbc.queryForList(
                "select status from trial_report where company_id = ?", Integer.class, companyId));
        // the black-list scheduler reads the create times of these fresh reports
        scheduler.trialApplicedIsExpire();
    }

    private static OrderStatusChangeNotifyInputDTO order(long companyId, String operate, String orderCode, long userId) {
        OrderStatusChangeNotifyInputDTO dto = new OrderStatusChangeNotifyInputDTO();
        dto.setCompanyId(companyId);
        dto.setOperate(operate);
        dto.setOrderCode(orderCode);
        // Cancels carry status 99 and every other operation 1070.
        dto.setOrderStatus(operate.equals("cancel") ? 99 : 1070);
        dto.setSysSource("110001");
        dto.setUserId(userId);
        return dto;
    }

    /**
     * Reads alternating column names and values, so it expects an even count of arguments.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        return row;
    }

    /**
     * Inserts only the given columns and returns the generated "id" key, which the test uses as
     * the foreign key of later rows.
     */
    private long insert(String table, Map<String, Object> row) {
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }
}
