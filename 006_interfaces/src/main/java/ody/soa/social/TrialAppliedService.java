package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.Map;

/**
 * 活动试用
 */
public interface TrialAppliedService {

    /** Number of applications per merchant product of a trial activity. */
    @SuppressWarnings("rawtypes")
    OutputDTO<Map> getAppliedNum(InputDTO<Long> inputDTO);
}
