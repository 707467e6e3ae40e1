/*
 * Product model over ProductProxy with constructors only, both able to throw BaseException. Given
 * only the service proxy it calls the superclass directly with a new ProductInfo built from
 * PublisherConst.NULL_UUID and "productmodel". Given an info, it passes that on instead.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.prilenor.one.services.publisher.proxy.ProductProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class ProductModel
    extends ProductProxy
    implements com.prilenor.one.services.publisher.ProductModel
{

    public ProductModel(PublisherServiceProxy publisherserviceproxy)
        throws BaseException
    {
        super(publisherserviceproxy, new ProductInfo(PublisherConst.NULL_UUID, "productmodel"));
    }

    public ProductModel(PublisherServiceProxy publisherserviceproxy, ProductInfo productinfo)
        throws BaseException
    {
        super(publisherserviceproxy, productinfo);
    }
}
