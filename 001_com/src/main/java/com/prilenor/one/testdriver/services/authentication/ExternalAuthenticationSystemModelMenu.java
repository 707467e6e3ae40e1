/*
 * Console test menu for an ExternalAuthenticationSystemModel that adds two setters to the
 * external-system menu. Its list copies the full external list and appends two entries. doChoice
 * passes lower choices to the superclass and maps the rest, by offset from that list's size, onto
 * setUsingExternalGroups and setExternalDriverClassName. getModel narrows the inherited system to
 * the model type.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystemModel;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
* User interface for an ExternalAuthenticationSystemModel object.
*/
public class ExternalAuthenticationSystemModelMenu extends ExternalAuthenticationSystemMenu {

    private static Vector menu = new Vector ();
    private static String menuHeading = "\nExternalAuthenticationSystemModel Menu";

    // declare members of menu
    static {
        // The external list already holds the native entries, so copying it keeps every inherited
        // index valid.
        Vector nas = ExternalAuthenticationSystemMenu.getExternalAuthenticationSystemMenu();
        for (int i=0; i<nas.size(); i++)
            menu.addElement(nas.elementAt(i));

        menu.addElement("setUsingExternalGroups()");
        menu.addElement("setExternalDriverClassName()");
    }

    public ExternalAuthenticationSystemModelMenu(ExternalAuthenticationSystemModel model, InputOutput io) throws BaseException {

        super (model, io, menu, menuHeading);
    }

    // dispatch to the called option
    protected void doChoice(int choice) throws BaseException {
        // With an external list of size N, choice N sets external groups and choice N+1 sets the
        // driver class name.
        int baseMenuSize = ExternalAuthenticationSystemMenu.getExternalAuthenticationSystemMenu().size();
        if (choice < baseMenuSize) {
            super.doChoice(choice);
        }
        else {
            switch (choice - baseMenuSize) {
                case 0: setUsingExternalGroups(); break;
                case 1: setExternalDriverClassName(); break;
                default: System.out.println("Option " + choice + " not implemented");
            }
        }
    }


    public void setUsingExternalGroups () {
        // The prompt defaults to true.
        boolean flag = io.getBoolean("using external groups? ", true);
        getModel().setUsingExternalGroups(flag);
    }


    public void setExternalDriverClassName()  throws BaseException {
        String name = io.getString("External Driver ClassName:");
        getModel().setExternalDriverClassName(name);
    }


    public ExternalAuthenticationSystemModel getModel () {
        // The cast holds because the only constructor takes a model.
        return (ExternalAuthenticationSystemModel)getSystem();
    }
}
