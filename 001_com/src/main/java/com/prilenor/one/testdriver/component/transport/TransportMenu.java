/*
 * Provides a console menu for exercising file transport. The user picks an entry and doChoice
 * calls the matching handler. Each send or request handler first obtains a FileTransport through
 * getTransport, either locally from FileTransportFactory or from the Publisher service through the
 * client session. The send variants differ only in how the file is handed over: as a File that may
 * be moved, as a byte array, or as an input stream with its length. Any exception from a handler
 * is caught in doChoice and its stack trace printed, so the menu keeps running.
 */
package com.prilenor.one.testdriver.component.transport;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.transport.FileTransport;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.config.impl.XMLConfigReader;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

public class TransportMenu extends BaseMenu {
    /**
     * Entry positions are the indices doChoice switches on; index 0 is "Exit" and has no case
     * here.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nTransport Menu";

    static {
        // Add the menu items for this menu
        menu.addElement("Exit");
        menu.addElement("Get File Receiver");
        menu.addElement("Send File");
        menu.addElement("Send File (Move if Local)");
        menu.addElement("Send File as Byte Array");
        menu.addElement("Send File as Input Stream");
        menu.addElement("Request a File from Server");
        menu.addElement("Set XML File ID");
    }

    /**
     * Construct a TransportMenu
     */
    public TransportMenu(Session session, InputOutput io) throws BaseException {
        super(session, io, menu, menuHeading);
    }

    /**
     * Perform the selected menu operation
     */
    protected void doChoice(int menuChoice) throws BaseException {
        // Catches every exception, including a BaseException from the transport, and prints it
        // instead of rethrowing it, so a failed send returns the user to the menu.
        try {
            /*
             * Switch on the menu choice and call the appropriate method.
             */
            switch (menuChoice) {
            case 1:
                getTransport();
                break;
            case 2:
                sendFile();
                break;
            case 3:
                sendFile(true);
                break;
            case 4:
                sendByteFile();
                break;
            case 5:
                sendStreamFile();
                break;
            case 6:
                requestFile();
                break;
            case 7:
                setXMLFileID();
                break;

            default:
                System.out.println("Option " + menuChoice + " not implemented");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setXMLFileID() {
        // The ID is kept as static state in XMLConfigReader rather than in this menu.
        String oldValue = XMLConfigReader.getLastXMLFileID();
        System.out.println("The old value is " + oldValue);
        // The old value is passed as the second argument, matching the default named in the
        // prompt.
        String newValue = io.getString("Enter the new value (default: old value)", oldValue);
        XMLConfigReader.setLastXMLFileID(newValue);
    }

    public File getFile() throws Exception {
        // Only existence is checked. A null return tells each caller to stop without sending.
        String filename = io.getString("Enter the location of the file");
        File f = new File(filename);
        if (!f.exists()) {
            System.out.println("The file does not exist.  Exiting.");
            return null;
        }
        return f;
    }

    public FileTransport getTransport() throws BaseException {
        FileTransport theTransport = null;
        int choice = this.getListChoice("Get File Receiver Interface", new String[]{
                "Use Local Interface",
                "Obtain From Publisher Service"},
                new String[]{
                        "Exit"}, null);

        // Only choices 1 and 2 select a source; any other choice leaves theTransport null.
        if(choice == 1){
            theTransport = FileTransportFactory.getInstance().getTransport();
        }else if(choice == 2){
            // Acquires the Publisher service from the session's client and obtains its file
            // transport through BusinessServiceProxy.
            theTransport = BusinessServiceProxy.getFileTransport(getClient().acquireService(PublisherService.type));
        }

        return theTransport;
    }

    public void sendFile(boolean moveIfLocal) throws Exception {
        File f = this.getFile();
        if(f == null){
            return;
        }
        // After the send, the existence check shows whether the transport moved the file or left
        // it in place.
        this.getTransport().sendFile(f, null, moveIfLocal);
        if(f.exists()){
            System.out.println("File ["+f.getAbsolutePath() + "] still exists.");
        }else{
            System.out.println("File ["+f.getAbsolutePath() + "] is no longer there.");
        }
    }

    public void sendFile() throws Exception {
        File f = this.getFile();
        if(f == null){
            return;
        }
        // Same as sendFile(true) except that moving is always off and the file's state is not
        // reported afterwards.
        this.getTransport().sendFile(f, null, false);
    }

    public void sendByteFile() throws Exception {
        File f = this.getFile();
        if(f == null){
            return;
        }
        // Reads the whole file into memory first, so the file's name is passed separately
        // alongside the bytes.
        this.getTransport().sendFile(SimpleUtility.fileToBytes(f), f.getName(), null);
    }

    public void sendStreamFile() throws Exception {
        File f = this.getFile();
        if(f == null){
            return;
        }
        // Passes an open stream over the file together with its byte count from f.length().
        this.getTransport().sendFile(new FileInputStream(f), f.getName(), null, f.length());
    }

    public void requestFile() throws Exception {
        // The typed request ID is parsed by Uuid.createUuid before any destination is asked for;
        // the destination directory is passed on as typed.
        Uuid requestId = Uuid.createUuid(io.getString("Enter the Request Uuid of the File that is ready to be requested?"));
        String destinationDirectory = io.getString("Where do you want to store the retrieved file?");
        this.getTransport().requestFile(requestId, destinationDirectory);
    }

}
