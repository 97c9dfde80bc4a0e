// Stand-in for the code generator's DTO generator: the bean of the fields an edit screen sends.
package com.ody.util.code.generator;

import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.POBean;

import java.util.List;

public class DtoCodeGenerator extends AbstractCodeGenerator {

    @Override
    public String getName() {
        return "DTO";
    }

    @Override
    protected void generate(POBean po) throws Exception {
        String cls = className(po) + "DTO";
        List<FieldBean> fields = po.getEditFields().isEmpty() ? po.getFields() : po.getEditFields();
        writeJava("model.dto", cls, beanBody(cls, "", fields));
    }
}
