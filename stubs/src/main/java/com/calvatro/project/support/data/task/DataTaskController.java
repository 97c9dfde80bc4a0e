// Replacement for the platform's data-task endpoints: task status and lists, and file import through the import handlers.
package com.calvatro.project.support.data.task;

import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IDataImportHandler;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.session.SessionHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/dataTask")
public class DataTaskController {

    @Resource
    private DataTaskManager dataTaskManager;
    @Autowired(required = false)
    private DataImporter dataImporter;
    @Autowired(required = false)
    private IAsyncDataImportAware<?> dataImportAware;
    @Resource
    private ApplicationContext applicationContext;

    @GetMapping("/get")
    public ObjectResult<DataTask> get(@RequestParam("id") Long id) {
        return ObjectResult.ok(dataTaskManager.getTask(id));
    }

    /** The current user's tasks (all tasks outside a sign-in), newest first. */
    @GetMapping("/list")
    public ListResult<DataTask> list(@RequestParam(value = "taskType", required = false) String taskType,
                                     @RequestParam(value = "dataType", required = false) String dataType,
                                     @RequestParam(value = "limit", required = false, defaultValue = "20") int limit) {
        List<DataTask> tasks = dataTaskManager.listTasks(taskType, dataType, SessionHelper.getUserId(), limit);
        return ListResult.ok(tasks);
    }

    /** Imports an Excel file with the handler of importType; the other request parameters go to the handler. */
    @PostMapping("/import")
    public ObjectResult<DataTask> importData(@RequestParam("importType") String importType,
                                             @RequestParam("file") MultipartFile file,
                                             @RequestParam Map<String, String> params) throws Exception {
        if (dataImporter == null) {
            throw new IllegalStateException("no data importer");
        }
        IDataImportHandler<?> handler = null;
        for (IDataImportHandler<?> h : applicationContext.getBeansOfType(IDataImportHandler.class).values()) {
            if (importType.equals(h.getImportType())) {
                handler = h;
            }
        }
        if (handler == null) {
            throw new IllegalArgumentException("unknown import type: " + importType);
        }
        DataImportParam param = new DataImportParam(importType, file.getOriginalFilename());
        Map<String, Object> parameters = new HashMap<>(params);
        parameters.remove("importType");
        param.setParameters(parameters);
        ImportContext ctx;
        try (InputStream in = file.getInputStream()) {
            ctx = dataImporter.importData(handler, param, in, dataImportAware);
        }
        return ObjectResult.ok((DataTask) ctx.get("task"));
    }
}
