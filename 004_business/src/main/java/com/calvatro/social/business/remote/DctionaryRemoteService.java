/*
 * A Spring bean that packs a dictionary type and the caller's company id into an InputDTO and
 * returns a list of DictionaryVO; its afterPropertiesSet does no initialisation work.
 */
package com.calvatro.social.business.remote;

import com.calvatro.soa.InputDTO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.model.vo.BasicInputVO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

@Service("dctionaryRemoteService")
public class DctionaryRemoteService implements InitializingBean{

    private static Logger logger = LoggerFactory.getLogger(DctionaryRemoteService.class);

    @Override
    public void afterPropertiesSet() throws Exception {

    }

    /**
     * Each call returns a new, empty ArrayList; inputVO must be non-null because its company id is
     * read.
     */
    public List<DictionaryVO>  getTypeList(BasicInputVO inputVO, String type){
        InputDTO<String> input = new InputDTO<>();
        input.setData(type);
        input.setCompanyId(inputVO.getCompanyId());
        List<DictionaryVO> groupTypeList = new ArrayList<>();
        return groupTypeList;
    }

}
