/*
 * Creates or updates a WeChat image or news material through SOA calls, then mass-sends it to a
 * list of users. Users are given by unionId, and each is mapped to an openId through
 * wechatUserManage before the send. The send itself posts JSON to the WeChat gateway through
 * OmcRequestUtils. The gateway's errcode, errmsg, msg_id and msg_data_id are copied into a
 * SendByOpenIdResDto wrapped in an OutputDTO. The image flow calls sendImageMaterials, which calls
 * sendImageToOpenIds; the news flow calls sendNewsMaterials, which calls sendNewsMediaToOpenIds;
 * both helpers use getOpenIdsByUnionIds and getToken.
 */
package com.calvatro.social.business.impl;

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
 * Spring service registered as "wechatSendManage". It has no per-call state: the only injected
 * collaborator, wechatUserManage, supplies both the unionId-to-openId lookup and the access token.
 */
@Service("wechatSendManage")
public class WechatSendManageImpl implements IWechatSendManageClient {

  /** 日志输出时去掉token */
  private static final SimplePropertyPreFilter TOKEN_FILTER = new SimplePropertyPreFilter();

  static {
    // Tells fastjson to leave out any property named "token" when serializing with this filter.
    // Only debug calls that pass TOKEN_FILTER drop it; a plain toJSONString keeps it.
    TOKEN_FILTER.getExcludes().add("token");
  }

  /**
   * Used for the openId lookup in getOpenIdsByUnionIds and for the token in getToken.
   */
  @Resource(name="wechatUserManage")
  private IWechatUserManage wechatUserManage;
  private String url = "";

  /**
   * @Description: 推送图片消息到用户，以openId来识别用户
   * @param sendImageInputDto
   * @return resDto SendByOpenIdResDto
   */
  private OutputDTO<SendByOpenIdResDto> sendImageToOpenIds(InputDTO<SendImageInputDto> sendImageInputDto) {
    // Resolves the unionIds to openIds and sends only when the resolved count is within 2..10000
    // inclusive. Otherwise it skips the gateway call and reports errCode "-1". For example, three
    // unionIds of which only one is known give one openId, so the send is rejected. The outer code
    // is "0" in both branches; failure is only visible in the data's errCode.
    OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<>();
    SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
    // The token field is filtered from this log line, since the request data can already hold one
    // set by the caller.
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(sendImageInputDto, TOKEN_FILTER));
    // mediaId is set before the size check, so even a rejected send reports which media it was
    // for.
    sendByOpenIdResDto.setMediaId(sendImageInputDto.getData().getMedia_id());
    List<String> openIds = getOpenIdsByUnionIds(sendImageInputDto.getData().getCompanyId(), sendImageInputDto.getData().getWechatCode(), sendImageInputDto.getData().getUnionIds());
    // The bounds apply to resolved openIds, not to the unionIds passed in. Unknown unionIds are
    // dropped first and can push a valid-looking list below 2.
    if(openIds.size() < 2 || openIds.size() > 10000) {
      sendByOpenIdResDto.setErrCode("-1");
      sendByOpenIdResDto.setErrMsg("openID必须大于或等于2个或者小于或等于10000个");
    } else {
      sendImageInputDto.getData().setOpenIds(openIds);
      // Replaces any token already on the data with a fresh one, so the serialized param below
      // always carries the current token.
      sendImageInputDto.getData().setToken(getToken(sendImageInputDto.getData().getCompanyId()));
      // Serialized without TOKEN_FILTER, so the outgoing param includes both the openIds list and
      // the token.
      String param = JSONObject.toJSONString(sendImageInputDto.getData());
      String url = StartUp.getWechatGetway()+"weChatInvokeApi/sendImageByOpenIds.do";
      LoggerFactory.getLogger(this.getClass()).debug("request sendImageByOpenIds " + JSONObject.toJSONString(sendImageInputDto.getData(), TOKEN_FILTER));
      Map<String, Object> paramListImage = new HashMap<>();
      // The whole JSON request travels as the value of a single form field named "mediaId".
      paramListImage.put("mediaId", param);
      String sendImageByOpenIds = OmcRequestUtils.request(url, "post", paramListImage);
      JSONObject result = JSONObject.parseObject(sendImageByOpenIds);
      LoggerFactory.getLogger(this.getClass()).debug(sendImageByOpenIds);

      // Each gateway field is copied as a string only when present. Absent keys leave the result's
      // field untouched: still the mediaId set above, or null for the others.
      if (null != result.get("errcode")) {
        sendByOpenIdResDto.setErrCode(result.get("errcode").toString());
      }
      if (null != result.get("errmsg")) {
        sendByOpenIdResDto.setErrMsg(result.get("errmsg").toString());
      }
      if (null != result.get("msg_id")) {
        sendByOpenIdResDto.setMsgId(result.get("msg_id").toString());
      }
      if (null != result.get("msg_data_id")) {
        sendByOpenIdResDto.setMsgDataId(result.get("msg_data_id").toString());
      }
    }
    // Both the rejection and gateway paths return code "0".
    resDtoOutputDTO.setCode("0");
    resDtoOutputDTO.setData(sendByOpenIdResDto);
    return  resDtoOutputDTO;
  }

  /**
   * 根据mediaid群发消息给指定用户列表
   * @param sendModifyImageInputDto
   * @return
   */
  @Override
  public OutputDTO<SendByOpenIdResDto> sendImageMaterials(InputDTO<SendModifyImageInputDto> sendModifyImageInputDto) {
    // Builds an ImageInputDto from the request and chooses the modify or add material call. If the
    // material call yields a mediaId, the image is sent by openId; if not, the material step's
    // error code and message are returned instead.
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(sendModifyImageInputDto.getData()));
    OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<>();
    SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
    ImageInputDto imgObject = new ImageInputDto();
    imgObject.setCompanyId(sendModifyImageInputDto.getData().getCompanyId());
    imgObject.setWechatCode(sendModifyImageInputDto.getData().getWechatCode());
    imgObject.setMediaId(sendModifyImageInputDto.getData().getMediaId());
    imgObject.setFileName(sendModifyImageInputDto.getData().getFileName());
    imgObject.setFilePath(sendModifyImageInputDto.getData().getFilePath());
    ImageResDto imageResDto = null;
    LoggerFactory.getLogger(this.getClass()).debug("image material handle");
    // The same ImageInputDto feeds both requests; only the request type differs, chosen by the
    // isModify flag.
    if(sendModifyImageInputDto.getData().isModify()) {//是否修改
      imageResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialModifyImageMaterialWithTxRequest().copyFrom(imgObject)), ImageResDto.class);
    } else {
      imageResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialAddImageMaterialWithTxRequest().copyFrom(imgObject)), ImageResDto.class);
    }
    LoggerFactory.getLogger(this.getClass()).debug("image material over");
    // When the material call returns nothing, neither branch runs. The caller gets code "0" with
    // an empty SendByOpenIdResDto.
    if(null != imageResDto) {
      // Success of the material step is judged by a non-null mediaId here, whereas the news flow
      // checks for errorCode "0".
      if(null != imageResDto.getMediaId()) {
        InputDTO<SendImageInputDto> inputDtoObj = new InputDTO<>();
        SendImageInputDto sendImageInputDto = new SendImageInputDto();
        sendImageInputDto.setCompanyId(sendModifyImageInputDto.getData().getCompanyId());
        sendImageInputDto.setWechatCode(sendModifyImageInputDto.getData().getWechatCode());
        sendImageInputDto.setMedia_id(imageResDto.getMediaId());
        // touser holds unionIds; they become openIds only inside sendImageToOpenIds.
        sendImageInputDto.setUnionIds(sendModifyImageInputDto.getData().getTouser());
        sendImageInputDto.setTitle(sendModifyImageInputDto.getData().getTitle());
        sendImageInputDto.setDescription(sendModifyImageInputDto.getData().getDescription());
        sendImageInputDto.setSend_ignore_reprint(sendModifyImageInputDto.getData().getSend_ignore_reprint());
        inputDtoObj.setData(sendImageInputDto);
        // This token is overwritten by sendImageToOpenIds, which fetches its own before
        // serializing.
        inputDtoObj.getData().setToken(getToken(sendModifyImageInputDto.getData().getCompanyId()));
        LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(inputDtoObj, TOKEN_FILTER));
        // The helper's result is copied field by field into sendByOpenIdResDto. That object then
        // replaces the helper's data, with mediaId taken from the material step.
        resDtoOutputDTO = sendImageToOpenIds(inputDtoObj);
        sendByOpenIdResDto.setMediaId(imageResDto.getMediaId());
        sendByOpenIdResDto.setErrCode(resDtoOutputDTO.getData().getErrCode());
        sendByOpenIdResDto.setMsgId(resDtoOutputDTO.getData().getMsgId());
        sendByOpenIdResDto.setErrMsg(resDtoOutputDTO.getData().getErrMsg());
        sendByOpenIdResDto.setMsgDataId(resDtoOutputDTO.getData().getMsgDataId());
      } else {
        sendByOpenIdResDto.setErrCode(imageResDto.getErrorCode());
        sendByOpenIdResDto.setErrMsg(imageResDto.getErrorMsg());
      }
    }
    // Code is forced to "0" whatever the material or send outcome.
    resDtoOutputDTO.setCode("0");
    resDtoOutputDTO.setData(sendByOpenIdResDto);
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(resDtoOutputDTO));
    return resDtoOutputDTO;
  }

  /**
   * @Description: 推送图文消息到用户，以openId来识别用户
   * @param sendNewMediaInputDto
   * @return resDto SendByOpenIdResDto
   */
  private OutputDTO<SendByOpenIdResDto> sendNewsMediaToOpenIds(InputDTO<SendNewMediaInputDto> sendNewMediaInputDto) {
    OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<>();
    SendByOpenIdResDto sendByOpenIdResDto = new SendByOpenIdResDto();
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(sendNewMediaInputDto.getData()));
    sendByOpenIdResDto.setMediaId(sendNewMediaInputDto.getData().getMedia_id());
    List<String> openIds=getOpenIdsByUnionIds(sendNewMediaInputDto.getData().getCompanyId(), sendNewMediaInputDto.getData().getWechatCode(), sendNewMediaInputDto.getData().getUnionIds());
    if(openIds.size() < 2 || openIds.size() > 10000) {
      sendByOpenIdResDto.setErrCode("-1");
      sendByOpenIdResDto.setErrMsg("openID必须大于或等于2个或者小于或等于10000个");
    } else {
      sendNewMediaInputDto.getData().setOpenIds(openIds);
      sendNewMediaInputDto.getData().setToken(getToken(sendNewMediaInputDto.getData().getCompanyId()));
      String param = JSONObject.toJSONString(sendNewMediaInputDto.getData());
      String url = StartUp.getWechatGetway()+"weChatInvokeApi/sendNewsMediaByOpenIds.do";
      LoggerFactory.getLogger(this.getClass()).debug("the sendNewsMediaByOpenIds request is "+JSONObject.toJSONString(sendNewMediaInputDto.getData(), TOKEN_FILTER));
      Map<String, Object> paramListImage = new HashMap<>();
      paramListImage.put("mediaId",param);
      String sendImageByOpenIds = OmcRequestUtils.request(url,"post", paramListImage);
      JSONObject result = JSONObject.parseObject(sendImageByOpenIds);
      LoggerFactory.getLogger(this.getClass()).debug(sendImageByOpenIds);

      if (null != result.get("errcode")) {
        sendByOpenIdResDto.setErrCode(result.get("errcode").toString());
      }
      if (null != result.get("errmsg")) {
        sendByOpenIdResDto.setErrMsg(result.get("errmsg").toString());
      }
      if (null != result.get("msg_id")) {
        sendByOpenIdResDto.setMsgId(result.get("msg_id").toString());
      }
      if (null != result.get("msg_data_id")) {
        sendByOpenIdResDto.setMsgDataId(result.get("msg_data_id").toString());
      }
    }
    resDtoOutputDTO.setCode("0");
    resDtoOutputDTO.setData(sendByOpenIdResDto);
    return resDtoOutputDTO;
  }

  /**
  * 群发图文消息给指定用户
  * @param sendModifyNewsInputDtoInputDTO
  * @return
  */
  @Override
  public OutputDTO<SendByOpenIdResDto> sendNewsMaterials(InputDTO<SendModifyNewsInputDto> sendModifyNewsInputDtoInputDTO) {
    // Loads the stored news material by mediaId and merges the request's fields over it. It then
    // adds or modifies the material, and sends it only when that step returns errorCode "0". If
    // the lookup returns null, neither branch runs and the OutputDTO is returned without a code or
    // data set here.
    OutputDTO<SendByOpenIdResDto> resDtoOutputDTO = new OutputDTO<>();
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(sendModifyNewsInputDtoInputDTO.getData()));
    WechatMaterialSelectNewsMaterialInfoRequest newsMaterialDTO = new WechatMaterialSelectNewsMaterialInfoRequest();
    newsMaterialDTO.setMediaId(sendModifyNewsInputDtoInputDTO.getData().getMediaId());
    // The lookup uses only mediaId; companyId and wechatCode for the material call come from the
    // stored record, not from the request.
    NewsMaterialVO newsMaterialVO = DeepCopier.copy(SoaSdk.invoke(newsMaterialDTO),NewsMaterialVO.class);
    if (newsMaterialVO != null) {
      NewsMediaInputDto newsMediaInputDto = new NewsMediaInputDto();
      newsMediaInputDto.setCompanyId(newsMaterialVO.getCompanyId());
      newsMediaInputDto.setWechatCode(newsMaterialVO.getWechatCode());
      newsMediaInputDto.setMediaId(newsMaterialVO.getMediaId());
      // Each field uses the request's value when non-null, otherwise the stored one. For example,
      // a request with title "New" and a null author yields title "New" and the stored author.
      if(null != sendModifyNewsInputDtoInputDTO.getData().getTitle()) {
        newsMediaInputDto.setTitle(sendModifyNewsInputDtoInputDTO.getData().getTitle());
      } else {
        newsMediaInputDto.setTitle(newsMaterialVO.getTitle());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getAuthor()) {
        newsMediaInputDto.setAuthor(sendModifyNewsInputDtoInputDTO.getData().getAuthor());
      } else {
        newsMediaInputDto.setAuthor(newsMaterialVO.getAuthor());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getContent()) {
        newsMediaInputDto.setContent(sendModifyNewsInputDtoInputDTO.getData().getContent());
      } else {
        newsMediaInputDto.setContent(newsMaterialVO.getContent());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getContentSourceUrl()) {
        newsMediaInputDto.setContentSourceUrl(sendModifyNewsInputDtoInputDTO.getData().getContentSourceUrl());
      } else {
        newsMediaInputDto.setContentSourceUrl(newsMaterialVO.getContentSourceUrl());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getDigest()) {
        newsMediaInputDto.setDigest(sendModifyNewsInputDtoInputDTO.getData().getDigest());
      } else {
        newsMediaInputDto.setDigest(newsMaterialVO.getDigest());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getThumbMediaId()) {
        newsMediaInputDto.setThumbMediaId(sendModifyNewsInputDtoInputDTO.getData().getThumbMediaId());
      } else {
        newsMediaInputDto.setThumbMediaId(newsMaterialVO.getThumbMediaId());
      }
      if(null != sendModifyNewsInputDtoInputDTO.getData().getShowCoverPic()) {
        newsMediaInputDto.setShowCoverPic(sendModifyNewsInputDtoInputDTO.getData().getShowCoverPic());
      } else {
        // The stored value is converted with String.valueOf because the input DTO takes it as a
        // string.
        newsMediaInputDto.setShowCoverPic(String.valueOf(newsMaterialVO.getShowCoverPic()));
      }
      NewsResDto newsResDto = new NewsResDto();
      if(sendModifyNewsInputDtoInputDTO.getData().isModify()) {//是否是修改
        newsResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialModifyNewsMaterialWithTxRequest().copyFrom(newsMediaInputDto)), NewsResDto.class);
      } else {
        newsResDto = DeepCopier.copy(SoaSdk.invoke(new WechatMaterialAddNewsMaterialWithTxRequest().copyFrom(newsMediaInputDto)), NewsResDto.class);
      }
      LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(newsResDto));
      // A null result is replaced by an empty NewsResDto so the errorCode check cannot throw. Its
      // errorCode is then not "0", so it falls into the "-3" branch.
      if (null == newsResDto) {
        newsResDto = new NewsResDto();
      }
      // Only an exact "0" error code counts as success; any other value, including null, leads to
      // the "-3" path.
      if("0".equals(newsResDto.getErrorCode())) {
        SendNewMediaInputDto sendNewMediaInputDto = new SendNewMediaInputDto();
        // The send uses the request's companyId and wechatCode, which can differ from the stored
        // material's values used above.
        sendNewMediaInputDto.setCompanyId(sendModifyNewsInputDtoInputDTO.getData().getCompanyId());
        sendNewMediaInputDto.setWechatCode(sendModifyNewsInputDtoInputDTO.getData().getWechatCode());
        // The send uses the mediaId returned by the material step, which is also put in the result
        // below.
        sendNewMediaInputDto.setMedia_id(newsResDto.getMediaId());
        // touser holds unionIds, resolved to openIds by sendNewsMediaToOpenIds.
        sendNewMediaInputDto.setUnionIds(sendModifyNewsInputDtoInputDTO.getData().getTouser());
        sendNewMediaInputDto.setTitle(sendModifyNewsInputDtoInputDTO.getData().getTitle());
        sendNewMediaInputDto.setDescription(sendModifyNewsInputDtoInputDTO.getData().getDescription());
        sendNewMediaInputDto.setSend_ignore_reprint(sendModifyNewsInputDtoInputDTO.getData().getSend_ignore_reprint());
        InputDTO<SendNewMediaInputDto> inputDTO=new InputDTO<>();
        inputDTO.setData(sendNewMediaInputDto);
        // No token is set here; sendNewsMediaToOpenIds fetches and adds it before the gateway
        // call.
        resDtoOutputDTO = sendNewsMediaToOpenIds(inputDTO);
        resDtoOutputDTO.setCode("0");
        resDtoOutputDTO.getData().setMediaId(newsResDto.getMediaId());
      } else {
        // "-3" marks a failed material step. The data carries whatever mediaId, error code and
        // message the material call returned.
        resDtoOutputDTO.setCode("-3");
        SendByOpenIdResDto sendObject = new SendByOpenIdResDto();
        sendObject.setMediaId(newsResDto.getMediaId());
        sendObject.setErrCode(newsResDto.getErrorCode());
        sendObject.setErrMsg(newsResDto.getErrorMsg());
        resDtoOutputDTO.setData(sendObject);
      }
    }
    LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(resDtoOutputDTO));
    return resDtoOutputDTO;
  }

  /**
   * 根据unionId查询用户的openId
   * @param companyId
   * @param wechatCode
   * @param unionIds
   * @return
   */
  private List<String> getOpenIdsByUnionIds(long companyId, String wechatCode, List<String> unionIds) {
    // Looks up one unionId at a time, reusing a single WechatUserPo with only unionId changed per
    // call. Results keep the input order. Unknown unionIds are skipped, duplicates give duplicate
    // entries, and an empty input gives an empty list, which the callers then reject with "-1".
    List<String> openIds = new ArrayList<>();
    WechatUserPo wechatUserPo = new WechatUserPo();
    wechatUserPo.setCompanyId(companyId);
    wechatUserPo.setWechatCode(wechatCode);
    WechatUserPo wechatUserResult = null;
    for(String item:unionIds) {
      LoggerFactory.getLogger(this.getClass()).debug("the item is "+item);
      wechatUserPo.setUnionId(item);
      wechatUserResult = wechatUserManage.getOpenIdByUnionId(wechatUserPo);
      LoggerFactory.getLogger(this.getClass()).debug(JSONObject.toJSONString(wechatUserResult));
      if(null != wechatUserResult) {
        // The openId is added as returned, without its own null check.
        openIds.add(wechatUserResult.getOpenId());
      }
    }
    return openIds;
  }

  private String getToken(long companyId) {
    // Delegates to wechatUserManage.getToken(), which is called with no argument; companyId is not
    // passed on.
    return wechatUserManage.getToken();
  }
}
