/*
 * Declares sending one message from a wrapped OMC open input, and reading the OMC open
 * configuration.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.model.OmcOpenDTO;
import com.calvatro.social.model.OmcOpenInputDTO;

public interface OmcOpenConfigReadManage {

	OutputDTO sendMsgWithContentSingle(InputDTO<OmcOpenInputDTO> input);

	OmcOpenDTO findByCompanyId();
}
