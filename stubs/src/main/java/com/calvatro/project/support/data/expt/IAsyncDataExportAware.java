// Stand-in for the platform's export listener: told when an export starts, ends or fails.
package com.calvatro.project.support.data.expt;

public interface IAsyncDataExportAware {

    void onStart(ExportContext ctx);

    void onFinish(ExportContext ctx);

    void onError(ExportContext ctx, Exception e);
}
