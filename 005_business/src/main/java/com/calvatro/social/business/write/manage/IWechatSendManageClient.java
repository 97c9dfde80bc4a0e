/*
 * Declares a client for sending WeChat image materials and news materials; each call takes its
 * request wrapped in an InputDTO and returns an OutputDTO carrying a SendByOpenIdResDto.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.wechat.dto.modify.SendModifyImageInputDto;
import com.calvatro.wechat.dto.modify.SendModifyNewsInputDto;
import com.calvatro.wechat.dto.response.SendByOpenIdResDto;

public interface IWechatSendManageClient {

    OutputDTO<SendByOpenIdResDto> sendImageMaterials(InputDTO<SendModifyImageInputDto> imageInput);

    OutputDTO<SendByOpenIdResDto> sendNewsMaterials(InputDTO<SendModifyNewsInputDto> newsInput);

}
