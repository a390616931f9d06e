package com.elsalin.kickcity.base.persistence;

/**
 * Интерфейс обозначет объекты библиотеки storIO как сохраняемые в бд
 */
public interface PersistentEntity {

    /**
     * Value of the _id column; synchronizeDB copies it between matched objects.
     */
    public Long getId();

    public void setId(Long id);
}
