/*
 * Exposes HTTP endpoints under /codeMgt for a code-generation tool. They read default connection
 * settings, browse a database's catalogs and tables through JDBC metadata, and store, edit, delete
 * and generate code models through CodeModelService. The usual flow starts from getDefaultDatabase
 * or a user-supplied CodeDbConfig, moves through listDatabase and listTable, and ends with
 * getModel building a CodeModelVO from one table, which the client then saves with add or update.
 * Both listCodeGenerator and getModel load classpath code/code.properties. generate writes its
 * output straight to the response as a download.
 */
package com.calvatro.social.back.web.code;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.query.PageVO;
import com.calvatro.db.sql.DBConfig;
import com.calvatro.db.sql.SQLExecutor;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.BiListResult;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.util.WebUtils;
import com.calvatro.social.business.code.CodeModelService;
import com.calvatro.social.model.dto.CodeDbConfig;
import com.calvatro.social.model.dto.CodeGenerateDTO;
import com.calvatro.social.model.dto.CodeModelDTO;
import com.calvatro.social.model.vo.CodeModelVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.JdbcUrlSplitter;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.util.ResourceUtils;
import com.ody.util.code.CodeConfiguration;
import com.ody.util.code.GeneratorBeanFactory;
import com.ody.util.code.generator.AbstractCodeGenerator;
import com.ody.util.code.model.IModelProvider;
import com.ody.util.code.model.Model;
import com.ody.util.code.model.POBean;
import com.ody.util.code.model.SimpleModelProvider;

import java.io.InputStream;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/codeMgt")
public class CodeMgtController extends BaseController {
    @Resource
    private CodeModelService service;
    @Resource
    private Environment env;

    /**
     * Built by getDefaultDatabase on the first call and reused afterwards, so later property
     * changes are not picked up.
     */
    private CodeDbConfig defaultConfig;

    @GetMapping("/getDefaultDatabase")
    public ObjectResult<CodeDbConfig> getDefaultDatabase() {
        if (defaultConfig == null) {
            defaultConfig = new CodeDbConfig();
            String url = env.getProperty("jdbc.read.url");
            String username = env.getProperty("jdbc.read.username");
            String password = env.getProperty("jdbc.read.password");
            // Values loaded through OCC override the Environment values key by key; a null OCC
            // value keeps the Environment value.
            if (OccPropertiesLoaderUtils.getAll() != null) {
                url = Optional.ofNullable(OccPropertiesLoaderUtils.getStringValue("jdbc.read.url")).orElse(url);
                username = Optional.ofNullable(OccPropertiesLoaderUtils.getStringValue("jdbc.read.username")).orElse(username);
                password = Optional.ofNullable(OccPropertiesLoaderUtils.getStringValue("jdbc.read.password")).orElse(password);
            }
            JdbcUrlSplitter splitter = new JdbcUrlSplitter(url);
            defaultConfig.setHost(splitter.getHost());
            // The splitter returns the port as text, which must parse as an integer here.
            defaultConfig.setPort(Integer.parseInt(splitter.getPort()));
            defaultConfig.setDb(splitter.getDatabase());
            defaultConfig.setUsername(username);
            defaultConfig.setPassword(password);
        }
        return ObjectResult.ok(defaultConfig);
    }

    @PostMapping("/listDatabase")
    public ListResult<String> listDatabase(@RequestBody @Valid CodeDbConfig dbConfig) {
        notNull(dbConfig);
        try {
            // SQLExecutor runs the lambda with a connection built from the request's settings.
            // getCatalogs returns one row per database, read here from the TABLE_CAT column.
            List<String> dbs = new SQLExecutor(dbConfig.getDbConfig()).execute((conn) -> {
                DatabaseMetaData dbmd = conn.getMetaData();
                ResultSet rs = dbmd.getCatalogs();
                List<String> list = Lists.newArrayList();
                while (rs.next()) {
                    list.add(rs.getString("TABLE_CAT"));
                }
                rs.close();
                return list;
            });
            return ListResult.ok(dbs);
        } catch (Exception e) {
            // Any failure, such as wrong credentials or an unreachable host, is rethrown as a
            // VisibleException that carries the original message.
            throw new VisibleException(e.getMessage(), e);
        }
    }

    @PostMapping("/listTable")
    public BiListResult<String, Map<String, String>> listTable(@RequestBody CodeDbConfig dbConfig) {
        notNull(dbConfig);
        Map<String, String> tableNames = Maps.newHashMap();
        // Unlike listDatabase, exceptions from this call are not wrapped in VisibleException.
        List<String> tables = new SQLExecutor(dbConfig.getDbConfig()).execute((conn) -> {
            DatabaseMetaData dbmd = conn.getMetaData();
            // Null schema, name pattern and types ask for every table of the chosen catalog,
            // whatever table type the driver reports.
            ResultSet rs = dbmd.getTables(dbConfig.getDb(), null, null, null);
            List<String> list = Lists.newArrayList();
            while (rs.next()) {
                list.add(rs.getString("TABLE_NAME"));
                // Each table name goes into the list in driver order and also keys the
                // name-to-remarks map, which is sent as the second part of the result.
                tableNames.put(rs.getString("TABLE_NAME"), rs.getString("REMARKS"));
            }
            rs.close();
            return list;
        });
        return BiListResult.ok(tables, tableNames);
    }

    @PostMapping("/getModel")
    public ObjectResult<CodeModelVO> getModel(@RequestBody CodeDbConfig dbConfig) throws Exception {
        notNull(dbConfig);
        // A table name is required because it becomes the tablePattern property below.
        notNull(dbConfig.getTable());
        Properties props = new Properties();
        InputStream is = ResourceUtils.getInputStream("classpath:code/code.properties");
        try {
            props.load(is);
        } finally {
            is.close();
        }
        DBConfig cfg = dbConfig.getDbConfig();
        // The request's connection values replace whatever the properties file holds for these
        // keys, so the model provider reads the requested database.
        props.setProperty("jdbc.driver", cfg.getDriver());
        props.setProperty("jdbc.url", cfg.getUrl());
        props.setProperty("jdbc.username", cfg.getUsername());
        props.setProperty("jdbc.password", cfg.getPassword());
        props.setProperty("catalog", dbConfig.getDb());
        props.setProperty("tablePattern", dbConfig.getTable());

        IModelProvider modelProvider = new CodeConfiguration().modelProvider(props);
        List<Model> models = modelProvider.provide();
        Model po = null;
        for (Model model : models) {
            // Only the model named po is used; if none has that name, the assertion below fails
            // with a translated message.
            if ("po".equals(model.getName())) {
                po = model;
                break;
            }
        }
        Assert.notNull(po, "Model" + I18nUtils.translate("不能为空"));
        List<POBean> poBeans = (List<POBean>) po.getValue();
        CodeModelVO vo = new CodeModelVO();
        vo.setHost(dbConfig.getHost());
        vo.setUsername(dbConfig.getUsername());
        vo.setPassword(dbConfig.getPassword());
        vo.setPort(dbConfig.getPort());
        vo.setDb(dbConfig.getDb());
        vo.setTableName(dbConfig.getTable());
        // Only the first POBean is serialized into modelJson; when the list is empty, modelJson
        // stays unset.
        if (poBeans.size() > 0) {
            vo.setModelJson(JSON.toJSONString(poBeans.get(0)));
        }
        // Fixed starting values for a new model: zero executions, and the form-style, checkbox,
        // pagination and table-type fields set to 1.
        vo.setExecTimes(0);
        vo.setEditFormStyle(1);
        vo.setShowCheckbox(1);
        vo.setIsPagination(1);
        vo.setTableType(1);
        return ObjectResult.ok(vo);
    }

    @PostMapping("/listPage")
    public PageResult<CodeModelVO> listPage(@RequestBody PageQueryArgs args) {
        // The project filter is registered as a like-match key.
        args.getConverter().withLikeKeys("project");
        if(args.hasFilter("excludeTable")){
            // An excludeTable filter is renamed to tableName and compared with not-equal, so the
            // listing leaves out the model for that table.
            args.getConverter().rename("excludeTable","tableName").withFilterConfig("excludeTable", Filter.Operator.NEQ);
        }

        PageVO<CodeModelVO> vo = this.service.listPage(args);
        return PageResult.ok(vo);
    }

    @GetMapping("/getById")
    public ObjectResult<CodeModelVO> getById(@RequestParam("id") Long id) {
        return ObjectResult.ok(this.service.getById(id));
    }

    @GetMapping("/listCodeGenerator")
    public ObjectResult<Map<String, String>> listCodeGenerator() throws Exception{
        Properties props = new Properties();
        InputStream is = ResourceUtils.getInputStream("classpath:code/code.properties");
        try {
            props.load(is);
        } finally {
            is.close();
        }

        // A temporary Spring context registers SimpleModelProvider and GeneratorBeanFactory with
        // the loaded properties, so any AbstractCodeGenerator beans the configuration produces can
        // be found by type.
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(SimpleModelProvider.class);
        ctx.registerBeanDefinition("modelProvider", builder.getBeanDefinition());
        builder = BeanDefinitionBuilder.genericBeanDefinition(GeneratorBeanFactory.class);
        builder.addPropertyValue("properties", props);
        ctx.registerBeanDefinition("codeConfiguration", builder.getBeanDefinition());
        ctx.refresh();
        Map<String, AbstractCodeGenerator> codeGeneratorMap = ctx.getBeansOfType(AbstractCodeGenerator.class);
        // The linked map keeps the bean-name to display-name pairs in the order getBeansOfType
        // returned them.
        Map<String, String> nameMap = Maps.newLinkedHashMap();
        for(Map.Entry<String, AbstractCodeGenerator> entry : codeGeneratorMap.entrySet()){
            nameMap.put(entry.getKey(), entry.getValue().getName());
        }
        // The context is closed once the names are copied, since only the names are returned.
        ctx.close();
        return ObjectResult.ok(nameMap);
    }

    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid CodeModelDTO u) throws Exception {
        notNull(u);
        // A model is unique per host, port, db, table name and table type; a match rejects the add
        // with business error code 020010.
        boolean codeModelExists = service.exists(new Q()
                .eq("host",u.getHost())
                .eq("port",u.getPort())
                .eq("db", u.getDb())
                .eq("tableName",u.getTableName())
                .eq("tableType",u.getTableType()));
        if(codeModelExists){
            throw OdyExceptionFactory.businessException("020010");
        }

        return ObjectResult.ok(this.service.addWithTx(u));
    }

    @PostMapping("/update")
    public Result update(@RequestBody @Valid CodeModelDTO u) throws Exception {
        notNull(u);
        // An update needs the id to find the stored model.
        fieldNotNull(u, "id");
        this.service.updateWithTx(u);
        return Result.OK;
    }

    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        this.service.deletesWithTx(ids);
        return Result.OK;
    }

    @PostMapping("/generate")
    public void generate(@RequestBody @Valid CodeGenerateDTO dto, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The service calls this lambda with a file name; the lambda sets the attachment headers
        // and returns the response stream for the output. The method returns nothing because the
        // response body is that stream.
        this.service.generateWithTx(dto, (filename) -> {
            WebUtils.setAttachmentHeader(request, response, filename);
            return response.getOutputStream();
        });
    }
}
