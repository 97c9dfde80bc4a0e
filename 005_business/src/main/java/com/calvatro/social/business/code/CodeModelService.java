/*
 * Extends the generic base service for code models keyed by Long and adds one generation call that
 * reads a CodeGenerateDTO and writes its result through a function that maps a name to an
 * OutputStream and may throw checked exceptions.
 */
package com.calvatro.social.business.code;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.util.function.CheckedFunction;
import com.calvatro.social.model.dto.CodeGenerateDTO;
import com.calvatro.social.model.po.CodeModelPO;
import com.calvatro.social.model.vo.CodeModelVO;

import java.io.OutputStream;

public interface CodeModelService extends IBaseService<Long, CodeModelPO, IEntity, CodeModelVO, PageQueryArgs, QueryArgs> {

	void generateWithTx(CodeGenerateDTO dto, CheckedFunction<String, OutputStream> outputStreamFunction) throws Exception;
	
}
