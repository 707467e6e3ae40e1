/*
 * A physical resource that adds a printer name to the PhysicalResource fields and carries it
 * through TRCP transfer, printing and cloning. Each override calls the superclass first and then
 * handles the name.
 */
package com.garsaza.transformer;

import java.io.File;

public class PrinterPhysicalResource extends PhysicalResource {

    private String m_printerName;

    public PrinterPhysicalResource() {
    }

    public PrinterPhysicalResource(Identifier identifier, String name, String description) throws BadParameterException {
        super(identifier, name, description, 0);
    }


    public String getPrinterName() {
        return (m_printerName);
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // The name is written after the superclass fields. unmarshal reads it at the same point,
        // so the two methods must change together.
        trcp.sendString(m_printerName);
    }

    public void print(int level) {
        super.print(level);
        Transferable.printLine(level, "PrinterPhysicalResource printerName:", m_printerName);
    }

    public void setPrinterName(String printerName) throws BadParameterException {
        m_printerName = printerName;
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        m_printerName = trcp.receiveString();
    }

    public Object clone() {
        try {
            PrinterPhysicalResource p = new PrinterPhysicalResource();
            super.clone(p);
            // A null name stays null. Otherwise a new String with the same characters is set.
            p.setPrinterName(getPrinterName() == null ? null : new String(getPrinterName()));
            return p;
        } catch (BadParameterException bp) {
            // The clone is null if BadParameterException is thrown while copying.
            return null;
        }
    }
}
