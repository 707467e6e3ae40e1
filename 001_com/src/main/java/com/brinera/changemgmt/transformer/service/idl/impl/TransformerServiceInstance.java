/*
 * Builds the transformer business service from its configuration. One TransformerServiceImpl is
 * registered as the implementation, then wrapped as a CORBA object whose reference is registered
 * and also handed to a new proxy, so all three setters share the same implementation instance.
 */
package com.brinera.changemgmt.transformer.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;
import com.brinera.changemgmt.transformer.service.idl.ITransformerService;
import com.brinera.changemgmt.transformer.service.impl.TransformerServiceImpl;
import com.brinera.changemgmt.transformer.service.info.TransformerServiceInfo;
import com.brinera.changemgmt.transformer.service.proxy.TransformerServiceProxy;

public class TransformerServiceInstance extends BusinessServiceInstance
{
  /**
   *
   * @param serviceInfo - contains the service configuration properties
   * @throws BaseException
   */
  public TransformerServiceInstance(TransformerServiceInfo serviceInfo) throws BaseException
  {
    TransformerServiceImpl transformerServiceImpl = new TransformerServiceImpl(serviceInfo);
    setServiceImpl(transformerServiceImpl);
    // _create binds the implementation to the POAFactory instance, and _this() on the result
    // yields the reference stored by setIService.
    ITransformerService iTransformerService = ITransformerServiceImpl._create(POAFactory.getInstance(), transformerServiceImpl)._this();
    setIService(iTransformerService);
    TransformerServiceProxy transformerServiceProxy = new TransformerServiceProxy(null, iTransformerService);
    setServiceProxy(transformerServiceProxy);

  }

}
