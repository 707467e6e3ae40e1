package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.Product;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IProductInfo;
import com.prilenor.one.services.publisher.impl.ProductImpl;
import com.prilenor.one.services.publisher.proxy.ProductProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * Information about a product is stored in an instance of this class.
 */
public class ProductInfo extends BaseObjectMiniInfo implements Product, ConvertableToPortalObject {

    // The Brio One trace logger
    private static Log log = Log.getLog(ProductInfo.class);

    /**
     * The IDL structure this object wraps. The setters below write straight into its fields, so
     * the struct returned by getIProductInfo always reflects them.
     */
    private IProductInfo m_product;

    /**
     * Constructs a new instance with empty values.
     */
    public ProductInfo() throws BaseException {
        this(createIProductInfo());
    }

    /**
     * Constructs a new instance from existing product data.
     *
     * @param prod a <code>IProductInfo</code> object
     */
    public ProductInfo(IProductInfo prod) {
        // prod must not be null. The base class is built on prod's own miniInfo, so both views
        // share one structure.
        super(prod.miniInfo);
        m_product = prod;
    }

    /**
     * Constructs a new instance with given values.
     *
     * @param uuid the product uuid
     * @param name the product name
     */
    public ProductInfo(Uuid uuid, String name) throws BaseException {
        this(createIProductInfo(uuid, name));
    }

    /**
     * Gets the IDL data structure.
     *
     * @return the IDL data structure
     */
    public IProductInfo getIProductInfo() {
        return m_product;
    }

    public void print(StringBuffer buf, int indent) {
        super.print(buf, indent);
        try {
            // getCommandStringTemplate always returns a CommandStringTemplateInfo, so this cast
            // holds. Failures are logged rather than thrown, so print never fails its caller.
            PrintUtility.addInfo(buf, indent, "CommandTemplate", (CommandStringTemplateInfo) getCommandStringTemplate());
        } catch (BaseException e) {
            log.error(e);
        }
    }

    /**
     * Converts a IDL data structure to an instance of this class.
     *
     * @param prod IDL data structure of a product
     * @return an instance of this class
     */
    public static ProductInfo convert(IProductInfo prod) {
        return new ProductInfo(prod);
    }

    /**
     * Converts this object to a portal object.
     **/
    public IPortalObject convert() {
        IPortalObject o = new IPortalObject();
        o.productInfo(getIProductInfo());
        return (o);
    }

    /**
     * Converts an implementation object to a IDL data structure.
     *
     * @param impl an implementation object
     * @return a IDL data structure
     */
    public static IProductInfo convert(ProductImpl impl) throws BaseException {
        // A null argument raises PUB_011, with the argument name as the message parameter.
        if (impl == null) throw new BaseException("publisher", "PUB_011", new String[] { "impl" });
        // When impl already carries info, its existing struct is returned as is and must be a
        // ProductInfo. Otherwise a new struct is built from the identifier and name, with an empty
        // template and an empty primary format.
        return (impl.getInfo() != null) ? ((ProductInfo) impl.getInfo()).getIProductInfo() : ProductInfo.createIProductInfo(impl.getIdentifier(), impl.getName());
    }

    /**
     * Converts an proxy object to a IDL data structure.
     *
     * @param proxy an proxy object
     * @return a IDL data structure
     */
    public static IProductInfo convert(ProductProxy proxy) throws BaseException {
        // Same rule as the ProductImpl overload. The proxy's info, when present, must be a
        // ProductInfo.
        if (proxy == null) throw new BaseException("publisher", "PUB_011", new String[] { "proxy" });
        return (proxy.getInfo() != null) ? ((ProductInfo) proxy.getInfo()).getIProductInfo() : ProductInfo.createIProductInfo(proxy.getIdentifier(), proxy.getName());
    }

    public String getPrimaryOutputFileFormat() throws BaseException {
        return getIProductInfo().primaryFormat;
    }

    public void setPrimaryOutputFileFormat(String primaryOutputFileFormat) throws BaseException {
        // Null is stored as "", the same default createIProductInfo gives, so the field never
        // holds null.
        if (primaryOutputFileFormat == null) primaryOutputFileFormat = "";
        getIProductInfo().primaryFormat = primaryOutputFileFormat;
    }

    /**
     * Get the command string template
     *
     * @return command string template
     */
    public CommandStringTemplate getCommandStringTemplate() throws BaseException {
        // A new wrapper is built on every call around the stored template field.
        return new CommandStringTemplateInfo(getIProductInfo().template);
    }

    /**
     * Set the command string template
     *
     * @param template command template
     */
    public void setCommandStringTemplate(CommandStringTemplate template) throws BaseException {
        // template must be a CommandStringTemplateInfo; any other CommandStringTemplate fails the
        // cast.
        getIProductInfo().template = ((CommandStringTemplateInfo) template).getICommandTemplate();
    }

    /**
     * Creates a new IProduct.
     *
     * @return a new IProductInfo with the null uuid and a default name
     */
    public static IProductInfo createIProductInfo() throws BaseException {
        return createIProductInfo(PublisherConst.NULL_UUID, "product");
    }

    /**
     * Creates a new IProduct.
     *
     * @param uuid the product uuid
     * @param name the product name
     * @return a new IProductInfo
     */
    public static IProductInfo createIProductInfo(Uuid uuid, String name) throws BaseException {
        // Every new struct gets its own fresh command template and "" as the primary format.
        return new IProductInfo(PublisherIDLUtility.createMiniInfo(uuid, name), CommandStringTemplateInfo.createICommandTemplate(), "");
    }
}
