/*
 * Fills audit fields on the entities passed to every MyBatis Executor.update call before the
 * statement runs; in MyBatis that call covers inserts, updates and deletes. intercept decides from
 * the SQL text whether the write is an insert. It then hands a BasePO parameter, or each BasePO
 * found in a Map parameter's values, arrays or lists, to fillAuditFields. Entities are changed in
 * place, so MyBatis binds the filled values when proceed() runs. A separate SQL-rewriting routine
 * can append a company_id column to an INSERT and swap the mapped statement in the invocation
 * arguments.
 */
package com.calvatro.social.business.utils;

import com.calvatro.application.common.po.BaseBizPO;
import com.calvatro.application.common.po.BasePO;
import com.calvatro.application.common.util.DataType;
import com.calvatro.application.common.util.NetUtils;
import com.calvatro.application.mybatis.plugins.AbstractInterceptor;
import com.calvatro.application.util.MybatisStatementUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.ItemsList;
import net.sf.jsqlparser.expression.operators.relational.ItemsListVisitor;
import net.sf.jsqlparser.expression.operators.relational.MultiExpressionList;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.select.SubSelect;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.springframework.stereotype.Component;

@Component
@Intercepts({@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class})})
public class GlobalUpdateInterceptor extends AbstractInterceptor {
    // Positions in invocation.getArgs() that follow the args order of the @Signature above: the
    // MappedStatement first, the parameter object second.
    static int MAPPED_STATEMENT_INDEX = 0;
    static int PARAMETER_INDEX = 1;

    // Column name compared exactly, and so case-sensitively, against the parsed INSERT columns in
    // addCompanyIdToInsert.
    static String COMPANY_ID = "company_id";
    public Object intercept (Invocation invocation) throws Throwable {

        // When interception is switched off, the write proceeds untouched and no parameter is
        // inspected.
        if(!enabled){
            return invocation.proceed();
        }

        Executor executor = (Executor) invocation.getTarget();
        Object[] queryArgs = invocation.getArgs();

        MappedStatement mappedStatement = (MappedStatement) queryArgs[MAPPED_STATEMENT_INDEX];
        Object parameter = queryArgs[PARAMETER_INDEX];

        // Statements whose id is listed in ignoreSet skip all filling; a null set skips none.
        if(this.ignoreSet != null && ignoreSet.contains(mappedStatement.getId())){
            return invocation.proceed();
        }

        // The bound SQL is built here only to read its text; the statement that actually runs is
        // still the one in the invocation arguments.
        BoundSql boundSql = mappedStatement.getBoundSql(parameter);
        String originalSql = boundSql.getSql();
        // Field filling swallows its own failures except an id generation failure, which is
        // logged here and rethrown so the write does not go ahead.
        try{
            boolean isInsert = false;
            // The write counts as an insert only when the SQL text begins with insert, in any
            // letter case; text that starts with whitespace or a comment takes the non-insert
            // branch.
            if(originalSql.toLowerCase().startsWith("insert")){
                isInsert = true;
            }
            // A null parameter, or one that is neither a BasePO nor a Map, is passed through
            // without filling.
            if (parameter != null) {
                if (parameter instanceof BasePO) {
                    fillAuditFields(isInsert,parameter);
                } else if (parameter instanceof Map) {
                    Map map = (Map) parameter;
                    processMapValues(isInsert,map);
                }
            }
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            throw e;
        }

        // Proceeds with the same argument array, so the entities filled above are what MyBatis
        // binds.
        return invocation.proceed();
    }


    // Walks the values of a Map parameter and fills each BasePO found directly, inside an array or
    // inside a List; fillAuditFields ignores elements that are not BasePO.
    private void processMapValues(boolean isInsert, Map map){
        for (Object value : map.values()) {
            // 参数是POJO类型
            if (value instanceof BasePO) {
                fillAuditFields(isInsert, value);
            }
            // Codes 30 and 31 are the array and list cases, matching the casts to Object[] and
            // List below.
            int dataType = DataType.getDataType(value);
            if (dataType == 30) {
                // 参数是POJO[]类型
                for (Object obj : (Object[]) value) {
                    fillAuditFields(isInsert, obj);
                }
            } else if (dataType == 31) {
                // 参数是POJO list
                for (Object obj : (List) value) {
                    fillAuditFields(isInsert, obj);
                }
            }

        }
    }

    // Sets the current company on every BasePO. On insert it also fills id, creator and server IP,
    // plus the deletion flag, version and creation time of a BaseBizPO; on other writes it fills
    // only the updater and update time of a BaseBizPO. Values the caller already set are kept,
    // except company id, isDeleted and versionNo, which are always overwritten. Any failure other
    // than id generation is logged and swallowed, leaving the entity partly filled.
    private void fillAuditFields(boolean isInsert, Object obj) {
        // Holds the exception raised for id generation so the outer catch can tell it apart from
        // other failures and rethrow it.
        Exception idFailure = null;
        try {
            if (!(obj instanceof BasePO)){
                return;
            }

            BasePO entity = (BasePO) obj;
            // 设置当前公司
            entity.setCompanyId(SystemContext.getCompanyId());
            if (isInsert) {
                // 新增记录时，主键为空则通过 SEQUtil 生成
                // 不影响用户外部已经设置的主键
                if (entity.getId() == null) {
                    try {
                        long idWorkId = SEQUtil.getUUID();
                        entity.setId(idWorkId);
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        // Only an id generation failure becomes a business exception, and the
                        // outer catch in this method passes it on so the write stops.
                        idFailure = OdyExceptionFactory.businessException(e,"020108");
                        throw idFailure;
                    }
                }
                // 在设置创建者和更新者
                if (entity.getCreateUserid() == null) {
                    entity.setCreateUserid(SessionHelper.getUserId());
                }

                if (entity.getCreateUsername() == null) {
                    entity.setCreateUsername(SessionHelper.getUsername());
                }
                if(entity.getServerIp() == null){
                    // Failing to resolve the local address only leaves serverIp null; the insert
                    // still proceeds.
                    try {
                        String ip = NetUtils.getLocalAddress().getHostAddress();
                        entity.setServerIp(ip);
                    }catch (Exception e){
                        OdyExceptionFactory.log(e);
                    }

                }
                if(obj instanceof BaseBizPO){
                    BaseBizPO baseBizPO = (BaseBizPO)obj;
                    // A new BaseBizPO always starts as not deleted at version 0, whatever the
                    // caller set.
                    baseBizPO.setIsDeleted(0);
                    baseBizPO.setVersionNo(0);
                    if(baseBizPO.getCreateTime() == null){
                        baseBizPO.setCreateTime(new Date());
                    }
                }
            } else {
                // Non-insert writes touch only a BaseBizPO; a plain BasePO gets nothing beyond the
                // company id.
                if(obj instanceof BaseBizPO){
                    BaseBizPO baseBizPO = (BaseBizPO)obj;
                    if (baseBizPO.getUpdateUserid() == null) {
                        baseBizPO.setUpdateUserid(SessionHelper.getUserId());
                    }
                    if (baseBizPO.getUpdateUsername() == null) {
                        baseBizPO.setUpdateUsername(SessionHelper.getUsername());
                    }

                    if(baseBizPO.getUpdateTime() == null){
                        baseBizPO.setUpdateTime(new Date());
                    }
                }
            }
        } catch (Exception e) {
            // Identity comparison: only the exact exception created for id generation escapes, and
            // a checked one is wrapped in IllegalStateException.
            if (e == idFailure) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
            }
            OdyExceptionFactory.log(e);
           logger.error(e.getMessage(),e);
        }
    }

    // Parses the bound SQL with JSqlParser. For an INSERT with an explicit column list that lacks
    // company_id, it appends that column and the current company id as a literal to each row of
    // values. It then puts a copy of the mapped statement carrying the rewritten SQL into the
    // invocation arguments. An INSERT without a column list, or one already naming company_id, is
    // left as is, and parse failures propagate to the caller.
    private void addCompanyIdToInsert(Invocation invocation) throws Exception{
        Object[] queryArgs = invocation.getArgs();

        MappedStatement mappedStatement = (MappedStatement) queryArgs[MAPPED_STATEMENT_INDEX];
        Object parameter = queryArgs[PARAMETER_INDEX];

        BoundSql boundSql = mappedStatement.getBoundSql(parameter);

        String originalSql = boundSql.getSql();

        Statement statement = CCJSqlParserUtil.parse(originalSql);
        if (statement instanceof Insert) {
            // 拿insert的列名
            List<Column> columns = ((Insert) statement).getColumns();
            Boolean containCompanyId = false;
            if(columns!=null && columns.size()>0) {
                for (Column column : columns) {
                    String columnName = column.getColumnName();
                    if (columnName.equals(COMPANY_ID)) {
                        containCompanyId = true;
                    }
                }

                if (!containCompanyId) {
                    // The column list is changed in place on the parsed statement, so each value
                    // list below must get one extra expression to keep the column and value counts
                    // equal.
                    columns.add(new Column(COMPANY_ID));
                    ItemsList items = ((Insert) statement).getItemsList();
                    items.accept(new ItemsListVisitor() {
                        // An INSERT ... SELECT source gets no value added.
                        @Override
                        public void visit(SubSelect subSelect) {
                        }

                        @Override
                        public void visit(ExpressionList expressionList) {
                            expressionList.getExpressions().add(new LongValue(SystemContext.getCompanyId()));
                        }

                        @Override
                        public void visit(net.sf.jsqlparser.expression.operators.relational.NamedExpressionList namedExpressionList) {
                            namedExpressionList.getExpressions().add(new LongValue(SystemContext.getCompanyId()));
                            if (namedExpressionList.getNames() != null) {
                                namedExpressionList.getNames().add(COMPANY_ID);
                            }
                        }

                        // Multi-row VALUES: every row gets the same company id literal.
                        @Override
                        public void visit(MultiExpressionList multiExprList) {
                            List<ExpressionList> list = multiExprList.getExprList();
                            if (list != null) {
                                for (ExpressionList expressionList : list) {
                                    expressionList.getExpressions().add(new LongValue(SystemContext.getCompanyId()));
                                }
                            }
                        }
                    });


                    // toString renders the modified tree back to SQL. The original parameter
                    // mappings can be reused because the added value is a literal, not a ?
                    // placeholder.
                    Object theGeneratedOneSql = statement.toString();
                    Object fouthGeneratedParameterMapping = boundSql.getParameterMappings();
                    Object fifthParameterObject = boundSql.getParameterObject();

                    MappedStatement newMappedStatement = MybatisStatementUtils.copyFromNewSql(mappedStatement, boundSql, theGeneratedOneSql.toString(),
                            (List<ParameterMapping>)fouthGeneratedParameterMapping,
                            fifthParameterObject
                    );

                    // Replacing the arguments in place makes the later proceed() run the rewritten
                    // statement; the parameter object itself is unchanged.
                    queryArgs[MAPPED_STATEMENT_INDEX] = newMappedStatement;
                    queryArgs[PARAMETER_INDEX] = parameter;
                }
            }
        }
    }
}
