// Replacement for the platform's entity framework: base of the POs that the generic mappers store (table = snake_case class name without "PO").
package com.calvatro.project.support.base.model;

public class BasePO extends BaseEntity {
}
