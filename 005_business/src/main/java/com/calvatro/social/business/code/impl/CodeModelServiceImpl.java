/*
 * Generates source code from a stored code model and returns it as a zip. generateWithTx parses
 * the record's modelJson into a POBean, resolves related-model references, turns non-null record
 * fields and classpath code/code.properties into Model entries and Properties for a fresh Spring
 * context, and runs the selected ICodeGenerator beans into a temp directory. The record's run
 * stats are then updated, and the directory is zipped to the caller's stream and deleted. Deletion
 * refuses ids still referenced by other models.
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

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Resource
	private CodeModelMapper codeModelMapper;

	@Override
	protected CodeModelMapper getMapper() {
		return this.codeModelMapper;
	}

	@Override
	public void generateWithTx(CodeGenerateDTO dto, CheckedFunction<String, OutputStream> outputStreamFunction) throws Exception {
		CodeModelVO codeModel = getById(dto.getModelId());
		POBean pb = readModelJson(codeModel.getModelJson(), POBean.class);

		// reduceFieldConfig must be non-null, since each of the five display lists is looked up in
		// it.
		applyReduceFieldConfig(pb, pb.getFields(), dto.getReduceFieldConfig());

		ConfigProperties configProperties;
		(configProperties = new ConfigProperties()).setPropertiesPath(ResourceUtils.getResourcePath("classpath:code/code.properties"));
		Properties props = configProperties.getObject();

		// Generators write under this temp directory, and the finally block deletes it whether
		// generation succeeds or throws.
		File baseDir = Files.createTempDir();

		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext()) {
			// Must precede building the po list, because addAll copies whatever beans the rel
			// lists hold at that point.
			resolveRelBeans(pb, dto);

			// po
			List<POBean> pbs = Lists.newArrayList();
			pbs.add(pb);
			// For tableType 4 the po model holds only the main bean.
			if(!Integer.valueOf(4).equals(codeModel.getTableType())) {
				pbs.addAll(pb.getRelOneList());
				pbs.addAll(pb.getRelManyList());
			}
			List<Model> modelList = Lists.newArrayList();
			List<String> ignorePropKeys = Lists.newArrayList();
			modelList.add(new Model("po", pbs, true));

			// main
			Map<String, Object> map = BeanUtils.bean2Map(codeModel, "modelJson", "execTimes");
			List<String> boolModelKeys = Lists.newArrayList("showCheckbox", "isPagination", "importAsync", "exportAsync");
			for(Map.Entry<String, Object> entry : map.entrySet()) {
				if(entry.getValue() != null) {
					ignorePropKeys.add(entry.getKey());

					if(boolModelKeys.contains(entry.getKey())) {
						// These four flags are normalised to the text true or false, whatever type
						// the record field has.
						Boolean boolValue = (Boolean) ValueUtils.convert(entry.getValue(), Boolean.class);

						modelList.add(new Model(entry.getKey(), boolValue.toString()));
						props.setProperty(entry.getKey(), boolValue.toString());
					} else {
						modelList.add(new Model(entry.getKey(), entry.getValue()));
						props.setProperty(entry.getKey(), entry.getValue().toString());
					}
				}
			}

			// baseDir
			props.setProperty("baseDir", FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()) + "main");
			props.setProperty("testDir", FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()) + "test");
			props.setProperty("etcDir", "file://" + FileUtils.appendSeparatorSuffix(baseDir.getAbsolutePath()));

			// properties
			for (String key : props.stringPropertyNames()) {
				// File settings and the three directory keys become Models unless the record
				// already supplied the key.
				if(!ignorePropKeys.contains(key)) {
					modelList.add(new Model(key, props.get(key)));
				}
			}

			// register
			BeanDefinitionBuilder bdb;
			(bdb = BeanDefinitionBuilder.genericBeanDefinition(SimpleModelProvider.class)).addPropertyValue("modelList", modelList);
			ctx.registerBeanDefinition("modelProvider", bdb.getBeanDefinition());
			(bdb = BeanDefinitionBuilder.genericBeanDefinition(GeneratorBeanFactory.class)).addPropertyValue("properties", props);
			ctx.registerBeanDefinition("codeConfiguration", bdb.getBeanDefinition());
			// Refresh instantiates both registered beans, and generator beans are looked up only
			// after it.
			ctx.refresh();

			// run
			Map<String, ICodeGenerator> generatorBeans = ctx.getBeansOfType(ICodeGenerator.class);
			// A null list runs every generator bean, and listed names with no matching bean are
			// ignored, since the loop walks bean names.
			Collection<String> codeGeneratorOnSet = dto.getCodeGenerators() != null ? dto.getCodeGenerators() : generatorBeans.keySet();
			for (String beanName : generatorBeans.keySet()) {
				if(codeGeneratorOnSet.contains(beanName)) {
					logger.debug( beanName + " is start..." );
					ICodeGenerator generator;
					// AbstractCodeGenerator instances get the context's modelProvider before
					// generate runs.
					if((generator = generatorBeans.get(beanName)) instanceof AbstractCodeGenerator) {
						((AbstractCodeGenerator) generator).setModelProvider(ctx.getBean("modelProvider", IModelProvider.class));
					}
					generator.generate();
					logger.debug( beanName + " is done");
				}
			}

			// execTimes is incremented by SQL on the stored column, not from the loaded value.
			updateFieldsByParamWithTx(new UF("lastExecTime", new Date()).addSqlValue("execTimes", "${execTimes} + 1").eq("id", codeModel.getId()));

			// For example, table user gives user-code.zip, and only the temp directory's top-level
			// entries are passed to the zip.
			ZIPUtils.zip(baseDir.listFiles(), outputStreamFunction.apply(codeModel.getTableName() + "-code.zip"));
		} finally {
			FileUtils.delete(baseDir, true);
		}
	}

	/**
	 * Each rel entry's name is the id of another code model, whose modelJson is parsed as a
	 * RelPOBean, linked to the main bean and to the main and related fields matched by column, and
	 * written back into the same list slot.
	 */
	private void resolveRelBeans(POBean pb, CodeGenerateDTO dto) throws Exception {
		// Collectors.toMap throws IllegalStateException if two main fields share a column.
		Map<String, FieldBean> mainFieldsMap = pb.getFields().stream().collect(Collectors.toMap(FieldBean::getColumn, Function.identity()));
		String relJson;
		ListIterator<RelPOBean> ite = pb.getRelOneList().listIterator();
		while(ite.hasNext()) {
			RelPOBean rb = ite.next();
			relJson = codeModelMapper.getForString(new Q("modelJson").eq("id", Long.valueOf(rb.getName())));
			RelPOBean relPOBean = readModelJson(relJson, RelPOBean.class);
			// Fills the main bean's display fields from the related model's fields.
			applyReduceFieldConfig(pb, relPOBean.getFields(), dto.getReduceFieldConfig());

			// relField, and the main field below, stay null when the column is not found.
			FieldBean relField = relPOBean.getFields().stream().filter(f -> f.getColumn().equals(rb.getRelField().getColumn())).findFirst().orElse(null);

			relPOBean.setMainBean(pb);
			relPOBean.setMainField(mainFieldsMap.get(rb.getMainField().getColumn()));
			relPOBean.setRelField(relField);
			ite.set(relPOBean);
		}
		ite = pb.getRelManyList().listIterator();
		while(ite.hasNext()) {
			RelPOBean rb = ite.next();
			relJson = codeModelMapper.getForString(new Q("modelJson").eq("id", Long.valueOf(rb.getName())));
			RelPOBean relPOBean = readModelJson(relJson, RelPOBean.class);
			applyReduceFieldConfig(pb, relPOBean.getFields(), dto.getReduceFieldConfig());

			FieldBean relField = relPOBean.getFields().stream().filter(f -> f.getColumn().equals(rb.getRelField().getColumn())).findFirst().orElse(null);

			relPOBean.setMainBean(pb);
			relPOBean.setMainField(mainFieldsMap.get(rb.getMainField().getColumn()));
			relPOBean.setRelField(relField);
			ite.set(relPOBean);
		}
	}

	@Override
	protected AbstractQueryFilterParam<?> toQueryFilterParam(PageQueryArgs args) {
		// Queries built from PageQueryArgs leave out the modelJson column.
		AbstractQueryFilterParam<?> param;
		(param = super.toQueryFilterParam(args)).excludeSelectFields("modelJson");
		return param;
	}

	/**
	 * Checks every id before deleting any, and a referenced id throws business exception 020155
	 * listing the referencing table names.
	 */
	@Override
	public void deletesWithTx(Long[] ids) {
		List<String> list;
		for (Long id : ids) {
			// Lists models whose rel_model JSON contains the id, which is bound as a string, so 5
			// becomes JSON candidate 5.
			list = codeModelMapper.listForString(new Q("tableName").addFilter(
																new Filter(Filter.Operator.AND, false, false)
																		   .withSqlValue(Filter.SqlPart.sql("json_contains(rel_model, "),
																						 Filter.SqlPart.arg(id.toString()),
																						 Filter.SqlPart.sql(")"))));
			if(list.size() > 0) {
				throw OdyExceptionFactory.businessException("020155", StringUtils.collectionToCommaDelimitedString(list));
			}
		}
		super.deletesWithTx(ids);
	}

	private <T> T readModelJson(String modelJson, Class<T> cls) throws Exception {
		// Unknown JSON properties are ignored rather than failing.
		ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return objectMapper.readValue(modelJson, cls);
	}


	/**
	 * 用模型字段补全各类展示字段的属性，reduceFieldConfig 中列出的属性不复制
	 */
	private void applyReduceFieldConfig(POBean pb, List<FieldBean> modelFields, Map<String, List<String>> reduceFieldConfig) {
		// Each display list is paired with the ignore list stored under its own name.
		copyMatchedFields(modelFields, pb.getSearchFields(), reduceFieldConfig.get("searchFields"));
		copyMatchedFields(modelFields, pb.getTableFields(), reduceFieldConfig.get("tableFields"));
		copyMatchedFields(modelFields, pb.getEditFields(), reduceFieldConfig.get("editFields"));
		copyMatchedFields(modelFields, pb.getImportFields(), reduceFieldConfig.get("importFields"));
		copyMatchedFields(modelFields, pb.getExportFields(), reduceFieldConfig.get("exportFields"));
	}

	private void copyMatchedFields(List<FieldBean> modelFields, List<FieldBean> fields, List<String> ignoreFields) {
		fields.stream().forEach( item -> {
			// 没有列名的字段按模型名和字段名匹配
			FieldBean field;
			if(item.getColumn() == null) {
				// Only items without a column are filled, from the first model field with the same
				// modelName and name, and ignoreFields must be non-null when a match is found.
				field = modelFields.stream().filter(f -> f.getModelName().equals(item.getModelName()) && f.getName().equals(item.getName())).findFirst().orElse(null);
				if(field != null) {
					BeanUtils.copyProperties(field, item, ignoreFields.toArray(new String[ignoreFields.size()]));
				}
			}
		});
	}

}
