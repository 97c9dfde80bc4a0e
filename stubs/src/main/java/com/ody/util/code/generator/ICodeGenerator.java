// Stand-in for the code generator contract.
package com.ody.util.code.generator;

public interface ICodeGenerator {
    void generate() throws Exception;
}
