/*
 * Command-line tool that resets the search index on a remote server. main reads host, port and
 * user from its arguments and asks for the password in a modal dialog. It stops without connecting
 * if no password comes back. Otherwise it opens a session through getClient, acquires the
 * SearchMonitoringService and calls resetIndex. Finally it releases the session and then the
 * client.
 */
package com.brinera.wsearch;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.utils.CorbaClient;
import com.brinera.wsearch.monitor.service.SearchMonitoringService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;

public class ResetIndex {

    /**
     * Expects at least three arguments: args[0] host, args[1] port, which must parse as an int,
     * and args[2] user name; fewer arguments fail before any dialog appears.
     */
    public static void main(String[] args) throws Exception {

        String host = args[0];
        int port = Integer.parseInt(args[1]);

        String user = args[2];
        ResetIndex ri = new ResetIndex();
        String pass = ri.getPassword(user);

        // Cancel yields null and an empty OK yields "", so both cases return here without any
        // connection being made.
        if (pass == null || pass.length() <= 0) {
            return;
        }
        // The instance is not kept; it is created before getClient runs, so its construction comes
        // before the connection.
        new CorbaClient(new String[0]);

        Client client = getClient(user, pass, host, port);

        SearchMonitoringService ms = (SearchMonitoringService) client.acquireService(SearchMonitoringService.type);

        System.out.println("About to reset index...");

        ms.resetIndex();

        System.out.println("Reset index successful.");
        // The session is released before the client itself, the reverse of the order getClient set
        // them up in.
        client.releaseSession();

        client.release();
    }

    /**
     * The dialog is modal, so setVisible(true) blocks until OK or Cancel hides it, and getPassword
     * then reads the value closeDialog stored.
     */
    private String getPassword(String user) {
        ResetIndexUI ui = new ResetIndexUI(user);

        ui.setVisible(true);

        return ui.getPassword();
    }

    /**
     * Connects to host:port, creates a client and opens a session with name and password
     * credentials; the session must exist before acquireService is called on the returned client.
     */
    public static Client getClient(String user, String pass, String host, int port) throws ConnectionException,
            BaseException {
        Client client = ClientFactory.connect(new NetAddress(host, port)).createClient();

        LoginInfo info = new LoginInfo(new NamePrincipal(user), new StringCredential(pass, StringCredential.PASSWORD),
                60000L, false);

        client.createSession(info);
        return client;
    }

    /**
     * Non-static inner dialog holding the typed password after it closes; strPassword starts as
     * "", so closing it from the window frame returns "" and main stops.
     */
    private class ResetIndexUI extends JDialog {
        private String promptPassword = "Password";
        private String promptOK = "OK";
        private String promptCancel = "Cancel";

        private String strUserID = "";
        private String strPassword = "";
        private boolean cancelled = false;

        private JPasswordField txtPassword;

        public ResetIndexUI(String user) {
            strUserID = user;
            createContent();
        }

        private void createContent() {
            setTitle("Enter password for " + strUserID);
            this.setModal(true);

            JLabel lblPassword = new JLabel(promptPassword);
            txtPassword = new JPasswordField(strPassword, 32);

            Box buttonPane = Box.createHorizontalBox();
            JButton btnOK = new JButton(promptOK);
            btnOK.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    closeDialog(false);
                }
            });

            JButton btnCancel = new JButton(promptCancel);
            btnCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    closeDialog(true);
                }
            });

            buttonPane.add(Box.createHorizontalGlue());
            buttonPane.add(btnOK);
            buttonPane.add(btnCancel);

            BorderLayout mgr = new BorderLayout();
            getContentPane().setLayout(mgr);

            getContentPane().add(lblPassword, BorderLayout.WEST);
            getContentPane().add(txtPassword, BorderLayout.CENTER);
            getContentPane().add(buttonPane, BorderLayout.SOUTH);

            lblPassword.setBorder(new EmptyBorder(6, 6, 6, 6));

            pack();
        }

        /**
         * OK copies the typed text and Cancel stores null; either way the field is cleared before
         * the dialog is hidden and disposed, which releases the blocked setVisible call.
         */
        private void closeDialog(boolean cancel) {
            cancelled = cancel;
            if (!cancelled) {
                strPassword = txtPassword.getText();
            }
            else {
                strPassword = null;
            }
            txtPassword.setText("");
            setVisible(false);
            dispose();
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public String getPassword() {
            return strPassword;
        }
    }

}
