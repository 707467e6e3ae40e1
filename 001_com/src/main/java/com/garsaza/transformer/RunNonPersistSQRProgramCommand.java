/*
 * Runs an SQR program like RunSQRProgramCommand but returns one chosen output instead of
 * persisting results. The output is chosen by the extension field, which a caller sets before
 * running and which is sent across the wire after the superclass fields. processOutput first looks
 * in the first SPF stream set using the type number from SPFOutputOptions.getOutputType. It then
 * falls back to the plain data streams whose name ends with the extension. getStreamByType maps
 * that type number to the matching stream getter.
 */
package com.garsaza.transformer;

import java.io.File;

public class RunNonPersistSQRProgramCommand extends RunSQRProgramCommand
{

    // To trigger on a particular type of output file,
    // enter the extension of that file.
    protected String extension;

    public RunNonPersistSQRProgramCommand()
    {
        super();
    }

    public RunNonPersistSQRProgramCommand(SQRProgramVersion sqrpv,
                                          String pflname,
                                          String sqrfree_options)
    {
        super(sqrpv, pflname, sqrfree_options);
    }

    public RunNonPersistSQRProgramCommand(SQRProgramVersion sqrpv)
    {
        super(sqrpv);
    }

    /**
     * With no extension set, returns null at once; otherwise it tries the SPF set first and the
     * data streams second.
     */
    protected Transferable processOutput(SQROutputStreams sqrOutput,
                                         String outputDest,
                                         ServiceAgentInstance sab,
                                         boolean convertHTML,
                                         String filesep)
    throws TransformerException
    {
        if(extension == null || extension.length() == 0)
            return null;
        NamedResultInputStream result = null;
        // Only the first SPF stream set is checked; with no sets the search goes straight to the
        // data streams.
        if(sqrOutput.numSPFSets() > 0)
        {
            SPFStreamSetInclusive spfSetIncl = sqrOutput.getSPFStreamSet(0);
            // 0 is the HTML output type
            if(SPFOutputOptions.getOutputType(extension) == 0)
            {
                // For HTML output, the set itself is returned after clearing its PS, HP, LP, Word,
                // Excel, PPT, XML data and SPF streams; the HTML zip, PDF, CSV, BQD and Smartview
                // streams are left as they are.
                spfSetIncl.setPS(null);
                spfSetIncl.setHP(null);
                spfSetIncl.setLP(null);
                spfSetIncl.setWord(null);
                spfSetIncl.setExcel(null);
                spfSetIncl.setPPT(null);
                spfSetIncl.setXMLData(null);
                spfSetIncl.setSPF(null);
                return spfSetIncl;
            }
            // A null stream for the type, including a type number the switch does not list, falls
            // through to the data stream search.
            result = getStreamByType(spfSetIncl, SPFOutputOptions.getOutputType(extension));
            if(result != null)
                return result;
        }
        int dataLen = sqrOutput.numDataStreams();
        // The loop does not break, so the last match wins: with extension "csv" and streams
        // "a.csv" then "b.csv", "b.csv" is returned.
        for( int i = 0; i < dataLen; i++)
        {
            NamedResultInputStream nris = sqrOutput.getDataStream(i);
            if(nris.getName().endsWith(extension))
                result = nris;
        }
        return result;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public String getExtension()
    {
        return extension;
    }
    
    /**
     * Sends the extension after the superclass fields; unmarshal reads it back in the same
     * position.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(extension);
    }
    
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        extension = trcp.receiveString();
    }
    /**
     * Maps a type number from 0 to 12 to the stream of that kind in the set; any other number
     * returns null.
     */
    public static NamedResultInputStream getStreamByType(SPFStreamSetInclusive spfSet, int type)
    {
        NamedResultInputStream stream = null;
        switch(type)
        {
        case 0:
            stream = spfSet.getHTMLZipFile();
            break;
        case 1:
            stream = spfSet.getPDF();
            break;
        case 2:
            stream = spfSet.getPS();
            break;
        case 3:
            stream = spfSet.getHP();
            break;
        case 4:
            stream = spfSet.getLP();
            break;
        case 5:
            stream = spfSet.getCSV();
            break;
        case 6:
            stream = spfSet.getBQD();
            break;
        case 7:
            stream = spfSet.getSPF();
            break;
        case 8:
            stream = spfSet.getExcel();
            break;
        case 9:
            stream = spfSet.getWord();
            break;
        case 10:
            stream = spfSet.getPPT();
            break;
        case 11:
            stream = spfSet.getXMLData();
            break;
        case 12:
            stream = spfSet.getSmartview();
            break;
        }
        return stream;
    }

}
