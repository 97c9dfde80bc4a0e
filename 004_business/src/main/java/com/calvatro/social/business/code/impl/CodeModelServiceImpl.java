/*
 * Generates source code from a stored code model and streams it back as a zip, and blocks deletion
 * of models that others reference. generateWithTx loads the model row and parses its JSON into a
 * POBean, then resolves related models through replayRels. It merges the row's column values and
 * code/code.properties into one set of properties and models. These feed the generators of a fresh
 * Spring context, which write into a temporary directory. Afterwards it records the run and zips
 * the directory into the caller's stream, deleting the directory whether or not generation
 * succeeds.
 */
package com.calvatro.social.business.code.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.util.function.CheckedFunction;
import com.calvatro.social.business.code.CodeModelService;
import com.calvatro.social.business.mybatis.dao.CodeModelMapper;
import com.calvatro.social.model.dto.CodeGenerateDTO;
import com.calvatro.social.model.po.CodeModelPO;
import com.calvatro.social.model.vo.CodeModelVO;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.ResourceUtils;
import com.calvatro.util.io.FileUtils;
import com.calvatro.util.io.ZIPUtils;
import com.calvatro.util.value.ValueUtils;
import com.ody.util.code.GeneratorBeanFactory;
import com.ody.util.code.config.ConfigProperties;
import com.ody.util.code.generator.AbstractCodeGenerator;
import com.ody.util.code.generator.ICodeGenerator;
import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.IModelProvider;
import com.ody.util.code.model.Model;
import com.ody.util.code.model.POBean;
import com.ody.util.code.model.RelPOBean;
import com.ody.util.code.model.SimpleModelProvider;

import java.io.File;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CodeModelServiceImpl extends OdyEntityService<CodeModelPO, CodeModelVO, PageQueryArgs, QueryArgs, CodeModelMapper> implements CodeModelService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private CodeModelMapper mapper;

    @Override
    protected CodeModelMapper getMapper() {
        return mapper;
    }

    @Override
    public void generateWithTx(CodeGenerateDTO dto, CheckedFunction<String, OutputStream> os) throws Exception {
        CodeModelVO vo = this.getById(dto.getModelId());

        POBean bean = parseModelJson(vo.getModelJson(), POBean.class);
        // Field-list entries lacking a column are completed from the model's own fields;
        // reduceFieldConfig names the properties left out of that copy, per list.
        fillFields(bean, bean.getFields(), dto.getReduceFieldConfig());

        ConfigProperties configProperties = new ConfigProperties();
        configProperties.setPropertiesPath(ResourceUtils.getResourcePath("classpath:code/code.properties"));
        Properties props = configProperties.getObject();

        // Every generator writes beneath this directory, which the finally block removes after the
        // zip is written.
        File baseDir = Files.createTempDir();
        // A separate context per call holds the generator beans built from this model's
        // properties; try-with-resources closes it.
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext()) {
            // Must run before poBeans is built, since it swaps the relation entries for fully
            // parsed related models.
            replayRels(bean, dto);

            List<POBean> poBeans = Lists.newArrayList();
            poBeans.add(bean);
            // With tableType 4 only the main bean goes into the "po" model; otherwise the resolved
            // one-to-one and one-to-many beans follow it.
            if (!Integer.valueOf(4).equals(vo.getTableType())) {
                poBeans.addAll(bean.getRelOneList());
                poBeans.addAll(bean.getRelManyList());
            }

            List<Model> modelList = Lists.newArrayList();
            List<String> ignorePropKeys = Lists.newArrayList();
            modelList.add(new Model("po", poBeans, true));
            // Every non-null row value except modelJson and execTimes becomes both a named model
            // and a property, overriding the file's value for that key. Its key goes into
            // ignorePropKeys so the later props loop does not add it twice.
            Map<String, Object> beanMap = BeanUtils.bean2Map(vo, "modelJson", "execTimes");
            List<String> booleanKeys = Lists.newArrayList("showCheckbox", "isPagination", "importAsync", "exportAsync");
            for (Map.Entry<String, Object> entry : beanMap.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                ignorePropKeys.add(entry.getKey());
                // These four keys go through a Boolean conversion so templates see the text "true"
                // or "false" whatever form the column stored.
                if (booleanKeys.contains(entry.getKey())) {
                    Boolean boolValue = ValueUtils.convert(entry.getValue(), Boolean.class);
                    modelList.add(new Model(entry.getKey(), boolValue.toString()));
                    props.setProperty(entry.getKey(), boolValue.toString());
                } else {
                    modelList.add(new Model(entry.getKey(), entry.getValue()));
                    props.setProperty(entry.getKey(), entry.getValue().toString());
                }
            }
            props.setProperty("baseDir", FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()) + "main");
            props.setProperty("testDir", FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()) + "test");
            props.setProperty("etcDir", "file://" + FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()));
            // Properties not taken from the row, including the three directory paths and the
            // entries of code.properties, become models here.
            for (String key : props.stringPropertyNames()) {
                if (!ignorePropKeys.contains(key)) {
                    modelList.add(new Model(key, props.get(key)));
                }
            }
            // Registering the provider as a bean lets the generators below be handed the same
            // model list.
            BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(SimpleModelProvider.class);
            builder.addPropertyValue("modelList", modelList);
            ctx.registerBeanDefinition("modelProvider", builder.getBeanDefinition());

            builder = BeanDefinitionBuilder.genericBeanDefinition(GeneratorBeanFactory.class);
            builder.addPropertyValue("properties", props);
            ctx.registerBeanDefinition("codeConfiguration", builder.getBeanDefinition());

            ctx.refresh();

            Map<String, ICodeGenerator> map = ctx.getBeansOfType(ICodeGenerator.class);
            // A null selection runs every generator found; otherwise only those whose bean names
            // appear in the selection run, and unknown names are ignored.
            Collection<String> codeGeneratorOnSet = dto.getCodeGenerators() != null ? dto.getCodeGenerators() : map.keySet();
            for (String key : map.keySet()) {
                if (codeGeneratorOnSet.contains(key)) {
                    logger.debug(key + " is start...");
                    ICodeGenerator generator = map.get(key);
                    // Only AbstractCodeGenerator subclasses get the model provider injected.
                    if (generator instanceof AbstractCodeGenerator) {
                        ((AbstractCodeGenerator) generator).setModelProvider(ctx.getBean("modelProvider", IModelProvider.class));
                    }
                    generator.generate();
                    logger.debug(key + " is done");
                }
            }

            // Records the run: lastExecTime becomes now and execTimes is increased by one in SQL,
            // so the count comes from the stored value, not from vo.
            this.updateFieldsByParamWithTx(new UF("lastExecTime", new Date()).addSqlValue("execTimes", "${execTimes} + 1").eq("id", vo.getId()));

            // The caller's function turns the name, such as "user-code.zip" for table "user", into
            // the target stream for the temp dir's top-level contents.
            ZIPUtils.zip(baseDir.listFiles(), os.apply(vo.getTableName() + "-code.zip"));
        } finally {
            FileUtils.delete(baseDir, true);
        }
    }

    /**
     * Each relation entry's name is read as the id of another stored model. The entry is replaced
     * in place, through the ListIterator, by that model parsed from its own JSON and linked back
     * to the main bean. The one-to-many list is handled the same way as the one-to-one list.
     */
    private void replayRels(POBean bean, CodeGenerateDTO dto) throws Exception {
        // Collectors.toMap throws IllegalStateException if two main fields share a column.
        Map<String, FieldBean> mainFieldsMap = bean.getFields().stream().collect(Collectors.toMap(FieldBean::getColumn, Function.identity()));

        for (ListIterator<RelPOBean> ite = bean.getRelOneList().listIterator(); ite.hasNext(); ) {
            RelPOBean rel = ite.next();

            // Long.valueOf throws NumberFormatException when the name is not numeric, aborting
            // generation.
            String relModelJson = mapper.getForString(new Q("modelJson").eq("id", Long.valueOf(rel.getName())));
            RelPOBean parsed = parseModelJson(relModelJson, RelPOBean.class);
            // The related model's fields are offered to the main bean's field lists, so main-bean
            // entries referring to related-model fields get their columns filled.
            fillFields(bean, parsed.getFields(), dto.getReduceFieldConfig());
            // relField is the related field whose column equals the stored one, or null if none
            // matches; mainField is likewise looked up by column among the main fields.
            FieldBean relField = parsed.getFields().stream().filter(f -> f.getColumn().equals(rel.getRelField().getColumn())).findFirst().orElse(null);
            parsed.setMainBean(bean);
            parsed.setMainField(mainFieldsMap.get(rel.getMainField().getColumn()));
            parsed.setRelField(relField);
            ite.set(parsed);
        }

        for (ListIterator<RelPOBean> ite = bean.getRelManyList().listIterator(); ite.hasNext(); ) {
            RelPOBean rel = ite.next();

            String relModelJson = mapper.getForString(new Q("modelJson").eq("id", Long.valueOf(rel.getName())));
            RelPOBean parsed = parseModelJson(relModelJson, RelPOBean.class);
            fillFields(bean, parsed.getFields(), dto.getReduceFieldConfig());
            FieldBean relField = parsed.getFields().stream().filter(f -> f.getColumn().equals(rel.getRelField().getColumn())).findFirst().orElse(null);
            parsed.setMainBean(bean);
            parsed.setMainField(mainFieldsMap.get(rel.getMainField().getColumn()));
            parsed.setRelField(relField);
            ite.set(parsed);
        }
    }

    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
        AbstractQueryFilterParam<?> param = super.toQueryFilterParam(args);
        // Paged list queries leave out the modelJson column; generateWithTx reads it through
        // getById instead.
        param.excludeSelectFields("modelJson");
        return param;
    }

    @Override
    public void deletesWithTx(Long[] longs) {
        // All ids are checked before super.deletesWithTx runs, so one referenced id stops the
        // whole batch and nothing is deleted.
        for (Long id : longs) {
            // Finds the table names of models whose rel_model JSON contains this id, with the id
            // passed as a bound argument. Deleting 7 while model "order" lists 7 throws "020155"
            // with "order".
            List<String> tables = mapper.listForString(new Q("tableName").addFilter(new Filter(Filter.Operator.AND, false, false).withSqlValue(Filter.SqlPart.sql("json_contains(rel_model, "), Filter.SqlPart.arg(id.toString()), Filter.SqlPart.sql(")"))));
            if (tables.size() > 0) {
                throw OdyExceptionFactory.businessException("020155", StringUtils.collectionToCommaDelimitedString(tables));
            }
        }
        super.deletesWithTx(longs);
    }

    private <T> T parseModelJson(String modelJson, Class<T> beanClass) throws Exception {
        // Unknown JSON properties are skipped instead of failing the parse, so stored JSON may
        // carry keys the bean classes lack.
        return new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).readValue(modelJson, beanClass);
    }

    /**
     * reduceFieldConfig must hold a list under each of the five keys, since doFillFields calls
     * toArray on each.
     */
    private void fillFields(POBean bean, List<FieldBean> modelFields, Map<String, List<String>> reduceFieldConfig) {
        doFillFields(modelFields, bean.getSearchFields(), reduceFieldConfig.get("searchFields"));
        doFillFields(modelFields, bean.getTableFields(), reduceFieldConfig.get("tableFields"));
        doFillFields(modelFields, bean.getEditFields(), reduceFieldConfig.get("editFields"));
        doFillFields(modelFields, bean.getImportFields(), reduceFieldConfig.get("importFields"));
        doFillFields(modelFields, bean.getExportFields(), reduceFieldConfig.get("exportFields"));
    }

    /**
     * Only entries with a null column are filled, from the first model field with the same
     * modelName and name. Entries with no match stay unchanged, and the ignored property names are
     * left out of the copy.
     */
    private void doFillFields(List<FieldBean> modelFields, List<FieldBean> fields, List<String> ignoreFields) {
        fields.stream().forEach((item) -> {
            if (item.getColumn() == null) {
                FieldBean found = modelFields.stream().filter(f -> f.getModelName().equals(item.getModelName()) && f.getName().equals(item.getName())).findFirst().orElse(null);
                if (found != null) {
                    BeanUtils.copyProperties(found, item, ignoreFields.toArray(new String[0]));
                }
            }
        });
    }
}
