/*
 * Import aware for this module whose only change is the task it creates: an XDataTask tagged with
 * the merchant and platform type taken from the import parameters.
 */
package com.calvatro.social.business.support.data.impl;

import com.calvatro.project.support.data.impl.DataTaskImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.data.task.XDataTask;
import com.calvatro.util.value.ValueUtils;

public class SocialDataTaskImportAware<E> extends DataTaskImportAware<E> {

    public SocialDataTaskImportAware(DataTaskManager dataTaskManager) {
        super(dataTaskManager);
    }

    @Override
    protected DataTask createTask(ImportContext ctx) {
        XDataTask task = new XDataTask();
        // Values are converted with ValueUtils.convert, so a merchantId given as a string or
        // Integer is stored as a Long and platformType as an Integer.
        task.setMerchantId(ValueUtils.convert(ctx.getDataImportParam().getParameters().get("merchantId"), Long.class));
        task.setPlatformType(ValueUtils.convert(ctx.getDataImportParam().getParameters().get("platformType"), Integer.class));
        return task;
    }
}
