// Stand-in for the code generator's model source over a given list.
package com.ody.util.code.model;

import java.util.ArrayList;
import java.util.List;

public class SimpleModelProvider implements IModelProvider {

    private List<Model> modelList = new ArrayList<>();

    public List<Model> getModelList() {
        return modelList;
    }

    public void setModelList(List<Model> modelList) {
        this.modelList = modelList == null ? new ArrayList<>() : modelList;
    }

    @Override
    public List<Model> provide() {
        return modelList;
    }
}
