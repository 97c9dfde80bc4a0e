/*
 * Sends WeChat image or news (article) material to a list of users by their union ids. Each public
 * entry point first adds or modifies the material through an SOA call and takes the media id that
 * call returns. It then resolves the union ids to open ids through the injected wechatUserManage
 * and posts the send request to the WeChat gateway over HTTP. Gateway or material errors come back
 * as errCode/errMsg inside SendByOpenIdResDto rather than as exceptions. The only state shared
 * between calls is the injected manager.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.utils.OmcRequestUtils;
import com.calvatro.social.business.utils.StartUp;
import com.calvatro.social.business.write.manage.IWechatSendManageClient;
import com.calvatro.social.business.write.manage.IWechatUserManage;
import com.calvatro.social.model.po.WechatUserPo;
import com.calvatro.social.model.vo.cms.NewsMaterialVO;
import com.calvatro.wechat.dto.material.ImageInputDto;
import com.calvatro.wechat.dto.material.NewsMediaInputDto;
import com.calvatro.wechat.dto.modify.SendModifyImageInputDto;
import com.calvatro.wechat.dto.modify.SendModifyNewsInputDto;
import com.calvatro.wechat.dto.response.ImageResDto;
import com.calvatro.wechat.dto.response.NewsResDto;
import com.calvatro.wechat.dto.response.SendByOpenIdResDto;
import com.calvatro.wechat.dto.send.SendImageInputDto;
import com.calvatro.wechat.dto.send.SendNewMediaInputDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.cms.request.WechatMaterialAddImageMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialAddNewsMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialModifyImageMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialModifyNewsMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialSelectNewsMaterialInfoRequest;
import ody.soa.util.DeepCopier;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered as the "wechatSendManage" bean. The shown code keeps no per-request state in fields,
 * so one instance serves every call.
 */
@Service("wechatSendManage")
public class WechatSendServiceImpl implements IWechatSendManageClient{

    /**
     * Supplies both the union-id to open-id lookup and the access token used by every gateway
     * send.
     */
    @Resource(name = "wechatUserManage")
    private IWechatUserManage wechatUserManage;

    private String url = "";


    /**
     * Resolves the union ids, checks the count, posts to the image send endpoint and copies the
     * gateway reply into the result. The result's mediaId is set before the check, so it is
     * present even when the send is refused.
     */
    private OutputDTO<SendByOpenIdResDto> sendImageMaterial(InputDTO<SendImageInputDto> sendImageInputDto) {
        LoggerFactory.getLogger(getClass()).debug(toLogJson(sendImageInputDto));
        OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<SendByOpenIdResDto>();
        SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
        sendByOpenIdResDto.setMediaId(sendImageInputDto.getData().getMedia_id());
        List<String> openIds = getOpenIdsByUnionId(sendImageInputDto.getData().getCompanyId(),
                sendImageInputDto.getData().getWechatCode(),
                sendImageInputDto.getData().getUnionIds());
        // The bound is applied after lookup, so union ids that do not resolve are not counted. For
        // example, 3 union ids of which 2 resolve give 2 open ids, which passes; 1 resolved id
        // fails with errCode "-1" and no HTTP request is made.
        if(openIds.size() < 2 ||
                openIds.size() > 10000){
            sendByOpenIdResDto.setErrCode("-1");
            sendByOpenIdResDto.setErrMsg("openID必须大于或等于2个或者小于或等于10000个");
        }else {
            sendImageInputDto.getData().setOpenIds(openIds);
            sendImageInputDto.getData().setToken(getToken(sendImageInputDto.getData().getCompanyId()));
            String json = JSONObject.toJSONString(sendImageInputDto.getData());
            // url is a local variable built on each call, so concurrent sends keep their own
            // endpoint.
            String url = StartUp.getWechatGetway() + "weChatInvokeApi/sendImageByOpenIds.do";
            LoggerFactory.getLogger(getClass()).debug("request sendImageByOpenIds " + toLogJson(sendImageInputDto.getData()));
            // The whole DTO, including the token and the resolved open ids, is serialized as one
            // JSON string and sent under the form key "mediaId".
            Map map = new HashMap();
            map.put("mediaId",json);
            String responseTxt = OmcRequestUtils.request(url,"post",map);
            JSONObject jsonObject = JSONObject.parseObject(responseTxt);
            LoggerFactory.getLogger(getClass()).debug(responseTxt);
            // Each reply field is copied only when the gateway includes it, so a missing msg_id or
            // errcode leaves that result field null.
            if (null != jsonObject.get("errcode")) {
                sendByOpenIdResDto.setErrCode(jsonObject.get("errcode").toString());
            }
            if (null != jsonObject.get("errmsg")) {
                sendByOpenIdResDto.setErrMsg(jsonObject.get("errmsg").toString());
            }
            if (null != jsonObject.get("msg_id")) {
                sendByOpenIdResDto.setMsgId(jsonObject.get("msg_id").toString());
            }
            if (null != jsonObject.get("msg_data_id")) {
                sendByOpenIdResDto.setMsgDataId(jsonObject.get("msg_data_id").toString());
            }
        }
        // The outer code is "0" on both the refused and the sent path. Callers must read errCode
        // in the data to tell success from failure.
        resDtoOutputDTO.setCode("0");
        resDtoOutputDTO.setData(sendByOpenIdResDto);
        return resDtoOutputDTO;
    }

    /**
     * Adds the image material, or modifies it when isModify() is true, then sends it. The SOA
     * reply counts as success only when it carries a media id; otherwise its error code and
     * message are returned. If the reply copies to null, the caller gets code "0" with an empty
     * result.
     */
    @Override
    public OutputDTO<SendByOpenIdResDto> sendImageMaterials(InputDTO<SendModifyImageInputDto> sendModifyImageInputDto) {
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(sendModifyImageInputDto.getData()));
        OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<SendByOpenIdResDto>();
        SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
        // Only company, account code, media id, file name and file path go into the material
        // request; the send-only fields are used later.
        ImageInputDto imgObject = new ImageInputDto();
        imgObject.setCompanyId(sendModifyImageInputDto.getData().getCompanyId());
        imgObject.setWechatCode(sendModifyImageInputDto.getData().getWechatCode());
        imgObject.setMediaId(sendModifyImageInputDto.getData().getMediaId());
        imgObject.setFileName(sendModifyImageInputDto.getData().getFileName());
        imgObject.setFilePath(sendModifyImageInputDto.getData().getFilePath());
        //创建素材时先创建素材,获取media_id,再调用群发接口处理
        ImageResDto imageResDto = null;
        LoggerFactory.getLogger(getClass()).debug("image material handle");
        if(sendModifyImageInputDto.getData().isModify()){
            imageResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialModifyImageMaterialWithTxRequest().copyFrom(imgObject)), ImageResDto.class);
        }else{
            imageResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialAddImageMaterialWithTxRequest().copyFrom(imgObject)), ImageResDto.class);
        }
        LoggerFactory.getLogger(getClass()).debug("image material over");
        // A null reply leaves sendByOpenIdResDto empty. A reply without a media id is treated as a
        // material failure, whatever its error code.
        if(null != imageResDto){
            if(null != imageResDto.getMediaId()) {
                //创建素材成功,开始调用群发接口
                InputDTO<SendImageInputDto> inputDtoObj = new InputDTO<SendImageInputDto>();
                SendImageInputDto sendImageInputDto = new SendImageInputDto();
                sendImageInputDto.setCompanyId(sendModifyImageInputDto.getData().getCompanyId());
                sendImageInputDto.setWechatCode(sendModifyImageInputDto.getData().getWechatCode());
                sendImageInputDto.setMedia_id(imageResDto.getMediaId());
                sendImageInputDto.setUnionIds(sendModifyImageInputDto.getData().getTouser());
                sendImageInputDto.setTitle(sendModifyImageInputDto.getData().getTitle());
                sendImageInputDto.setDescription(sendModifyImageInputDto.getData().getDescription());
                sendImageInputDto.setSend_ignore_reprint(sendModifyImageInputDto.getData().getSend_ignore_reprint());
                inputDtoObj.setData(sendImageInputDto);
                inputDtoObj.getData().setToken(getToken(sendModifyImageInputDto.getData().getCompanyId()));
                LoggerFactory.getLogger(getClass()).debug(toLogJson(inputDtoObj));
                // The delegated output is replaced at the end by sendByOpenIdResDto. Every field
                // of the send result is therefore copied across here, and the media id from the
                // material call is used.
                resDtoOutputDTO = sendImageMaterial(inputDtoObj);
                sendByOpenIdResDto.setMediaId(imageResDto.getMediaId());
                sendByOpenIdResDto.setErrCode(resDtoOutputDTO.getData().getErrCode());
                sendByOpenIdResDto.setMsgId(resDtoOutputDTO.getData().getMsgId());
                sendByOpenIdResDto.setErrMsg(resDtoOutputDTO.getData().getErrMsg());
                sendByOpenIdResDto.setMsgDataId(resDtoOutputDTO.getData().getMsgDataId());
            }else{
                sendByOpenIdResDto.setErrCode(imageResDto.getErrorCode());
                sendByOpenIdResDto.setErrMsg(imageResDto.getErrorMsg());
            }
        }
        // Also covers the path where the material call failed, so code stays "0" and the error
        // sits only in the data.
        resDtoOutputDTO.setCode("0");
        resDtoOutputDTO.setData(sendByOpenIdResDto);
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(resDtoOutputDTO));
        return resDtoOutputDTO;
    }

    /**
     * 图文群发,根据open_ids处理，返回msg_id
     */
    private OutputDTO<SendByOpenIdResDto> sendNewsMaterial(InputDTO<SendNewMediaInputDto> sendNewMediaInputDto){
        // Follows the same steps as sendImageMaterial, including the 2 to 10000 open-id bound and
        // "0" as the outer code. The one difference is the gateway endpoint.
        OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<SendByOpenIdResDto>();
        SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(sendNewMediaInputDto.getData()));
        sendByOpenIdResDto.setMediaId(sendNewMediaInputDto.getData().getMedia_id());
        List<String> openIds = getOpenIdsByUnionId(sendNewMediaInputDto.getData().getCompanyId(),
               sendNewMediaInputDto.getData().getWechatCode(),
               sendNewMediaInputDto.getData().getUnionIds());
        if(openIds.size() < 2 ||
                openIds.size() > 10000){
            sendByOpenIdResDto.setErrCode("-1");
            sendByOpenIdResDto.setErrMsg("openID必须大于或等于2个或者小于或等于10000个");
        }else {
            sendNewMediaInputDto.getData().setOpenIds(openIds);
            sendNewMediaInputDto.getData().setToken(getToken(sendNewMediaInputDto.getData().getCompanyId()));
            // Like the image path, the full DTO with token and open ids is posted as a JSON string
            // under the key "mediaId".
            String json = JSONObject.toJSONString(sendNewMediaInputDto.getData());
            String url = StartUp.getWechatGetway() + "weChatInvokeApi/sendNewsMediaByOpenIds.do";
            LoggerFactory.getLogger(getClass()).debug("the sendNewsMediaByOpenIds request is " + toLogJson(sendNewMediaInputDto.getData()));
            Map map = new HashMap();
            map.put("mediaId",json);
            String responseTxt = OmcRequestUtils.request(url,"post",map);
            JSONObject jsonObject = JSONObject.parseObject(responseTxt);
            LoggerFactory.getLogger(getClass()).debug(responseTxt);
            if (null != jsonObject.get("errcode")) {
                sendByOpenIdResDto.setErrCode(jsonObject.get("errcode").toString());
            }
            if (null != jsonObject.get("errmsg")) {
                sendByOpenIdResDto.setErrMsg(jsonObject.get("errmsg").toString());
            }
            if (null != jsonObject.get("msg_id")) {
                sendByOpenIdResDto.setMsgId(jsonObject.get("msg_id").toString());
            }
            if (null != jsonObject.get("msg_data_id")) {
                sendByOpenIdResDto.setMsgDataId(jsonObject.get("msg_data_id").toString());
            }
        }
        resDtoOutputDTO.setCode("0");
        resDtoOutputDTO.setData(sendByOpenIdResDto);
        return resDtoOutputDTO;
    }

    /**
     * 先创建或修改图文素材，成功后再调用群发接口
     */
    @Override
    public OutputDTO<SendByOpenIdResDto> sendNewsMaterials(InputDTO<SendModifyNewsInputDto> sendModifyNewsInputDtoInputDTO){
        // If the stored material lookup returns null, this output is returned untouched, with no
        // code and no data set.
        OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<SendByOpenIdResDto>();
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(sendModifyNewsInputDtoInputDTO.getData()));
        WechatMaterialSelectNewsMaterialInfoRequest newsMaterialDTO = new WechatMaterialSelectNewsMaterialInfoRequest();
        newsMaterialDTO.setMediaId(sendModifyNewsInputDtoInputDTO.getData().getMediaId());
        // The stored news material for the requested media id supplies the company, account code
        // and media id of the material request. It also supplies the default for any content field
        // the caller leaves null.
        NewsMaterialVO newsMaterialVO = DeepCopier.copy(SoaSdk.invoke(newsMaterialDTO), NewsMaterialVO.class);
        if(newsMaterialVO != null) {
            NewsMediaInputDto newsMediaInputDto = new NewsMediaInputDto();
            newsMediaInputDto.setCompanyId(newsMaterialVO.getCompanyId());
            newsMediaInputDto.setWechatCode(newsMaterialVO.getWechatCode());
            newsMediaInputDto.setMediaId(newsMaterialVO.getMediaId());
            // Each field is taken from the request when it is non-null, otherwise from the stored
            // material. An empty string counts as given and overwrites the stored value.
            if(null != sendModifyNewsInputDtoInputDTO.getData().getTitle()){
                newsMediaInputDto.setTitle(sendModifyNewsInputDtoInputDTO.getData().getTitle());
            }else{
                newsMediaInputDto.setTitle(newsMaterialVO.getTitle());
            }
            if(null != sendModifyNewsInputDtoInputDTO.getData().getAuthor()){
                newsMediaInputDto.setAuthor(sendModifyNewsInputDtoInputDTO.getData().getAuthor());
            }else{
                newsMediaInputDto.setAuthor(newsMaterialVO.getAuthor());
            }
            if(null != sendModifyNewsInputDtoInputDTO.getData().getContent()){
                newsMediaInputDto.setContent(sendModifyNewsInputDtoInputDTO.getData().getContent());
            }else{
                newsMediaInputDto.setContent(newsMaterialVO.getContent());
            }

            if(null != sendModifyNewsInputDtoInputDTO.getData().getContentSourceUrl()){
                newsMediaInputDto.setContentSourceUrl(sendModifyNewsInputDtoInputDTO.getData().getContentSourceUrl());
            }else{
                newsMediaInputDto.setContentSourceUrl(newsMaterialVO.getContentSourceUrl());
            }

            if(null != sendModifyNewsInputDtoInputDTO.getData().getDigest()){
                newsMediaInputDto.setDigest(sendModifyNewsInputDtoInputDTO.getData().getDigest());
            }else{
                newsMediaInputDto.setDigest(newsMaterialVO.getDigest());
            }

            if(null != sendModifyNewsInputDtoInputDTO.getData().getThumbMediaId()){
                newsMediaInputDto.setThumbMediaId(sendModifyNewsInputDtoInputDTO.getData().getThumbMediaId());
            }else{
                newsMediaInputDto.setThumbMediaId(newsMaterialVO.getThumbMediaId());
            }
            if(null != sendModifyNewsInputDtoInputDTO.getData().getShowCoverPic()){
                newsMediaInputDto.setShowCoverPic(sendModifyNewsInputDtoInputDTO.getData().getShowCoverPic());
            }else{
                // The stored cover flag is passed through String.valueOf because the material
                // request takes it as a string.
                newsMediaInputDto.setShowCoverPic(String.valueOf(newsMaterialVO.getShowCoverPic()));
            }
            NewsResDto newsResDto = new NewsResDto();
            if(sendModifyNewsInputDtoInputDTO.getData().isModify()){
                newsResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialModifyNewsMaterialWithTxRequest().copyFrom(newsMediaInputDto)), NewsResDto.class);
            }else{
                newsResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialAddNewsMaterialWithTxRequest().copyFrom(newsMediaInputDto)), NewsResDto.class);
            }
            LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(newsResDto));
            // A null SOA reply becomes an empty NewsResDto. Its errorCode is then null, so it
            // takes the failure branch instead of throwing.
            if (null == newsResDto) {
                newsResDto = new NewsResDto();
            }
            // Only an errorCode exactly equal to "0" counts as success. Any other value, including
            // null, returns code "-3" with the material error.
            if("0".equals(newsResDto.getErrorCode())){
                //创建图文素材成功后,调用群发接口处理
                SendNewMediaInputDto sendNewMediaInputDto = new SendNewMediaInputDto();
                // The send uses the company and account code from the request. The material call
                // above used the values from the stored record.
                sendNewMediaInputDto.setCompanyId(sendModifyNewsInputDtoInputDTO.getData().getCompanyId());
                sendNewMediaInputDto.setWechatCode(sendModifyNewsInputDtoInputDTO.getData().getWechatCode());
                // The send uses the media id from the request when modifying, or the one returned by
                // the add call. The result's mediaId is then replaced below with the returned one.
                sendNewMediaInputDto.setMedia_id(sendModifyNewsInputDtoInputDTO.getData().isModify() ? sendModifyNewsInputDtoInputDTO.getData().getMediaId() : newsResDto.getMediaId());
                sendNewMediaInputDto.setUnionIds(sendModifyNewsInputDtoInputDTO.getData().getTouser());
                sendNewMediaInputDto.setTitle(sendModifyNewsInputDtoInputDTO.getData().getTitle());
                sendNewMediaInputDto.setDescription(sendModifyNewsInputDtoInputDTO.getData().getDescription());
                sendNewMediaInputDto.setSend_ignore_reprint(sendModifyNewsInputDtoInputDTO.getData().getSend_ignore_reprint());
                InputDTO<SendNewMediaInputDto> inputDTO = new InputDTO<SendNewMediaInputDto>();
                inputDTO.setData(sendNewMediaInputDto);
                // sendNewsMaterial sets its own token and open ids, so neither is set here.
                resDtoOutputDTO = sendNewsMaterial(inputDTO);
                resDtoOutputDTO.setCode("0");
                // The outer code is set to "0" again, and the result's mediaId is overwritten with
                // the material reply's media id.
                resDtoOutputDTO.getData().setMediaId(newsResDto.getMediaId());
            }else{
                //创建图文素材失败
                resDtoOutputDTO.setCode("-3");
                // The failure result carries the material error and whatever media id the material
                // reply held. It has no msg id.
                SendByOpenIdResDto sendObject = new SendByOpenIdResDto();
                sendObject.setMediaId(newsResDto.getMediaId());
                sendObject.setErrCode(newsResDto.getErrorCode());
                sendObject.setErrMsg(newsResDto.getErrorMsg());
                resDtoOutputDTO.setData(sendObject);
            }
        }
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(resDtoOutputDTO));
        return resDtoOutputDTO;
    }

    /**
     * 根据union查询openId
     */
    private List<String> getOpenIdsByUnionId(long companyId,String wechatCode,List<String> unionIds){
        // Open ids are collected in the order of the union ids. A union id that finds no user is
        // skipped, and a repeated union id adds its open id again.
        List<String> openIds = new ArrayList<String>();
        WechatUserPo wechatUserPo = new WechatUserPo();
        wechatUserPo.setCompanyId(companyId);
        wechatUserPo.setWechatCode(wechatCode);
        WechatUserPo wechatUserResult = null;
        // One lookup runs per union id, one after another. A null unionIds list throws
        // NullPointerException here.
        for(String item : unionIds){
            LoggerFactory.getLogger(getClass()).debug("the item is " + item);
            wechatUserPo.setUnionId(item);
            wechatUserResult  = wechatUserManage.getOpenIdByUnionId(wechatUserPo);
            LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(wechatUserResult));
            // Only a null user is skipped. A user found without an open id adds null to the list,
            // and that null still counts toward the 2 to 10000 bound.
            if(null != wechatUserResult){
                openIds.add(wechatUserResult.getOpenId());
            }

        }
        return openIds;
    }

    /**
     * Both send paths call this right before serializing the request, so each send carries the
     * token current at that moment.
     */
    private String getToken(long companyId){
        return wechatUserManage.getToken();
    }

    /**
     * 日志输出用的json，去掉token字段
     */
    private String toLogJson(Object obj){
        // A new filter is built on each call and excludes properties named token. The debug logs
        // then show the request without the access token.
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        filter.getExcludes().add("token");
        return JSONObject.toJSONString(obj, filter);
    }
}
