/*
 * Lists products as Generic pairs, each product joined with the first executable found for it, for
 * a paged and filtered request. execute reads the first ordering criterion from the inherited page
 * filter and fetches products through that filter. It then builds one Generic per product with
 * constructGeneric. It re-sorts the list in memory only when the order column is EXECUTABLE or
 * HOST, which are values taken from the executable rather than the product.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.OrderCriteria;
import com.garsaza.transformer.utils.FilterHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class ListGenerics extends ListPRConfigurableItemCommand {

    @Override
    public Transferable execute(CommonServices cs) throws TransformerException {
        String sortOnColumn = null;
        boolean sortAscending = true;
        // With no page filter no sort column is set, and the list keeps the order Product.list
        // returns.
        if (pageFilter != null) {
            OrderCriteria orderBy = FilterHelper.getFirstOrderCriteria(pageFilter.getFilter());
            if (orderBy != null) {
                sortOnColumn = orderBy.getColumn();
                // Ascending only if the order string matches " ASC " ignoring case, surrounding
                // spaces included; any other value sorts descending.
                sortAscending = orderBy.getOrder().equalsIgnoreCase(" ASC ");
            }
        }        
        
        ResultVector products = Product.list(cs, pageFilter);
        Vector generics = new Vector();
        for ( int i = 0; i < products.size(); i++ ) {
            generics.addElement(constructGeneric((Product)products.elementAt(i), cs));
        }
        
        if ((sortOnColumn != null)
                && (sortOnColumn.equalsIgnoreCase("EXECUTABLE")
                    || sortOnColumn.equalsIgnoreCase("HOST"))) {
            sortGenericsByExecutable(generics, sortOnColumn, sortAscending);
        }
        
        return new ResultVector(generics);
    }

    public Generic constructGeneric(Product product, CommonServices cs) throws TransformerException {
        ResultVector executables = Executable.list(cs, product);
        Executable executable = null;
        // Only the first listed executable is kept; an empty list, or a first element of another
        // type, leaves it null and the Generic carries a null executable.
        if ((executables.size() > 0) && (executables.elementAt(0) instanceof Executable)) {
            executable = (Executable)executables.elementAt(0);
        }
        return new Generic(product, executable);
    }

    private void sortGenericsByExecutable(Vector generics, final String sortColumn, final boolean sortAscending) {
        Collections.sort(generics, new Comparator() {
            public int compare(Object o1, Object o2) {
                int result = 0;
                // A missing executable or hostname compares as the empty string, so such entries
                // come first in ascending order and last in descending order.
                String executable1 = "";
                String executable2 = "";
                Generic generic1 = (Generic)o1;
                Generic generic2 = (Generic)o2;
                Executable e1 = generic1.getExecutable();
                Executable e2 = generic2.getExecutable();
                if (sortColumn.equalsIgnoreCase("EXECUTABLE")) {
                    if (e1 != null) executable1 = e1.getExecutableCommand();
                    if (e2 != null) executable2 = e2.getExecutableCommand();
                } else {
                    if (e1 != null) {
                        Host host = e1.getHost();
                        if ((host != null) && (host.getHostname() != null))
                            executable1 = host.getHostname();
                    }
                    if (e2 != null) {
                        Host host = e2.getHost();
                        if ((host != null) && (host.getHostname() != null))
                            executable2 = host.getHostname();
                    }
                }
                result = executable1.compareTo(executable2);
                // Descending just negates the result: "a" against "b" gives a negative value,
                // which becomes positive and puts "b" first.
                if (!sortAscending) result = - result;
                return result;
            }
        });
    }

    @Override
    public Transferable execute() throws TransformerException {
        return null;
    }
}
