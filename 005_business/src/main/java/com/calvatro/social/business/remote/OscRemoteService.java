/*
 * Sends image and news material through an injected send-manage client and returns the send
 * result, or null. Both methods wrap the input with InputDTOBuilder and accept a result only when
 * the output is non-null, carries data and has code "0". Either method logs an error when no
 * result is accepted or when the result's errCode is "-1", but it still returns a result that
 * reports "-1". A RemoteServiceException is logged and becomes a null return rather than being
 * rethrown.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.exception.RemoteServiceException;
import com.calvatro.social.business.utils.RemoteException;
import com.calvatro.social.business.write.manage.IWechatSendManageClient;
import com.calvatro.social.utils.InputDTOBuilder;
import com.calvatro.wechat.dto.modify.SendModifyImageInputDto;
import com.calvatro.wechat.dto.modify.SendModifyNewsInputDto;
import com.calvatro.wechat.dto.response.SendByOpenIdResDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("oscRemoteService")
public class OscRemoteService{

    private Logger logger = LoggerFactory.getLogger(OscRemoteService.class);

    @Autowired
    private IWechatSendManageClient wechatSendManageClient;

    public SendByOpenIdResDto sendImageMaterial(SendModifyImageInputDto sendModifyImageInputDto) throws RemoteException {
        InputDTO<SendModifyImageInputDto> inputDTO = InputDTOBuilder.build(sendModifyImageInputDto);
        SendByOpenIdResDto sendByOpenIdResDto = null;
    	try {
            OutputDTO<SendByOpenIdResDto> outputDTO = wechatSendManageClient.sendImageMaterials(inputDTO);
            // All three conditions must hold, so any code other than "0" leaves the result null
            // even when data is present.
            if (outputDTO != null && outputDTO.getData() != null && "0".equals(outputDTO.getCode())) {
                sendByOpenIdResDto = (SendByOpenIdResDto)outputDTO.getData();
            }
            if(null != sendByOpenIdResDto){
                // An error code of "-1" is only logged, and the result object still goes back to
                // the caller, who must inspect errCode.
                if("-1".equals(sendByOpenIdResDto.getErrCode())){
                    logger.error("推送失败，", JSON.toJSONString(inputDTO));
                }
            }else{
                logger.error("图文素材的添加/编辑-推送异常, ", JSON.toJSONString(inputDTO));
            }
        }catch(RemoteServiceException e){
        	// The exception is recorded by the shared exception logger, and the method returns
        	// null at once, skipping the final return.
        	OdyExceptionFactory.log(e);
            logger.error("图片素材的添加/编辑-推送异常, ", JSON.toJSONString(inputDTO));
            return null;
        }
        return sendByOpenIdResDto == null ? null : sendByOpenIdResDto;
    }

    /**
     * Follows the same flow as sendImageMaterial through the news endpoint, but declares no
     * checked exception.
     */
    public SendByOpenIdResDto sendNewsMaterial(SendModifyNewsInputDto sendModifyNewsInputDto) {
        InputDTO<SendModifyNewsInputDto> inputDTO = InputDTOBuilder.build(sendModifyNewsInputDto);
        SendByOpenIdResDto sendByOpenIdResDto = null;
        try {
            OutputDTO<SendByOpenIdResDto> outputDTO = wechatSendManageClient.sendNewsMaterials(inputDTO);
            if (outputDTO != null && outputDTO.getData() != null && "0".equals(outputDTO.getCode())) {
                sendByOpenIdResDto = (SendByOpenIdResDto)outputDTO.getData();
            }
            if(null != sendByOpenIdResDto){
                // As with image sends, a "-1" error code is logged while the result is still
                // returned.
                if("-1".equals(sendByOpenIdResDto.getErrCode())){
                    logger.error("推送失败，", JSON.toJSONString(inputDTO));
                }
            }else{
                logger.error("图文素材的添加/编辑-推送异常, ", JSON.toJSONString(inputDTO));
            }
        }catch(RemoteServiceException e){
        	OdyExceptionFactory.log(e);
            logger.error("图文素材的添加/编辑-推送异常, ", JSON.toJSONString(inputDTO));
            return null;
        }
        return sendByOpenIdResDto == null ? null : sendByOpenIdResDto;
    }

}
