/*
 * Spring wiring for asynchronous data import and export in this module. Task read and write beans
 * share the misc JdbcDao, and the write side also gets the misc transaction manager;
 * DataTaskManager joins them with ConfigManager. The import and export aware beans receive that
 * manager, so both flows record their tasks in one place. DataImporter and DataExporter each run
 * on the shared executor qualified as asyncExecutor and cap rows with a page setting or a built-in
 * default. Imported files are stored through the ODFS-backed IDataStorage.
 */
package com.calvatro.social.business.support.data;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.expt.IDataExportConfig;
import com.calvatro.project.support.data.impl.DataTaskExportAware;
import com.calvatro.project.support.data.impl.DefaultDataExportConfig;
import com.calvatro.project.support.data.impl.DefaultDataImportConfig;
import com.calvatro.project.support.data.impl.OdfsDataStorage;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IDataImportConfig;
import com.calvatro.project.support.data.task.DataTaskController;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.data.task.DefaultDataTaskRead;
import com.calvatro.project.support.data.task.DefaultDataTaskWrite;
import com.calvatro.project.support.data.task.IDataTaskRead;
import com.calvatro.project.support.data.task.IDataTaskWrite;
import com.calvatro.social.business.support.data.impl.SocialDataTaskImportAware;
import com.calvatro.util.value.ValueUtils;

import java.util.concurrent.ExecutorService;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.transaction.PlatformTransactionManager;

@Configuration
@Import({
        // Pulls DataTaskController into the context next to the beans declared here.
        DataTaskController.class
})
public class DataConfiguration {

    // Import config reads the pool from ConfigManager and uses the misc JdbcDao plus the project
    // cache; the export config below is built from the same three inputs.
    @Bean
    public IDataImportConfig dataImportConfig(
            ConfigManager configManager,
            JdbcDao miscJdbcDao,
            ProjectCacheManager cacheManager
    ) {
        return new DefaultDataImportConfig(
                configManager.getPool(), miscJdbcDao, cacheManager);
    }

    @Bean
    public IDataExportConfig dataExportConfig(
            ConfigManager configManager,
            JdbcDao miscJdbcDao,
            ProjectCacheManager cacheManager
    ) {
        return new DefaultDataExportConfig(
                configManager.getPool(), miscJdbcDao, cacheManager);
    }

    // Task reads and writes use the same misc JdbcDao, so they act on the same task data.
    @Bean
    public IDataTaskRead dataTaskRead(JdbcDao miscJdbcDao) {
        return new DefaultDataTaskRead(miscJdbcDao);
    }

    @Bean
    public IDataTaskWrite dataTaskWrite(
            JdbcDao miscJdbcDao,
            PlatformTransactionManager miscTransactionManager) {
        // The misc transaction manager is handed in here so task writes can run in transactions on
        // the same source as the DAO.
        return new DefaultDataTaskWrite(miscJdbcDao, miscTransactionManager);
    }

    @Bean
    public DataTaskManager dataTaskManager(
            IDataTaskRead dataTaskRead,
            IDataTaskWrite dataTaskWrite,
            ConfigManager configManager
    ) {
        return new DataTaskManager(dataTaskRead, dataTaskWrite, configManager);
    }

    @Bean
    public IDataStorage dataStorage(ConfigManager configManager) {
        // Upload client comes from its own config, and files are stored under the social-back-web
        // name.
        return new OdfsDataStorage(OdfsUploadClient.getInstanceFromConfig(), "social-back-web");
    }

    @Bean
    public IAsyncDataImportAware<?> dataImportAware(
            DataTaskManager dataTaskManager,
            IDataStorage dataStorage
    ) {

        // The module's own aware class is used so each import task also records merchantId and
        // platformType from the import parameters.
        SocialDataTaskImportAware<?> aware = new SocialDataTaskImportAware<>(dataTaskManager);
        // Storage is attached after construction, before the bean is returned, so it is in place
        // once the bean is published.
        aware.setDataStorage(dataStorage);
        return aware;
    }

    @Bean
    public DataImporter dataImporter(
            @Qualifier("asyncExecutor") ExecutorService asyncExecutor,
            PageInfoManager pageInfoManager,
            IDataImportConfig dataImportConfig
    ) {
        // Column names are checked against the mapping before rows are read.
        return DataImporter.Builder.create()
                .checkColNameMapping(true)
                .dataImportConfig(dataImportConfig)
                .maxRows(ValueUtils.ifNull(pageInfoManager.getByKey("import.maxRows", Integer.class), 20000))
                .asyncExecutor(asyncExecutor)
                .build();
    }

    @Bean
    public IAsyncDataExportAware dataExportAware(DataTaskManager dataTaskManager) {
        // Export tasks go through the same DataTaskManager as imports.
        return new DataTaskExportAware(dataTaskManager);
    }

    @Bean
    public DataExporter dataExporter(
            @Qualifier("asyncExecutor") ExecutorService asyncExecutor,
            PageInfoManager pageInfoManager,
            IDataExportConfig dataExportConfig
    ) {
        return DataExporter.Builder.create()
                .dataExportConfig(dataExportConfig)
                .maxRows(ValueUtils.ifNull(pageInfoManager.getByKey("export.maxRows", Integer.class), 200000))
                .asyncExecutor(asyncExecutor)
                .build();
    }
}
