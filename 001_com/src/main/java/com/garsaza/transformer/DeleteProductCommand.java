package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes a product from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see Product#delete(CommonServices, Host)
 * @see Product
 */
public class DeleteProductCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The product to be deleted.
     */
    private Product m_product;


    /**
     * Constructor for receiver-side use.
     */
    DeleteProductCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param product The product to delete.
     * @exception BadParameterException Thrown if the product passed in is null.
     */
    public DeleteProductCommand(Product product)
        throws BadParameterException
    {

        // refresh() rejects null, so a command built here always holds a product.
        refresh(product);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param product The product to delete.
     * @exception BadParameterException Thrown if the product passed in is null.
     */
    public void refresh(Product product) throws BadParameterException {

        // Only refresh() and the constructor check for null; unmarshal() assigns whatever it
        // receives.
        if (product == null) {
            throw new BadParameterException("ErrorMessages",
                                    ErrorMessages.m_ERROR_DELETE_GENERIC,
                                    new Object[] { "product" });
        }

        m_product = product;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client.
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteProduct;
    }


    public Transferable execute() throws TransformerException {

        // no default implementation
        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the product, or if
     * refreshing the product through <code>refresh()</code> had been
     * unsuccessful.
     * @exception AuthorizationException Thrown when there is a problem in the
     * authorization for the current user.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the product from the transactional database.
     * @exception BadParameterException Thrown if the product name and the
     * host that the product is associated with are null.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the product from the name server database.
     *
     * @see Product#delete(CommonServices, Host)
     * @see BadParameterException
     * @see AuthorizationException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {
        // null is passed for the Host argument.
        m_product.delete(services, null);

        return null;
    }


    /**
     * Superclass data goes first, then the product; unmarshal() must read them in the same order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_product);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_product = (Product) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_product, "m_product");
    }

}
