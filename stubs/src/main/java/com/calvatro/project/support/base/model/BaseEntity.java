// Replacement for the platform's entity framework: base of table entities, keyed by a Long id, with the audit columns of BaseBizPO.
package com.calvatro.project.support.base.model;

import com.calvatro.application.common.po.BaseBizPO;
import com.calvatro.db.mybatis.base.IBaseId;

public class BaseEntity extends BaseBizPO implements IBaseId {
}
