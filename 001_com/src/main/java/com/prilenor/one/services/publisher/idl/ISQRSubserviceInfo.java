/*
 * Data struct that groups an IBaseObjectMiniInfo, an ISQREngineInfo and an IDataSourceInfo in
 * public fields. The no-argument constructor leaves all three null, and
 * ISQRSubserviceInfoHelper.read fills each one from the stream.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISQRSubserviceInfo implements IDLEntity {
    public IBaseObjectMiniInfo miniInfo;
    public com.prilenor.one.services.publisher.idl.ISQREngineInfo engine;
    public com.prilenor.one.services.publisher.idl.IDataSourceInfo dataSource;

    public ISQRSubserviceInfo(
            IBaseObjectMiniInfo _miniInfo,
            com.prilenor.one.services.publisher.idl.ISQREngineInfo _engine,
            com.prilenor.one.services.publisher.idl.IDataSourceInfo _dataSource
            ) {
        miniInfo = _miniInfo;
        engine = _engine;
        dataSource = _dataSource;
    }

    public ISQRSubserviceInfo() {
    }
}
