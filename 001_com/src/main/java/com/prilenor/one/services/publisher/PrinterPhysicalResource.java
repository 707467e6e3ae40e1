package com.prilenor.one.services.publisher;

/** The PrinterPhysicalResource represents all resource types which are printers.
  */

public interface PrinterPhysicalResource extends PhysicalResource
{
    /**
     * @return the name of this printer object.
     */
    public String getPrinterName();

    /**
     * @param name  Sets the name of this printer object.
     */
    public void setPrinterName(String name);

}
