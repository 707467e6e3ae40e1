/*
 * Carries a Product to the name server and, when executed there, saves it through the product's
 * store method. refresh rejects a null product, so a command built with a product always holds
 * one, while the package-private no-argument constructor leaves it for unmarshal to fill. marshal
 * and unmarshal handle the superclass data first and then the product, in matching order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

// ChangeProductPropertiesCommand
public class ChangeProductPropertiesCommand
extends NameServerCommand
implements PrivilegedCommand
{
    private Product m_product;

    /**
     * Leaves m_product null until unmarshal fills it when the command is received.
     */
    ChangeProductPropertiesCommand()
    {
    }

    public ChangeProductPropertiesCommand(Product product)
    throws BadParameterException
    {
        refresh(product);
    }

    public void refresh(Product product)
    throws BadParameterException
    {
        // A null product is rejected here, not later in execute, so the error appears on the
        // client before anything is sent.
        if (product == null)
        {
            String msg = ErrorMessages.m_BAD_PARAMETER_NULL;
            throw new BadParameterException("ErrorMessages", msg);
        }
        m_product = product;
    }

    public Uuid getMethodID()
    {
        return NamingServiceConst.M_ChangeProductProperties;
    }

    public Transferable execute(CommonServices cs)
    throws TransformerException
    {
        // The second argument to store is null here; the result is the stored product, and nothing
        // is returned to the caller.
        m_product.store(cs, null);
        return null;
    }

    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_product);
    }

    public void unmarshal(TRCP trcp, File tempDir)
    throws Exception
    {
        super.unmarshal(trcp, tempDir);
        // Reads the superclass part, then the product, in the order marshal wrote them.
        m_product = (Product)trcp.receiveTransferable(tempDir);
    }

    public void print(int indent)
    {
        super.print(indent);
        // The product is printed one level deeper than the command's own fields.
        Transferable.printTransferable(indent + 1, m_product, "m_product");
    }

    public Transferable execute()
    throws TransformerException
    {
        return null;
    }
}
