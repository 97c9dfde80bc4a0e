// Stand-in for the code generator's PO generator: one bean class a table, one property a column.
package com.ody.util.code.generator;

import com.ody.util.code.model.POBean;

public class PoCodeGenerator extends AbstractCodeGenerator {

    @Override
    public String getName() {
        return "PO";
    }

    @Override
    protected void generate(POBean po) throws Exception {
        String cls = className(po) + "PO";
        writeJava("model.po", cls, "/** Table " + po.getTableName() + (po.getComment() == null ? "" : ": " + po.getComment()) + " */\n"
                + beanBody(cls, "", po.getFields()));
    }
}
