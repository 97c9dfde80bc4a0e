// Stand-in for the code generator's model source.
package com.ody.util.code.model;

import java.util.List;

public interface IModelProvider {
    List<Model> provide();
}
