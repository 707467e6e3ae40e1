/*
 * Exposes a product's primary output file format and command string template by delegating to a
 * ProductInfo kept by the PortalEntityProxy base. Its setters write straight into the info, with
 * no further call.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.Product;
import com.prilenor.one.services.publisher.info.CommandStringTemplateInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;

/**
 * The ProductProxy is an implementation of <code>Product</code>.
 *
 */
public class ProductProxy extends PortalEntityProxy implements Product {

    /**
     * Starts from a new, empty ProductInfo and passes it through the two-argument constructor.
     */
    public ProductProxy(PublisherServiceProxy proxy) throws BaseException {
        this(proxy, new ProductInfo());
    }


    public ProductProxy(PublisherServiceProxy proxy, ProductInfo info) throws BaseException {
        super(proxy, info);
    }


    public ProductInfo getProductInfo() {
        return (ProductInfo) getInfo();
    }


    public String getPrimaryOutputFileFormat() throws BaseException {
        return getProductInfo().getPrimaryOutputFileFormat();
    }


    public void setPrimaryOutputFileFormat(String primaryOutputFileFormat) throws BaseException {
        getProductInfo().setPrimaryOutputFileFormat(primaryOutputFileFormat);
    }


    public CommandStringTemplate getCommandStringTemplate() throws BaseException {
        // Each call wraps the product's template info in a new CommandStringTemplateProxy.
        return new CommandStringTemplateProxy(getPublisherServiceProxy(), (CommandStringTemplateInfo) getProductInfo().getCommandStringTemplate());
    }


    public void setCommandStringTemplate(CommandStringTemplate template) throws BaseException {
        // Only a CommandStringTemplateProxy is accepted here; any other implementation raises
        // ClassCastException. The info receives the proxy's underlying template info, not the
        // proxy itself.
        getProductInfo().setCommandStringTemplate(((CommandStringTemplateProxy) template).getCommandStringTemplateInfo());
    }
}
