/*
 * Wraps transformer Product objects so publisher code can list, find, create, change and delete
 * products through a CommandDispatcher. A static array s_products caches the last product listing.
 * getProducts(dispatcher) reloads it, fetchProduct searches it by name and loads it when empty,
 * and create appends new products to it through addProduct. Each instance keeps a transformer
 * product as its transferable beside a ProductInfo. updateInfo copies product values into the
 * info, update copies info values back and submits a change command, and create submits a create
 * command built from the info. Instances built from a ProductInfo look up their product by name,
 * which may give none until create runs.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.Product;
import com.prilenor.one.services.publisher.info.CommandStringTemplateInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.garsaza.transformer.ChangeProductPropertiesCommand;
import com.garsaza.transformer.CreateProductCommand;
import com.garsaza.transformer.DeleteProductCommand;
import com.garsaza.transformer.ListProductsCommand;
import com.garsaza.transformer.ResultVector;

public class ProductImpl extends PortalEntityImpl
    implements Product, Createable {

    //
    //  STATIC METHODS.
    //

    private static com.garsaza.transformer.Product[] s_products   = new com.garsaza.transformer.Product[0];

    private static com.garsaza.transformer.Product[] loadProducts( CommandDispatcher  dispatcher )
        throws BaseException {
        com.garsaza.transformer.Product[]    products = null;
        ResultVector                                    tapiProducts = null;

        tapiProducts = listProducts( dispatcher );
        products = new com.garsaza.transformer.Product[tapiProducts.size()];

        for ( int i = 0; i < products.length; i += 1 )
        {
            products[i] = (com.garsaza.transformer.Product)tapiProducts.elementAt( i );
        }

        return products;
    }// loadProducts.

    public static ResultVector listProducts( CommandDispatcher   dispatcher )
        throws BaseException {
        return (ResultVector)( dispatcher.submit( new ListProductsCommand() ) );
    }// listProducts.

    private static void addProduct( com.garsaza.transformer.Product  tapiProduct )
    {
        com.garsaza.transformer.Product[]        products = null;

        // Skips a product whose UUID is already cached, so repeated calls keep one entry per UUID.
        for ( int i = 0; i < s_products.length; i += 1 )
        {
            if (s_products[i].getUuid().equals(tapiProduct.getUuid())) return;
        }
        synchronized ( s_products )
        {
            // Copies into a new array one longer, then swaps the reference, so a loop already
            // walking the old array keeps a complete snapshot. Example: a cache of 2 becomes a new
            // array of 3 with the product at index 2.
            products = new com.garsaza.transformer.Product[s_products.length + 1];
            System.arraycopy( s_products, 0, products, 0, s_products.length );
            products[s_products.length] = tapiProduct;
            s_products = products;
        }
    }// addProduct.

    public static Product[] getProducts( CommandDispatcher dispatcher )
        throws BaseException {
        ProductImpl[]    products = null;

        // Refreshes the shared cache as a side effect, and fetchProduct relies on this when the
        // cache is empty. Each wrapper built below runs a FULL updateInfo in its constructor.
        s_products = loadProducts( dispatcher );
        products = new ProductImpl[s_products.length];

        for ( int i = 0; i < products.length; i += 1 )
        {
            products[i] = new ProductImpl(dispatcher, s_products[i]);
        }
        return products;
    }// getProducts.

    public static Product[] getProducts( CommandDispatcher      dispatcher,
                                         Uuid[]                 uuids )
        throws BaseException {
        com.garsaza.transformer.Product[]        tapiProducts = null;
        Product[]                               products = null;
        String                                  target = null;

        // Reads a fresh listing without touching the cache.
        tapiProducts = loadProducts( dispatcher );
        products = new Product[uuids.length];

        for ( int i = 0; i < uuids.length; i += 1 )
        {
            target = uuids[i].toString();
            for ( int j = 0; j < tapiProducts.length; j += 1 )
            {
                // Compares the string forms of the product identifier and the requested Uuid; the
                // first match wins.
                if ( tapiProducts[j].getIdentifier().toString().equals( target ) )
                {
                    products[i] = new ProductImpl(dispatcher, tapiProducts[j]);
                    break;
                }
            }
            // Any UUID with no match aborts the whole call. Example: for two UUIDs where only the
            // first exists, the first wrapper is built, then the second raises PUB_035 with
            // "product" and that UUID, and no array is returned.
            if ( products[i] == null )
            {
                throw new BaseException("publisher", "PUB_035" /*MessageCode*/,
                                        new String[] { "product", uuids[i].toString() });
            }
        }
        return products;
    }// getProducts.

    public static ProductImpl getProduct( CommandDispatcher     dispatcher,
                                          Uuid                  uuid )
        throws BaseException {
        ProductImpl     product = null;

        // getProducts either fills every slot or throws, so index 0 is never null here.
        product = (ProductImpl)(getProducts( dispatcher, new Uuid[] { uuid } )[0]);

        return product;
    }// getProduct.

    public static ProductImpl getProduct( CommandDispatcher     dispatcher,
                                          String                name )
        throws BaseException {
        // fetchProduct throws when the name is absent, so this wrapper never receives a null
        // product.
        return new ProductImpl( dispatcher, fetchProduct( dispatcher, name, true ) );
    }// getProduct.

    //
    //  OBJECT METHODS.
    //

    public ProductImpl( CommandDispatcher       dispatcher,
                        com.garsaza.transformer.Product  tapiProduct )
        throws BaseException {
        super(dispatcher,
              tapiProduct,
              new ProductInfo(tapiProduct.getUuid(),
                              tapiProduct.getName()));
        updateInfo( PrefetchAdvice.FULL );
    }// o/c.

    public ProductImpl( CommandDispatcher   dispatcher, ProductInfo info )
        throws BaseException {
        // Passes false so an unknown name gives a null product instead of an exception; create
        // starts from this form.
        super( dispatcher, fetchProduct( dispatcher, info.getName(), false ), info );
    }// o/c.

    void updateInfo( PrefetchAdvice advice )
        throws BaseException {
        super.updateInfo( advice );
        ProductInfo info = (ProductInfo)(getInfo());

        info.setDescription(getDescription());
        info.setCommandStringTemplate(getCommandStringTemplate());
        info.setName(getName());
        info.setPrimaryOutputFileFormat(getPrimaryOutputFileFormat());
    }// updateInfo.

    public void update( )
        throws BaseException {
        super.update( );
        ProductInfo info = (ProductInfo)getInfo();
        // Pushes each info field into the wrapped product first, so the change command submitted
        // below carries the edited values.
        setName(info.getName());
        setDescription(info.getDescription());
        setCommandStringTemplate(info.getCommandStringTemplate());
        setPrimaryOutputFileFormat(info.getPrimaryOutputFileFormat());

        com.garsaza.transformer.Product  tapiProduct = getTAPIProduct();

        try
        {
            setTransferable((m_dispatcher.submit(
                new ChangeProductPropertiesCommand(getTAPIProduct()))));
        }
        finally
        {
            // Runs whether or not submit throws; when getTransferable reports null, the product
            // captured before the call is put back so the object is not left without one.
            if ( getTransferable() == null )
            {
                setTransferable(tapiProduct);
            }
        }

        // Refreshes the info using the advice stored by setUpdateAdvice, which create sets before
        // calling update.
        updateInfo( getUpdateAdvice() );
    }// update.

    public Uuid create( PrefetchAdvice advice )
        throws BaseException {
        ProductInfo info = (ProductInfo)getInfo();
        // The info's template is cast to CommandStringTemplateInfo to reach its transformer
        // template, so any other CommandStringTemplate implementation makes this throw
        // ClassCastException.
        CreateProductCommand cmd = new CreateProductCommand(info.getName(),                                          ((CommandStringTemplateInfo)info.getCommandStringTemplate()).getTAPICommandStringTemplate(),
                                                            info.getDescription(),
                                                            info.getPrimaryOutputFileFormat());

        setTransferable(m_dispatcher.submit( cmd ));
        // Stored before update runs, because update ends with updateInfo(getUpdateAdvice()).
        setUpdateAdvice( advice );
        // Adding the new product to the cache lets fetchProduct find it by name without a reload.
        addProduct(getTAPIProduct());
        update();
        return getIdentifier();
    }// create.

    public void delete( ) throws BaseException {
        com.garsaza.transformer.Product  product = getTAPIProduct();

        // s_products is not changed, so a deleted product stays findable by name until the next
        // getProducts call.
        m_dispatcher.submit( new DeleteProductCommand( product ) );
    }// delete.

    static com.garsaza.transformer.Product fetchProduct( CommandDispatcher   dispatcher,
                                                        String              name,
                                                        boolean             throwIfMissing )
        throws BaseException {

        com.garsaza.transformer.Product  tapiProduct = null;

        // An empty cache is loaded through getProducts, which also builds a wrapper per product;
        // if the listing itself is empty the cache stays empty and the search below finds nothing.
        if ( s_products.length == 0 )
        {
            getProducts( dispatcher );
        }
        for ( int i = 0; i < s_products.length; i += 1 )
        {
            // Exact, case-sensitive name match; the first cached product with that name is taken.
            if ( s_products[i].getName().equals( name ) )
            {
                tapiProduct = s_products[i];
                break;
            }
        }
        if ( ( tapiProduct == null ) && ( throwIfMissing ) )
        {
            throw new BaseException("publisher", "PUB_035" /*MessageCode*/,
                                    new String[] { "product", name });
        }
        return tapiProduct;
    }// fetchProduct.

    public com.garsaza.transformer.Product getTAPIProduct( )
    {
        return (com.garsaza.transformer.Product)getTransferable();
    }// getTAPIProduct.

    public String getPrimaryOutputFileFormat( )
            throws BaseException {
        return getTAPIProduct().getPrimaryOutputFileFormat();
    }// getPrimaryOutputFileFormat.

    public void setPrimaryOutputFileFormat( String primaryOutputFileFormat )
            throws BaseException {
        getTAPIProduct().setPrimaryOutputFileFormat(primaryOutputFileFormat);
    }// setPrimaryOutputFileFormat.

    public CommandStringTemplate getCommandStringTemplate( )
            throws BaseException {
        // A product with no template yields an info holding an empty string, so this getter never
        // returns null.
        return (getTAPIProduct().getCommandStringTemplate() != null)
                      ? new CommandStringTemplateInfo(getTAPIProduct()
                                                          .getCommandStringTemplate()
                                                          .getTemplate())
                      : new CommandStringTemplateInfo("");

    }// getCommandStringTemplate.

    public void setCommandStringTemplate( CommandStringTemplate commandStringTemplate )
            throws BaseException {
        getTAPIProduct().setCommandStringTemplate(((CommandStringTemplateInfo)commandStringTemplate)
                                                          .getTAPICommandStringTemplate());
    }// setCommandStringTemplate.

}// class ProductImpl.
