/*
 * Writable view of SQRSubservice, adding setters for the engine and the data source that its
 * getters return.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * The writable form of SQRSubservice.
 */
public interface SQRSubserviceModel extends SQRSubservice, PublisherModel
{
    public void setEngine(SQREngine engine) throws BaseException;

    public void setDataSource(DataSource dataSource) throws BaseException;
}
