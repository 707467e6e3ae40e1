/*
 * Makes the engine's database type writable as a PublisherModel; setDBType declares no
 * BaseException, although getDBType does.
 */
package com.prilenor.one.services.publisher;

public interface SQREngineModel extends SQREngine, PublisherModel
{

    public void setDBType(Database dbType);

}
