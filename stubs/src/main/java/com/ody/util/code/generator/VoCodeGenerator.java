// Stand-in for the code generator's VO generator: the bean of the fields a list screen shows.
package com.ody.util.code.generator;

import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.POBean;

import java.util.List;

public class VoCodeGenerator extends AbstractCodeGenerator {

    @Override
    public String getName() {
        return "VO";
    }

    @Override
    protected void generate(POBean po) throws Exception {
        String cls = className(po) + "VO";
        List<FieldBean> fields = po.getTableFields().isEmpty() ? po.getFields() : po.getTableFields();
        writeJava("model.vo", cls, beanBody(cls, "", fields));
    }
}
