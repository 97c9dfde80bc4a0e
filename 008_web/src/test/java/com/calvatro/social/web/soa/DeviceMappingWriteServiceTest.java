/*
 * Calls DeviceMappingWriteService.boundleDeviceAlias directly and checks the device_mapping rows
 * it writes. The company is put into SystemContext before the calls, and defaultCompany clears it
 * after each test so that the value does not carry into other tests. User ids come from nanoTime
 * and device numbers from random UUIDs, so rows from earlier runs never match the queries.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import ody.soa.social.DeviceMappingWriteService;
import ody.soa.social.request.DeviceMappingBoundleDeviceAliasRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class DeviceMappingWriteServiceTest extends FrontTestBase {

    @Autowired
    private DeviceMappingWriteService deviceMappingWriteService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void bindsEachDeviceOfTheUserOnceWithTheDeviceNoAsAlias() {
        // Keeps the user id below 10^12, and it differs on each run.
        long userId = System.nanoTime() % 1_000_000_000_000L;
        String phone = "dev-" + UUID.randomUUID();
        String pad = "dev-" + UUID.randomUUID();
        // the calls run in the company they name, as the SOA host runs them (SystemContext): the rows are written in it
        SystemContext.setCompanyId(7L);

        // The answer's data is the device number, which is also stored as the alias.
        assertEquals(phone, deviceMappingWriteService.boundleDeviceAlias(input(userId, phone, 7L)).getData());
        assertEquals(pad, deviceMappingWriteService.boundleDeviceAlias(input(userId, pad, 7L)).getData());
        // binding a device again updates its row instead of adding one
        assertEquals(phone, deviceMappingWriteService.boundleDeviceAlias(input(userId, phone, 7L)).getData());

        // Ordering by id gives insertion order, phone first, then pad. The three calls leave
        // exactly two rows.
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT device_no, alias, company_id, is_available FROM device_mapping WHERE user_id = ? ORDER BY id", userId);
        assertEquals(2, rows.size());
        assertEquals(phone, rows.get(0).get("device_no"));
        assertEquals(phone, rows.get(0).get("alias"));
        assertEquals(pad, rows.get(1).get("alias"));
        // The row carries company 7, and is_available is 1.
        assertEquals(7L, ((Number) rows.get(1).get("company_id")).longValue());
        assertEquals(1, ((Number) rows.get(1).get("is_available")).intValue());

        // no company: its own error answer, nothing stored
        OutputDTO<String> missing = deviceMappingWriteService.boundleDeviceAlias(input(userId, "dev-" + UUID.randomUUID(), null));
        // With a null company on the input, the call fails even though SystemContext still holds
        // 7, and the row count stays at 2.
        assertFalse(missing.isServiceSucceed());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM device_mapping WHERE user_id = ?", Integer.class, userId));
    }

    @AfterEach
    void defaultCompany() {
        // Resets the company so that 7 cannot leak into later tests that share the thread.
        SystemContext.setCompanyId(null);
    }

    private static InputDTO<DeviceMappingBoundleDeviceAliasRequest> input(Long userId, String deviceNo, Long companyId) {
        DeviceMappingBoundleDeviceAliasRequest r = new DeviceMappingBoundleDeviceAliasRequest();
        r.setUserId(userId);
        r.setDeviceNo(deviceNo);
        InputDTO<DeviceMappingBoundleDeviceAliasRequest> in = new InputDTO<>(r);
        // The company is set on the InputDTO wrapper, not on the request, and null is passed
        // through unchanged.
        in.setCompanyId(companyId);
        return in;
    }
}
