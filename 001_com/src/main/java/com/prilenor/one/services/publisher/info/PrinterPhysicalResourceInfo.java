/*
 * Printer resource built on PhysicalResourceInfo: it wraps an IPrinterPhysicalResourceInfo, hands
 * its nested physical-resource structure to the base, and keeps the printer name in the wrapper.
 * The factories create the nested structure through PhysicalResourceInfo's factory and start the
 * printer name as an empty string. The instance convert places this structure in an IPortalObject
 * as printer info.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo;
import com.prilenor.one.utils.PrintUtility;

public class PrinterPhysicalResourceInfo
	extends PhysicalResourceInfo
    implements PrinterPhysicalResource, ConvertableToPortalObject
{
    private IPrinterPhysicalResourceInfo m_printer;

    public PrinterPhysicalResourceInfo()
    {
        this(createIPrinterPhysicalResourceInfo());
	}

    public PrinterPhysicalResourceInfo(IPrinterPhysicalResourceInfo printer)
	{
        // printer must not be null, since its nested structure is read before the field is set.
        super(printer.physicalResourceInfo);
		m_printer = printer;
	}

	public PrinterPhysicalResourceInfo(Uuid uuid, String name)
	{
		this(createIPrinterPhysicalResourceInfo(uuid, name));
	}

    public IPrinterPhysicalResourceInfo getIPrinterPhysicalResourceInfo()
    {
        return m_printer;
	}

    public static PrinterPhysicalResourceInfo convert(IPrinterPhysicalResourceInfo physRes)
	{
        return new PrinterPhysicalResourceInfo(physRes);
	}

    public IPortalObject convert()
    {
        IPortalObject portalObj = new IPortalObject();
        // Passes this object's own structure, not a copy.
        portalObj.printerInfo(getIPrinterPhysicalResourceInfo());
        return portalObj;
    }

	public void print(StringBuffer result, int indent)
	{
		super.print(result, indent);
        // Adds the printer name after the base and type lines.
        PrintUtility.addLine(result, indent, "printer Name", getPrinterName());

	}

    public static IPrinterPhysicalResourceInfo createIPrinterPhysicalResourceInfo()
    {
        return createIPrinterPhysicalResourceInfo(PublisherConst.NULL_UUID, "PrinterPhysicalResourceInfo");
    }

    public static IPrinterPhysicalResourceInfo createIPrinterPhysicalResourceInfo(Uuid uuid, String name)
    {
        // A null name becomes "lp", and that becomes the resource's name.
        if (name == null)
        {
            name = "lp";
        }
        IPrinterPhysicalResourceInfo printer = new IPrinterPhysicalResourceInfo();
        printer.physicalResourceInfo = PhysicalResourceInfo.createIPhysicalResourceInfo(uuid, name);
        // The printer name starts empty, not "lp"; only the resource name gets the fallback.
        printer.printerName = new String("");
        return printer;
    }

    public String getPrinterName()
    {
        return getIPrinterPhysicalResourceInfo().printerName;
	}
	public void setPrinterName(String name)
	{
        // Null becomes "lp" here, unlike the factory, which starts the name as "".
        getIPrinterPhysicalResourceInfo().printerName = (name != null) ? name : "lp";
	}
}
