// Replacement for the platform's query framework: the conditions of a delete.
package com.calvatro.db.mybatis;

public class WhereParam extends AbstractFilterParam<WhereParam> {
}
