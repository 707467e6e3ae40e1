/*
 * Named portal entity that pairs an SQR engine with a data source. Both getters may fail with
 * BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;

/**
 * An SQR subservice: the SQR engine and the data source that SQR jobs run with.
 */
public interface SQRSubservice extends PortalEntity, Named
{
    public SQREngine getEngine() throws BaseException;

    public DataSource getDataSource() throws BaseException;
}
