// Replacement for the platform's entity framework: marks an input bean (DTO, VO) of an entity service.
package com.calvatro.project.base;

public interface IEntity {
}
