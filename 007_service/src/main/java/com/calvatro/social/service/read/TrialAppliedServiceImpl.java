/*
 * Counts trial applications for one activity, per merchant product. It reads the activity's
 * application rows through TrialApplicedReadDAO, scoped by the request's company id, and groups
 * them in memory.
 */
package com.calvatro.social.service.read;

import com.google.common.collect.Maps;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialApplicedReadDAO;
import com.calvatro.social.model.po.TrialActivityPO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.social.TrialAppliedService;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@SoaServiceRegister(desc = "活动试用",interfaceClass = TrialAppliedService.class)
@Service("trialAppliedService")
public class TrialAppliedServiceImpl implements TrialAppliedService {
    @Resource(name = "trialApplicedReadDAO")
    private TrialApplicedReadDAO trialApplicedReadDAO;

    @Override
    @SoaMethodRegister(desc = "根据活动id获取试用人数")
    public OutputDTO<Map> getAppliedNum(InputDTO<Long> inputDTO) {
        Long activityId = inputDTO.getData();
        Long companyId = inputDTO.getCompanyId();
        // Each element returned by the DAO is one application row, and only its merchantProductId
        // is used below.
        List<TrialActivityPO> poList = trialApplicedReadDAO.getAppliedNum(activityId, companyId);
        // A null or empty list, as checked by CollectionUtils.isNotEmpty, falls through to an
        // empty map.
        if (CollectionUtils.isNotEmpty(poList)){
            // Rows without a merchantProductId are dropped before grouping. For example, rows with
            // product ids 7, 7, 9 and null give {7=2, 9=1}.
            Map<Long, Long> map = poList.stream().filter(item -> null != item.getMerchantProductId()).collect(Collectors.groupingBy(TrialActivityPO::getMerchantProductId, Collectors.counting()));
            return SoaUtil.resultSucess(map);
        }
        // The empty result is still a success, so callers cannot tell "no applications" from
        // "unknown activity".
        return SoaUtil.resultSucess(Maps.newHashMap());
    }
}
